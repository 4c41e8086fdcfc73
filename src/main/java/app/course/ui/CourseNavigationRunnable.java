/*
 * Runs one deferred navigation step against a course activity, chosen by the integer given at
 * construction. Kinds 0, 1 and 2 each start a different screen through an explicit Intent, and any
 * other kind recreates the activity. NightModeListener posts it with kind 3 after a delay, so the
 * activity is recreated once the new mode is stored.
 */
package app.course.ui;

import android.content.Intent;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.InAppPromotionActivity;
import com.torlania.java.modules.learn.NightModeTutorialActivity;
import com.torlania.java.modules.pro.ProBenefitsActivity;

import java.util.Objects;

public final class CourseNavigationRunnable implements Runnable {
    public final int kind;
    public final CourseLearnActivity activity;

    public CourseNavigationRunnable(CourseLearnActivity courseLearnActivity, int i) {
        this.kind = i;
        this.activity = courseLearnActivity;
    }

    @Override
    public final void run() {
        CourseLearnActivity courseLearnActivity;
        Class cls;
        // Only kinds 0 to 2 reach the shared startActivity call at the end. The default branch
        // returns early, so kind 3 never builds an Intent and only recreates the activity.
        switch (this.kind) {
            case 0:
                courseLearnActivity = this.activity;
                int i = CourseLearnActivity.DEFAULT_INDEX;
                Objects.requireNonNull(courseLearnActivity);
                cls = InAppPromotionActivity.class;
                break;
            case 1:
                courseLearnActivity = this.activity;
                int i2 = CourseLearnActivity.DEFAULT_INDEX;
                Objects.requireNonNull(courseLearnActivity);
                cls = ProBenefitsActivity.class;
                break;
            case 2:
                courseLearnActivity = this.activity;
                int i3 = CourseLearnActivity.DEFAULT_INDEX;
                Objects.requireNonNull(courseLearnActivity);
                cls = NightModeTutorialActivity.class;
                break;
            default:
                this.activity.recreate();
                return;
        }
        // The activity is both the Intent's context and the caller, so the new screen opens on top
        // of the course screen.
        courseLearnActivity.startActivity(new Intent(courseLearnActivity, cls));
    }
}
