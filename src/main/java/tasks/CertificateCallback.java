/*
 * Handles the reply to the profile's certificate request. The constructor flag picks what happens
 * to a returned certificate: its PDF link goes to the profile's download, or its image link is
 * loaded. A missing body or a failed call shows the generic error. The progress shown by the
 * profile is hidden first on every path.
 */
package tasks;

import androidx.annotation.NonNull;

import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Reply to the profile's createCertificate request: the new certificate's PDF is downloaded when
 * the download option asked for it, otherwise its image is loaded for sharing.
 */
public class CertificateCallback implements ApiCallback<ModelCertificateDownload> {

    public final ProfileActivity activity;
    public final boolean isFromCertificate;

    public CertificateCallback(ProfileActivity activity, boolean isFromCertificate) {
        this.activity = activity;
        this.isFromCertificate = isFromCertificate;
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelCertificateDownload> call, @NonNull Response<ModelCertificateDownload> response) {
        // Hidden before the body is checked, so the spinner never stays up after a reply.
        activity.hideProgress();
        ModelCertificateDownload data = response.body();
        // For an error status Retrofit leaves the body null, so this one check covers both an
        // empty reply and a failed status.
        if (data == null) {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            return;
        }
        // Only one of the two links is read, chosen by the flag.
        if (isFromCertificate) {
            activity.downloadCertificate(data.getCertpdflink());
        } else {
            activity.loadCertificateImage(data.getCertimagelink());
        }
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelCertificateDownload> call, @NonNull Throwable t) {
        activity.hideProgress();
        // The stack trace goes to the log; the user sees only the generic message.
        t.printStackTrace();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }
}
