/*
 * Reacts only to the collapsed state of the intro's bottom sheet. On collapse, it drops the peek
 * height to zero so the sheet is out of sight and turns the activity's blur off; every other state
 * is ignored.
 */
package app.onboarding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

/** The intro's highlight sheet: once collapsed it is lowered out of sight and the blur goes off. */
public final class IntroBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final IntroCourseActivity activity;

    public IntroBottomSheetCallback(IntroCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View view, int state) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            // If the activity holds no behavior, it is fetched from the sheet view.
            if (activity.bottomSheetBehavior == null) {
                activity.bottomSheetBehavior = BottomSheetBehavior.from(view);
            }
            // The false applies the new peek height without animation.
            activity.bottomSheetBehavior.setPeekHeight(0, false);
            activity.binding.blurView.setBlurEnabled(false);
            // Cleared after use, so the next collapse looks the behavior up again.
            activity.bottomSheetBehavior = null;
        }
    }

    @Override
    public void onSlide(@NonNull View view, float offset) {
    }
}
