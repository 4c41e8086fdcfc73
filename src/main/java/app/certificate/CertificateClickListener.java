/*
 * Click handler for the certificate screen whose stored actionType picks one of three actions: 0
 * reloads the certificate status, 1 closes the bottom sheet and opens the pro screen before
 * finishing the activity, and any other value closes the sheet and finishes. Both closing paths
 * share the order of blur off, conditional dismiss, then finish.
 */
package app.certificate;

import android.view.View;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;

public final class CertificateClickListener implements View.OnClickListener {

    public final int actionType;
    public final CertificateActivity activity;

    public CertificateClickListener(CertificateActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CertificateActivity activity = this.activity;
                boolean inForeground = CertificateActivity.isInForeground;
                activity.loadCertificateStatus();
                return;
            case 1:
                CertificateActivity activity2 = this.activity;
                activity2.blurView.setBlurEnabled(false);
                if (activity2.bottomSheetDialog.isShowing()) {
                    activity2.bottomSheetDialog.dismiss();
                }
                ModelLanguage language = activity2.language;
                // With a null language the pro screen gets an empty string as the language name
                // rather than failing; "Certificate" and "Normal" are fixed arguments.
                activity2.openProScreen("Certificate", language != null ? language.getName() : "", "Normal", null);
                // finish is called only after openProScreen returns, so the certificate activity
                // closes once the pro screen has been requested.
                activity2.finish();
                return;
            default:
                CertificateActivity activity3 = this.activity;
                activity3.blurView.setBlurEnabled(false);
                if (activity3.bottomSheetDialog.isShowing()) {
                    activity3.bottomSheetDialog.dismiss();
                }
                activity3.finish();
                return;
        }
    }
}
