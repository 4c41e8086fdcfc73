/*
 * Runs once the billing client has connected. If setup succeeded and premium cards are loaded, it
 * queries one-time-purchase SKU details for the lifetime card's cut-price id. The result goes to a
 * CallbackDispatcher holding the activity and the card.
 */
package app.onboarding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.torlania.java.models.pro.billing.LifetimeOfferCard;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.CallbackDispatcher;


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
        // Nothing is queried on a failed setup or while the billing response or its cards are
        // missing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || activity.billingResponse == null
                || activity.billingResponse.getModelPremiumCards() == null) {
            return;
        }
        LifetimeOfferCard card = activity.billingResponse.getModelPremiumCards().getLifetimeCard();
        // A missing card gives an empty SKU list, and the query is still sent with a null card.
        List<String> skuList = card != null ? Collections.singletonList(card.getCutPrice()) : Collections.emptyList();
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // "inapp" is the one-time purchase SKU type.
        params.setType("inapp");
        // Passes a mutable copy, since singletonList and emptyList cannot be changed.
        params.setSkusList(new ArrayList<>(skuList));
        activity.billingClient.querySkuDetailsAsync(params.build(), new CallbackDispatcher(activity, card));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
