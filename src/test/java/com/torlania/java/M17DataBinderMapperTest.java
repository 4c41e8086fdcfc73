/*
 * Checks that data binding inflates three of the app's layouts into their generated binding
 * classes and that each binding field is the same view the layout holds. It covers
 * `setContentView` on an activity, an included layout reached through a nested binding, and
 * `inflate` of a list row. It also checks that the generated mapper resolves a layout tag and a
 * binding variable id back to their names.
 */
package com.torlania.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityCourseBinding2;
import app.databinding.ActivityUserTypeBinding;
import app.databinding.RowCoursesIndexBinding;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

@RunWith(RobolectricTestRunner.class)
public class M17DataBinderMapperTest {

    /**
     * Each call builds a new created activity, so the two `setContentView` calls in the test work
     * on separate windows. The app theme is applied after `create()` and before any layout is
     * inflated into the activity.
     */
    private static Activity newActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void m17_dataBindingUtilGetsTheMappedBindingsWithTheirViews() {
        Activity first = newActivity();
        ActivityUserTypeBinding userType = DataBindingUtil.setContentView(first, R.layout.activity_user_type);
        assertSame(first.findViewById(R.id.buttonNewUser), userType.buttonNewUser);
        assertSame(first.findViewById(R.id.layoutContent), userType.layoutContent);
        // A one-element array lets the lambda record the click, since a captured local must be
        // effectively final.
        boolean[] clicked = new boolean[1];
        userType.setClickListener(v -> clicked[0] = v == userType.buttonReturningUser);
        // Pushes the pending listener variable into the views now; without it the click below
        // could reach a button that has no listener yet and the assertion would fail.
        userType.executePendingBindings();
        userType.buttonReturningUser.performClick();
        assertTrue(clicked[0]);

        Activity second = newActivity();
        ActivityCourseBinding2 course = DataBindingUtil.setContentView(second, R.layout.activity_course);
        assertSame(second.findViewById(R.id.layout_container), course.layoutContainer);
        assertNotNull(course.blurView);
        // `layoutHighlight` is the binding of an included layout, so its root is reached through a
        // second binding level.
        assertSame(second.findViewById(R.id.layoutHighlight), course.layoutHighlight.layoutBottomSheet);
        assertNotNull(course.layoutHighlight.buttonClose);

        // The row is inflated against a throwaway parent, which supplies layout params, with
        // attach false, so the row root has no parent.
        RowCoursesIndexBinding row = DataBindingUtil.inflate(LayoutInflater.from(first), R.layout.row_courses_index,
                new FrameLayout(first), false);
        assertSame(row.getRoot().findViewById(R.id.textTopicName), row.textTopicName);
        assertNotNull(row.layoutIcon.imageIcon);

        // The mapper is looked up directly: the tag string maps to the layout resource and the
        // `BR` id maps back to the variable name.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.activity_course, mapper.getLayoutId("layout/activity_course_0"));
        assertEquals("listener", mapper.convertBrIdToString(BR.listener));
    }
}
