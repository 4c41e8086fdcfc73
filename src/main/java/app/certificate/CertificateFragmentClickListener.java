/*
 * Click handler for the certificate preview fragment. Type 0 makes the fragment load its
 * certificate, and any other type opens a full-screen player on the certificate-importance video
 * URL from the shared pro-data singleton.
 */
package app.certificate;

import android.content.Intent;
import android.view.View;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.home.FullScreenVideoActivity;

public final class CertificateFragmentClickListener implements View.OnClickListener {

    public final int clickType;
    public final CertificatePreviewFragment fragment;

    public CertificateFragmentClickListener(CertificatePreviewFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every non-zero clickType takes the video branch, not only 1.
        switch (clickType) {
            case 0:
                fragment.loadCertificate();
                return;
            default:
                // Plays the video about the certificate's importance
                Intent intent = new Intent(fragment.activity, FullScreenVideoActivity.class);
                intent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
                fragment.startActivity(intent);
                return;
        }
    }
}
