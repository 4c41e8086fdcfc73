package app.onboarding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torlania.java.models.pro.billing.LifetimeOfferCard;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.AppPrefs;
import app.settings.LocalSettings;

/**
 * The launcher's billing connection: once set up, the lifetime card's cut-price SKU is queried so
 * that its currency decides whether this store runs without the trial period.
 */
public final class PremiumBillingListener implements BillingClientStateListener {

    public final OnBoardingActivity activity;

    public PremiumBillingListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || activity.billingResponse == null
                || activity.billingResponse.getModelPremiumCards() == null) {
            return;
        }
        LifetimeOfferCard card = activity.billingResponse.getModelPremiumCards().getLifetimeCard();
        List<String> skuList = card != null ? Collections.singletonList(card.getCutPrice()) : Collections.emptyList();
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setType("inapp");
        params.setSkusList(new ArrayList<>(skuList));
        activity.billingClient.querySkuDetailsAsync(params.build(), new SkuAnswer(activity, card));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * app.callbacks.CallbackDispatcher kind 4, held here while that dispatcher (which serves every
     * offer screen) does not compile; then this becomes new CallbackDispatcher(activity, card).
     */
    static final class SkuAnswer implements SkuDetailsResponseListener {
        final OnBoardingActivity onBoardingActivity;
        final LifetimeOfferCard lifetimeOfferCard;

        SkuAnswer(OnBoardingActivity onBoardingActivity, LifetimeOfferCard lifetimeOfferCard) {
            this.onBoardingActivity = onBoardingActivity;
            this.lifetimeOfferCard = lifetimeOfferCard;
        }

        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
            if (billingResult.getResponseCode() != 0) {
                return;
            }
            if (list == null) {
                onBoardingActivity.openNextScreen();
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                String sku = list.get(i).getSku();
                SkuDetails skuDetails = list.get(i);
                if (lifetimeOfferCard != null && sku.equals(lifetimeOfferCard.getCutPrice()) && onBoardingActivity.currencyCode.contains(skuDetails.getPriceCurrencyCode())) {
                    LocalSettings.putBoolean("is.trial.period.enable", false);
                    String optString = skuDetails.getPriceCurrencyCode();
                    AppPrefs.getPreferences().edit().putString("current_country", optString).apply();
                    onBoardingActivity.fetchExtraProData();
                }
            }
            if (list.size() == 0 && onBoardingActivity.currencyCode.contains("INR")) {
                AppPrefs.getPreferences().edit().putBoolean("is.trial.period.enable", false).apply();
                AppPrefs.getPreferences().edit().putString("current_country", "INR").apply();
                onBoardingActivity.fetchExtraProData();
            }
        }
    }
}
