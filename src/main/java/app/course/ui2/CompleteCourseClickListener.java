package app.course.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Buttons of the "complete the course first" sheet: 0 closes it, 1 closes it and continues the
 * course where the continue button of the index would.
 */
public final class CompleteCourseClickListener implements View.OnClickListener {

    public final CourseIndexFragment fragment;
    public final BottomSheetDialog sheet;
    public final int mode;

    public CompleteCourseClickListener(CourseIndexFragment fragment, BottomSheetDialog sheet, int mode) {
        this.fragment = fragment;
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        fragment.binding.blurView.setBlurEnabled(false);
        if (mode == 1) {
            fragment.binding.buttonAction.callOnClick();
        }
    }
}
