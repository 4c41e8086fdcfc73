/*
 * Closes a bottom sheet on click by turning off the fragment's blur overlay and dismissing the
 * dialog if it is still showing.
 */
package app.signup;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final BottomSheetDialog bottomSheet;
    public final int mode;

    public BottomSheetDismissListener(LoginFragment fragment, BottomSheetDialog bottomSheet, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void onClick(View v) {
        // Mode 0, mode 1 and any other value run the same steps, so the outcome never depends on
        // mode.
        switch (mode) {
            case 0: {
                fragment.binding.blurView.setBlurEnabled(false);
                // A sheet that is already closed is left alone, but the blur is turned off either
                // way.
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                break;
            }
            case 1: {
                fragment.binding.blurView.setBlurEnabled(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                break;
            }
            default:
                fragment.binding.blurView.setBlurEnabled(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                break;
        }
    }
}
