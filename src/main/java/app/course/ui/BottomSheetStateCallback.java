/*
 * Once the course screen's bottom sheet settles collapsed, this turns off the screen's blur and
 * drops the sheet's peek height to zero; sliding is ignored.
 */
package app.course.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.modules.course.CourseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final CourseActivity activity;

    public BottomSheetStateCallback(CourseActivity courseActivity) {
        super();
        this.activity = courseActivity;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(@NonNull View view, float offset) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(@NonNull View view, int state) {
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED.
        if (state == 4) {
            // The behaviour is looked up from the sheet view when the activity holds none, and it
            // is cleared after use, so each collapse works on the view that reported it.
            if (this.activity.bottomSheetBehavior == null) {
                this.activity.bottomSheetBehavior = BottomSheetBehavior.from(view);
            }
            this.activity.bottomSheetBehavior.setPeekHeight(0, false);
            this.activity.binding.blurView.setBlurEnabled(false);
            this.activity.bottomSheetBehavior = null;
        }
    }
}
