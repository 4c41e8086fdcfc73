/*
 * Forwards a click on a course dialog button to CourseActivity.onDialogButtonClick, passing the
 * stored inner listener, the bottom sheet dialog and the clicked view.
 */
package app.course.ui;

import android.view.View;

import com.torlania.java.modules.course.CourseActivity;

public final class CourseClickListener implements View.OnClickListener {
    public final int type;
    public final CourseActivity activity;
    public final View.OnClickListener clickListener;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    /**
     * The activity, inner listener and dialog are kept as given; none of them is checked for null
     * here.
     */
    public CourseClickListener(CourseActivity courseActivity, View.OnClickListener onClickListener, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.activity = courseActivity;
        this.clickListener = onClickListener;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches make the same call, so type does not change what a click does.
        switch (this.type) {
            case 0:
                CourseActivity courseActivity = this.activity;
                View.OnClickListener onClickListener = this.clickListener;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.dialog;
                int courseIndex = CourseActivity.DEFAULT_INDEX;
                courseActivity.onDialogButtonClick(onClickListener, bottomSheetDialog, view);
                return;
            default:
                CourseActivity courseActivity2 = this.activity;
                View.OnClickListener onClickListener2 = this.clickListener;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog2 = this.dialog;
                int courseIndex2 = CourseActivity.DEFAULT_INDEX;
                courseActivity2.onDialogButtonClick(onClickListener2, bottomSheetDialog2, view);
                return;
        }
    }
}
