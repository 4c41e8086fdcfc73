/*
 * Click handler that turns off the certificate activity's blur and closes the given bottom sheet.
 * Each actionType from 0 to 3 and the default branch run identical steps, so the stored value does
 * not change what a click does.
 */
package app.certificate;

import android.view.View;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {

    /**
     * Selects a branch in onClick; any int is accepted because values other than 0 to 3 fall to
     * the default branch, which does the same work.
     */
    public final int actionType;
    public final CertificateActivity activity;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetDismissListener(CertificateActivity certificateActivity, BottomSheetDialog bottomSheet, int actionType) {
        this.actionType = actionType;
        activity = certificateActivity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CertificateActivity certificateActivity = this.activity;
                BottomSheetDialog sheet = this.bottomSheet;
                // Blur is turned off first and unconditionally, so even a click while the sheet is
                // already closed leaves the activity unblurred.
                certificateActivity.blurView.setBlurEnabled(false);
                // Dismiss is called only while the sheet is showing, so clicks after it has closed
                // just repeat the blur reset.
                if (sheet.isShowing()) {
                    sheet.dismiss();
                    return;
                }
                return;
            case 1:
                CertificateActivity certificateActivity2 = this.activity;
                BottomSheetDialog sheet2 = this.bottomSheet;
                certificateActivity2.blurView.setBlurEnabled(false);
                if (sheet2.isShowing()) {
                    sheet2.dismiss();
                    return;
                }
                return;
            case 2:
                CertificateActivity certificateActivity3 = this.activity;
                BottomSheetDialog sheet3 = this.bottomSheet;
                certificateActivity3.blurView.setBlurEnabled(false);
                if (sheet3.isShowing()) {
                    sheet3.dismiss();
                    return;
                }
                return;
            case 3:
                CertificateActivity certificateActivity4 = this.activity;
                BottomSheetDialog sheet4 = this.bottomSheet;
                certificateActivity4.blurView.setBlurEnabled(false);
                if (sheet4.isShowing()) {
                    sheet4.dismiss();
                    return;
                }
                return;
            default:
                CertificateActivity certificateActivity5 = this.activity;
                BottomSheetDialog sheet5 = this.bottomSheet;
                certificateActivity5.blurView.setBlurEnabled(false);
                if (sheet5.isShowing()) {
                    sheet5.dismiss();
                    return;
                }
                return;
        }
    }
}
