/*
 * Show listener that re-enables the certificate activity's blur when a dialog appears, the
 * counterpart of the click listeners here that turn the blur off as they dismiss.
 */
package app.certificate;

import android.content.DialogInterface;

import com.torlania.java.modules.certificate.CertificateActivity;

/**
 * Every actionType, including values outside 0 to 2, makes the same blurView.setBlurEnabled(true) call when the
 * dialog appears.
 */
public final class CertificateDialogShowListener implements DialogInterface.OnShowListener {

    public final int actionType;
    public final CertificateActivity activity;

    public CertificateDialogShowListener(CertificateActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.actionType) {
            case 0:
                // Blur is switched on in onShow rather than when the listener is built, so it
                // follows the dialog actually becoming visible.
                this.activity.blurView.setBlurEnabled(true);
                return;
            case 1:
                this.activity.blurView.setBlurEnabled(true);
                return;
            case 2:
                this.activity.blurView.setBlurEnabled(true);
                return;
            default:
                this.activity.blurView.setBlurEnabled(true);
                return;
        }
    }
}
