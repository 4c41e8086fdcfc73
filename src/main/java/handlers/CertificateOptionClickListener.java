package handlers;

import android.view.View;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.settings.profile.CertificatesAdapter;
import com.torlania.java.modules.settings.profile.ProfileActivity;

/**
 * Options of an opened certificate row in the profile: 0 "View" loads the certificate image to
 * share it, 1 "Download" downloads its PDF. Both first ask the server for the certificate status.
 */
public final class CertificateOptionClickListener implements View.OnClickListener {

    public final CertificatesAdapter.CertificateViewHolder holder;
    public final int option;

    public CertificateOptionClickListener(CertificatesAdapter.CertificateViewHolder holder, int option) {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        CertificatesAdapter adapter = holder.adapter;
        int position = holder.getAdapterPosition();
        if (adapter.listener == null || position < 0) {
            return;
        }
        ModelLanguage language = adapter.languages.get(position);
        ((ProfileActivity) adapter.listener).loadCertificateStatus(language, option == 1);
    }
}
