/*
 * Reconciles locally stored purchase flags with what the billing service reports, then asks the
 * backend to verify one purchase. syncPurchases opens a billing connection. Once setup succeeds,
 * it queries one-time products and then subscriptions, updates the one-time and subscribed flags,
 * consumes purchases of users not logged in, and picks a purchase to verify. Verification goes
 * through the API repository with PaymentVerifyCallback. Independently of billing, the same call
 * ends a promotional pro status once its stored expiry time has passed.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.repository.network.ApiRepository;

import analytics.Analytics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;

import app.certificate.CurrentUserIdProvider;

import app.common.AppPrefs;

import app.course.ui.GuestChecker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

public class PurchaseVerifier {
    /**
     * Returns right after starting the connection. All billing work happens later in the setup
     * callback, while the promo expiry check below runs immediately on the calling thread.
     */
    public static void syncPurchases(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // ZERO_KIND ignores purchase updates, so state comes only from the explicit queries in the
        // setup callback.
        final com.android.billingclient.api.BillingClient billingClient = new com.android.billingclient.api.BillingClientImpl(null, context, MultiCallback.ZERO_KIND);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult response) {
                boolean autoRenewing;
                boolean isOnetime = false;
                Purchase purchaseToVerify = null;
                // 0 is the billing library's OK code; on any other setup result no flag is touched
                // and nothing is verified.
                if (response.getResponseCode() == 0) {
                    Purchase.PurchasesResult inappResult = billingClient.queryPurchases("inapp");
                    if (inappResult.getBillingResult().getResponseCode() == 0) {
                        List<Purchase> list = inappResult.getPurchasesList();
                        if (list == null || list.isEmpty()) {
                            AppPrefs.setOnetimePurchased(false);
                        } else {
                            // A non-empty list sets the flag and makes the first purchase the
                            // verification candidate; an auto-renewing subscription found later
                            // replaces it.
                            String json = inappResult.getPurchasesList().get(0).getOriginalJson();
                            AppPrefs.setOnetimePurchased(true);
                            purchaseToVerify = inappResult.getPurchasesList().get(0);
                            try {
                                if (!TextUtils.isEmpty(json)) {
                                    new JSONObject(json).put("Onetime", true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String[] onetimeSkus = {"remove_ads", "lifetime_premium", "onetime_purchase", "lifetime_purchase_ads"};
                            String[] keptSkus = {"subs_v1_1year_show_price", "lifetime_price_cut3"};
                            // Flags are overwritten per purchase, so the last write wins. For a
                            // logged-out user owning remove_ads bought before the cutoff, the flag
                            // goes true, then false because remove_ads is not a kept SKU.
                            for (Purchase purchase : inappResult.getPurchasesList()) {
                                // Older purchases of these products always count as one-time purchases
                                if (Arrays.asList(onetimeSkus).contains(purchase.getSku())
                                        && purchase.getPurchaseTime() < 1511136000000L) {
                                    AppPrefs.setOnetimePurchased(true);
                                }
                                if (!Arrays.asList(keptSkus).contains(purchase.getSku()) && !SessionManager.getInstance().isLoggedIn()) {
                                    AppPrefs.setOnetimePurchased(false);
                                }
                                // Every purchase of a logged-out user is consumed, and the
                                // TARGET_SDK listener then clears the one-time flag; a null token
                                // throws out of the callback.
                                if (!SessionManager.getInstance().isLoggedIn()) {
                                    String purchaseToken = purchase.getPurchaseToken();
                                    if (purchaseToken == null) {
                                        throw new IllegalArgumentException("Purchase token must be set");
                                    }
                                    ConsumeParams.Builder params = ConsumeParams.newBuilder();
                                    params.setPurchaseToken(purchaseToken);
                                    billingClient.consumeAsync(params.build(), MultiWorker.TARGET_SDK);
                                }
                            }
                        }
                    } else {
                        // A failed inapp query is treated as owning no one-time purchase.
                        AppPrefs.setOnetimePurchased(false);
                    }
                    Purchase.PurchasesResult subsResult = billingClient.queryPurchases("subs");
                    if (subsResult.getBillingResult().getResponseCode() == 0) {
                        List<Purchase> subscriptions = subsResult.getPurchasesList();
                        if (subscriptions == null || subscriptions.isEmpty()) {
                            autoRenewing = false;
                        } else {
                            String json = subsResult.getPurchasesList().get(0).getOriginalJson();
                            autoRenewing = false;
                            try {
                                if (!TextUtils.isEmpty(json)) {
                                    // Only the first subscription's autoRenewing field counts; a
                                    // missing field or malformed JSON leaves it false.
                                    autoRenewing = new JSONObject(json).optBoolean("autoRenewing");
                                    if (autoRenewing) {
                                        purchaseToVerify = subsResult.getPurchasesList().get(0);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        autoRenewing = false;
                    }
                    // Written on every successful setup, so a failed or empty subscription query
                    // clears the subscribed flag.
                    AppPrefs.setSubscribed(autoRenewing);
                    // Skipped for logged-out users and once is.payment.verified has been stored by
                    // PaymentVerifyCallback.
                    if (purchaseToVerify != null && SessionManager.getInstance().isLoggedIn() && !AppPrefs.getPreferences().getBoolean("is.payment.verified", false)) {
                        // The stored one-time flag is checked first, so it sets isOnetime even
                        // when a subscription replaced the candidate; with neither that flag nor
                        // auto-renewal, nothing is sent.
                        if (AppPrefs.getPreferences().getBoolean("onetime.purchased", false)) {
                            isOnetime = true;
                        } else if (!autoRenewing) {
                            return;
                        }
                        ArrayList<PaymentInfo> paymentInfos = new ArrayList<>();
                        paymentInfos.add(new PaymentInfo("ruby.learnruby.learn.coding.programming.development.web.website", purchaseToVerify.getSku(), purchaseToVerify.getPurchaseToken()));
                        ApiRepository apiRepository = PhApplication.instance.getApiRepository();
                        // Guests send an empty user id; isOnetime also decides which flag
                        // PaymentVerifyCallback clears on failure.
                        ModelPaymentDetails modelPaymentDetails = new ModelPaymentDetails(paymentInfos, "android", GuestChecker.isGuest() ? "" : CurrentUserIdProvider.getCurrentUserId(), isOnetime);

                        apiRepository.checkPaymentDetails(modelPaymentDetails).enqueue(new PaymentVerifyCallback(isOnetime));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects immediately with the same listener, with no delay or retry limit.
                billingClient.startConnection(this);
            }
        });
        if (AppPrefs.getPreferences().getBoolean("promo.user", false)) {
            String string = AppPrefs.getPreferences().getString("promo.expiretime", "2016-12-25 00:00:01");
            // Expiry text must match this UTC pattern with milliseconds. Any other stored text,
            // including the fallback, throws ParseException, leaves expired false and keeps the
            // promo flag set.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            boolean expired = false;
            try {
                expired = new Date().after(simpleDateFormat.parse(string));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // On expiry the promo flag is cleared and the analytics user property ProUser becomes
            // FALSE; analytics errors are only printed.
            if (expired) {
                AppPrefs.getPreferences().edit().putBoolean("promo.user", false).apply();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ProUser", "FALSE");
                    Analytics.setUserProperties(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
