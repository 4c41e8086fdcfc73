/*
 * Routes a row click to one of four targets, chosen by the constructor used: a language click
 * handler, a banner pager adapter, a pro banner adapter or a certificate row holder. Each
 * constructor stores a type code together with its target and row position. onClick switches on
 * that code, casts the target back and acts for that position.
 */
package app.course.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.common.AppPrefs;
import app.course.ui2.BannerPagerAdapter;
import app.util.OnIndexChangedListener;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.pro.ProBannerAdapter;
import com.torlania.java.modules.pro.ProBannerFragment;
import com.torlania.java.modules.settings.profile.CertificatesAdapter;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 = language handler, 1 = banner pager, 2 = pro banner, 3 = certificate row; onClick handles
     * 3 in its default branch.
     */
    public final int type;
    public final Object target;
    public final int position;

    public ActionClickListener(ProBannerAdapter proBannerAdapter, int position) {
        this.type = 2;
        this.target = proBannerAdapter;
        this.position = position;
    }

    public ActionClickListener(CertificatesAdapter.CertificateViewHolder certificateViewHolder, int position) {
        this.type = 3;
        this.target = certificateViewHolder;
        this.position = position;
    }

    public ActionClickListener(LanguageClickHandler languageClickHandler, int position) {
        this.type = 0;
        this.target = languageClickHandler;
        this.position = position;
    }

    public ActionClickListener(BannerPagerAdapter bannerPagerAdapter, int position) {
        this.type = 1;
        this.target = bannerPagerAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((LanguageClickHandler) this.target).onLanguageClick(this.position);
                return;
            case 1:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) this.target;
                int bannerIndex = this.position;
                // If the banner adapter's listener is null, the click is dropped.
                OnIndexChangedListener onIndexChangedListener = bannerPagerAdapter.clickListener;
                if (onIndexChangedListener != null) {
                    onIndexChangedListener.onIndexChanged(bannerIndex);
                }
                return;
            case 2:
                ProBannerAdapter proBannerAdapter = (ProBannerAdapter) this.target;
                int planIndex = this.position;
                // The countdown stops on every pro banner click, whether or not a purchase starts.
                proBannerAdapter.countDownTimer.cancel();
                // Only the first plan starts a purchase, and only with the offer flag on and an
                // offer present. Position 0 launches the purchase with the adapter's promo code;
                // position 1 just stops the timer. The listener must be a ProBannerFragment or the
                // cast throws.
                if (AppPrefs.isOfferEnabled() && proBannerAdapter.extraProData.getOffer() != null && planIndex == 0) {
                    ProBannerAdapter.ProBannerListener proBannerListener = proBannerAdapter.listener;
                    String promoCode = proBannerAdapter.promoCode;
                    ((ProBannerFragment) proBannerListener).purchaseHandler.launchPurchase(promoCode);
                }
                return;
            default:
                CertificatesAdapter.CertificateViewHolder certificateViewHolder = (CertificatesAdapter.CertificateViewHolder) this.target;
                int selectedIndex = this.position;
                CertificatesAdapter certificatesAdapter = certificateViewHolder.adapter;
                CertificatesAdapter.CertificateListener certificateListener = certificatesAdapter.listener;
                if (certificateListener != null) {
                    // -1 means no certificate row has been picked yet. Once one has, every tap
                    // only shows the loading toast until selectedPosition is -1 again.
                    if (certificatesAdapter.selectedPosition == -1) {
                        // The language comes from the holder's current adapter position, but
                        // selectedPosition below is set from the position stored at construction.
                        ModelLanguage modelLanguage = certificatesAdapter.languages.get(certificateViewHolder.getAdapterPosition());
                        ProfileActivity profileActivity = (ProfileActivity) certificateListener;
                        // The certificate screen opens only when trySyncProgress returns false,
                        // and the listener must be a ProfileActivity.
                        if (!profileActivity.trySyncProgress(modelLanguage)) {
                            profileActivity.openCertificateActivity(modelLanguage.getLanguageId(), true);
                        }
                        CertificatesAdapter outerAdapter = certificateViewHolder.adapter;
                        outerAdapter.selectedPosition = selectedIndex;
                        outerAdapter.notifyDataSetChanged();
                        certificateViewHolder.adapter.notifyDataSetChanged();
                    } else {
                        Context context = certificatesAdapter.context;
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context, context.getString(R.string.certificate_is_loading), 1).show();
                    }
                }
                return;
        }
    }
}
