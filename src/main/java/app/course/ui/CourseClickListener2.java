/*
 * Click handler for the course learn screen whose action is fixed by the type given at
 * construction. Type 1 sends the fragment's activity a back press, and every other value, whether
 * 0, 2 or anything else, calls the fragment's onCompleted.
 */
package app.course.ui;

import android.view.View;

import com.torlania.java.modules.course.CourseLearnFragment;

public final class CourseClickListener2 implements View.OnClickListener {
    public final int type;
    public final CourseLearnFragment fragment;

    public CourseClickListener2(CourseLearnFragment courseLearnFragment, int type) {
        this.type = type;
        this.fragment = courseLearnFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.onCompleted();
                return;
            case 1:
                this.fragment.activity.onBackPressed();
                return;
            case 2:
                this.fragment.onCompleted();
                return;
            default:
                this.fragment.onCompleted();
                return;
        }
    }
}
