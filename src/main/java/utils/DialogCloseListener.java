/*
 * Click handler for the close control of the rate-us feedback sheet: turns the screen's blur off
 * and dismisses the sheet without sending anything.
 */
package utils;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.settings.RateUsActivity;

/** Closes the feedback sheet of the rate-us screen and lifts the blur. */
public final class DialogCloseListener implements View.OnClickListener {
    public final RateUsActivity activity;
    public final BottomSheetDialog dialog;

    public DialogCloseListener(RateUsActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The blur is turned off before dismissing, the same order the successful feedback reply
        // uses.
        activity.binding.blurView.setBlurEnabled(false);
        dialog.dismiss();
    }
}
