/*
 * Click handler for CertificatePreviewActivity. Type 0 shows the sample certificate, and any other
 * type starts a full-screen player with the certificate-importance video URL read from the
 * pro-data singleton.
 */
package app.certificate;

import android.content.Intent;
import android.view.View;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;

public final class CertificatePreviewClickListener implements View.OnClickListener {
    
    public final int clickType;
    public final CertificatePreviewActivity target;
    
    public CertificatePreviewClickListener(CertificatePreviewActivity target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        // Any value other than 0 plays the video.
        switch (clickType) {
            case 0:
                target.showSampleCertificate();
                return;
            default:
                // Plays the video about the certificate's importance
                Intent intent = new Intent(target, FullScreenVideoActivity.class);
                intent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
                target.startActivity(intent);
                return;
        }
    }
}
