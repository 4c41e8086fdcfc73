/*
 * Shows a scratch-card discount screen and sells the discounted lifetime upgrade through Google
 * Play Billing. initView builds the UI from the scratch offer card and starts connectBilling.
 * connectBilling shows the loader, connects the BillingClient and, once setup succeeds, requests
 * SKU details for the card's two product ids. The upgrade button launches the billing flow with
 * the SkuDetails stored in skuDetailsMap under the card's show-price id. The outcome arrives in
 * onPurchasesUpdated, which acknowledges new purchases or passes acknowledged ones to
 * handlePurchase, and handlePurchase posts the payment to the backend. Failure paths log through
 * trackPurchaseResult and, for most codes, open the payment-failed bottom sheet.
 */
package com.torlania.java.modules.pro;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelOnetimeOffer;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.modules.onboarding.UserTypeActivity2;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import billing.BillingEventListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import app.billing.internal.EventParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import app.billing.PurchaseVerifier;

import app.callbacks.CallbackDispatcher;

import app.callbacks2.TaskDispatcher;

import app.common.ActionClickListener;
import app.common.AppPrefs;
import app.common.DialogUtils;

import app.certificate.CurrentUserIdProvider;

import app.course.ui.GuestChecker;
import app.course.ui.OfferDialogShowListener;

import app.databinding.ActivityScratchCardOfferBinding;

import app.pro.payment.EmailTextWatcher;
import app.pro.payment.NavigationClickListener;
import app.pro.payment.PaymentSubmitClickListener;
import app.pro.payment.ScratchCardOfferAdapter;
import app.pro.payment.ScratchCardPurchaseCallback;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scratch.ScratchListener;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import analytics.Analytics;

public class ScratchCardOfferActivity extends BaseActivity implements PurchasesUpdatedListener, BillingEventListener {
    /**
     * Set in initView by setContentView; every other view access goes through it, so nothing may
     * read views before initView runs.
     */
    public ActivityScratchCardOfferBinding binding;

    /**
     * Created in initView with this activity as both purchases listener and billing event
     * listener; onClick, connectBilling, querySkuDetails and onPurchasesUpdated all share this one
     * client.
     */
    public BillingClient billingClient;

    /**
     * Filled with six cards in initView and handed to the horizontal offers adapter.
     */
    public final ArrayList<ModelOnetimeOffer> offers;
    /**
     * Started in onResume and stopped in onPause, each only when the field is non-null; onStop
     * clears it.
     */
    public AnimationDrawable animation;
    public String pendingText = "";
    public String pendingTitle = "";
    /** Store prices of the offer card's SKUs, filled by the SKU query (TaskDispatcher kind 12). */
    public String showPrice = "";
    public String cutPrice = "";
    /**
     * Read from ExtraProData in initView. Its getShowPrice and getCutPrice values are used as SKU
     * ids: querySkuDetails requests both, and onClick looks up the show-price one in
     * skuDetailsMap.
     */
    public LifetimeOfferCard offerCard;

    /**
     * SkuDetails keyed by SKU id. onClick treats an empty map as meaning the details have not
     * arrived yet and reconnects instead of launching the flow.
     */
    public final Map<String, SkuDetails> skuDetailsMap;

    public ScratchCardOfferActivity() {
        this.offers = new ArrayList();
        this.skuDetailsMap = new HashMap();
    }


    @Override
    public void initView() {
        // Must come first, because every later line reaches views through binding.
        this.binding = (ActivityScratchCardOfferBinding) DataBindingUtil.setContentView(this, R.layout.activity_scratch_card_offer);
        this.binding.setActivity(this);
        PhApplication.instance.cleverTapApi.recordScreen("ScratchCardPage");
        // Orientation 0 is horizontal with no reversed layout, so the offer cards scroll sideways.
        this.binding.rvOffers.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // The three gradient color pairs repeat in order over the six cards. Cards 1 and 4 use
        // color01/02, cards 2 and 5 use color11/12, and cards 3 and 6 use color21/22.
        this.offers.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des1, getString(R.string.onetime_offer_des1), new Pair<>(R.color.color01, R.color.color02)));
        this.offers.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des2, getString(R.string.onetime_offer_des2), new Pair<>(R.color.color11, R.color.color12)));
        this.offers.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des3, getString(R.string.onetime_offer_des3), new Pair<>(R.color.color21, R.color.color22)));
        this.offers.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des4, getString(R.string.onetime_offer_des4), new Pair<>(R.color.color01, R.color.color02)));
        this.offers.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des5, getString(R.string.onetime_offer_des5), new Pair<>(R.color.color11, R.color.color12)));
        this.offers.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des6, getString(R.string.onetime_offer_des6), new Pair<>(R.color.color21, R.color.color22)));
        this.binding.rvOffers.setAdapter(new ScratchCardOfferAdapter(this, this.offers));
        this.binding.setActivity(this);
        View decorView = getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // Blur the screen content behind the blur view
        BlurSetup blurSetup = (BlurSetup) this.binding.blurView.setupWith(contentView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 5.0F;
        // The blur stays disabled and GONE after setup; it appears only after a later
        // setLoaderVisible(true).
        setLoaderVisible(false);
        // The activity is passed as PurchasesUpdatedListener, so billing flow results reach
        // onPurchasesUpdated. connectBilling then disables the card and button until setup
        // finishes.
        this.billingClient = new BillingClientImpl(null, this, this);
        connectBilling();

        // querySkuDetails reads offerCard only when billing setup finishes, so the card must be
        // assigned before that callback runs. If it is null there, the SKU list is empty.
        offerCard = ExtraProData.getInstance().getScratchOffer().getOfferCard();
        // The same discount percentage is formatted into the win-upto text, the you-won text and
        // the upgrade button label.
        binding.tvScratchWinUpto.setText(String.format(getString(R.string.scratch_win_upto), offerCard.getDiscountPercentage()));
        binding.tvYouWon.setText(String.format(getString(R.string.you_won), offerCard.getDiscountPercentage()));
        binding.btnUpgrade.setText(String.format(getString(R.string.upgrade_with_discount), offerCard.getDiscountPercentage()));

        // None of the listener's methods are overridden, so scratching triggers no action in this
        // class.
        binding.scratchCard.setScratchListener(new ScratchListener() {
        });
    }

    @Override
    public void onBackPressed() {
        // Back and the close icon both go to the user-type screen and finish this one.
        openUserTypeScreen();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == this.binding.ivClose) {
            openUserTypeScreen();
        } else if (view == this.binding.btnUpgrade) {
            // Users who are not logged in are sent to sign-up with skip.status false and source
            // LifetimeOffer instead of starting a purchase.
            if (SessionManager.getInstance().isLoggedIn()) {
                // With no offer card the click does nothing.
                if (offerCard != null) {
                    String price = offerCard.getShowPrice();
                    // An empty map re-runs connectBilling, which shows the loader again. The user
                    // has to tap again after setup completes.
                    if (this.skuDetailsMap.isEmpty()) {
                        connectBilling();
                        return;
                    }

                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    // The lookup key is the show-price value, the same id querySkuDetails put
                    // first in its SKU list.
                    builder.setSkuDetails(this.skuDetailsMap.get(price));

                    BillingFlowParams billingFlowParams = builder.build();
                    BillingResult billingResult = this.billingClient.launchBillingFlow(this, billingFlowParams);

                    // Code 0 here only means the purchase screen opened. The outcome of the
                    // purchase itself is delivered later to onPurchasesUpdated.
                    if (billingResult.getResponseCode() == 0) {
                        // For users already marked premium, each in-app purchase returned by
                        // queryPurchases is consumed, with each answer arriving in
                        // onConsumeResponse. A purchase without a token throws.
                        if (AppPrefs.isPremiumUser()) {
                            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                            if (purchasesResult.getBillingResult().getResponseCode() == 0) {
                                if (purchasesResult.getPurchasesList() != null) {
                                    if (!purchasesResult.getPurchasesList().isEmpty()) {
                                        for (Purchase purchases : purchasesResult.getPurchasesList()) {
                                            String purchaseToken = purchases.getPurchaseToken();
                                            if (purchaseToken == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                                            consumeParams.setPurchaseToken(purchaseToken);
                                            this.billingClient.consumeAsync(consumeParams.build(), this);
                                        }
                                    }
                                }
                            }
                        }

                        // Logged as Success as soon as the flow launches, with the SKU id as
                        // product. The PurchasedSuccess event comes only from handlePurchase
                        // through trackPurchaseResult.
                        JSONObject eventParam = EventParams.createPurchaseEvent("ScratchCardOffer", null, "Success", price, null, "OnetimeOffer", "Yes");
                        Analytics.logEvent("Purchase", eventParam);
                        logPurchaseEvent("Purchase", "Success", price, null, null);
                    } else {
                        // Launch failures are tracked with the code and debug message, e.g. "In
                        // App - ERROR = 7 Reason: ...", and then the payment-failed sheet is
                        // shown.
                        String trackMessage = "In App - ERROR = " + billingResult.getResponseCode() + " Reason: " + billingResult.getDebugMessage();
                        trackPurchaseResult("Error", null, null, trackMessage);
                        showPaymentFailedSheet();
                    }
                }

            } else {
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "LifetimeOffer");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.animation != null && this.animation.isRunning()) {
            this.animation.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.animation != null && !this.animation.isRunning()) {
            this.animation.start();
        }
        super.onResume();
        // Sticky immersive full-screen mode
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once cleared, onResume has no animation to restart until the field is set again.
        this.animation = null;
    }

    /**
     * Used by back, the close icon and the missing Play Services path. finish() removes this
     * screen from the back stack after the user-type screen starts.
     */
    public final void openUserTypeScreen() {
        startActivity(new Intent(this, UserTypeActivity2.class));
        finish();
    }

    /**
     * true enables and shows the blur view; false disables it and removes it from layout with
     * GONE.
     */
    public void setLoaderVisible(boolean visible) {
        this.binding.blurView.setBlurEnabled(visible);
        this.binding.blurView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        String trackMessage;
        switch (billingResult.getResponseCode()) {
            case -3:
                trackMessage = "onPurchasesUpdated - SERVICE_TIMEOUT = " + billingResult.getResponseCode() + " Reason: The request has reached the maximum timeout before Google Play responds.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            case -2:
                trackMessage = "onPurchasesUpdated - FEATURE_NOT_SUPPORTED = " + billingResult.getResponseCode() + " Reason: Requested feature is not supported by Play Store on the current device.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            case -1:
                trackMessage = "onPurchasesUpdated - SERVICE_DISCONNECTED = " + billingResult.getResponseCode() + " Reason: Play Store service is not connected now - potentially transient state.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            case 0:
                // On OK with a null list, nothing is tracked and ProUser is not set.
                if (list != null) {
                    for (Purchase purchase : list) {
                        // Only purchases in state 1 (PURCHASED in the Play Billing library) are
                        // handled; null entries and other states are skipped.
                        if (purchase != null && purchase.getPurchaseState() == 1) {
                            // Unacknowledged purchases are acknowledged first, through a
                            // CallbackDispatcher that holds the purchase for the answer. Already
                            // acknowledged ones go straight to handlePurchase.
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                                acknowledgeParams.setPurchaseToken(purchaseToken);
                                this.billingClient.acknowledgePurchase(acknowledgeParams.build(), new CallbackDispatcher(this, purchase));
                            } else {
                                handlePurchase(purchase);
                            }

                        }
                    }

                    // ProUser is set to TRUE for any non-null list, even when no purchase in it
                    // was in the purchased state.
                    JSONObject event = new JSONObject();
                    try {
                        event.put("ProUser", "TRUE");
                        Analytics.setUserProperties(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }

                return;
            case 1:
                // A cancellation is tracked only when a list came back, and it never opens the
                // failure sheet.
                if (list != null) {
                    trackMessage = "onPurchasesUpdated - USER_CANCELED = " + billingResult.getResponseCode() + " Reason: User pressed back or canceled a dialog.";
                    trackPurchaseResult("Cancelled", null, null, trackMessage);
                }
                return;
            case 2:
                // A network outage shows the connect-to-internet message instead of the failure
                // sheet.
                trackMessage = "onPurchasesUpdated - SERVICE_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Network connection is down.";
                trackPurchaseResult("Error", null, null, trackMessage);
                DialogUtils.showMessage(this, getString(R.string.connect_to_internet), false, "", null, true);
                return;
            case 3:
                trackMessage = "onPurchasesUpdated - BILLING_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Billing API version is not supported for the type requested.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;

            case 4:
                trackMessage = "onPurchasesUpdated - ITEM_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Requested product is not available for purchase.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            case 5:
                trackMessage = "onPurchasesUpdated - DEVELOPER_ERROR = " + billingResult.getResponseCode() + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            case 6:
                trackMessage = "onPurchasesUpdated - ERROR = " + billingResult.getResponseCode() + " Reason: Fatal error during the API action.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            case 7:
                // Already owned is tracked as an error but shows no sheet.
                trackMessage = "onPurchasesUpdated - ITEM_ALREADY_OWNED = " + billingResult.getResponseCode() + " Reason: Failure to purchase since item is already owned.";
                trackPurchaseResult("Error", null, null, trackMessage);
                return;
            case 8:
                trackMessage = "onPurchasesUpdated - ITEM_NOT_OWNED = " + billingResult.getResponseCode() + " Reason: Failure to consume since item is not owned.";
                trackPurchaseResult("Error", null, null, trackMessage);
                showPaymentFailedSheet();
                return;
            default:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedSheet();
                return;
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        if (billingResult.getResponseCode() == 0 && !AppPrefs.isPremiumUser()) {
            AppPrefs.setPromoUser(false);
            Toast.makeText(this, "Product Consumed", 1).show();
        }
    }

    /**
     * Order matters: showLoading disables the card and button, and only onBillingReady in the
     * setup callback enables them again. Without network, the connect-to-internet dialog with a
     * NavigationClickListener is shown and no connection starts. Without Play Services, the user
     * is sent to the user-type screen.
     */
    public final void connectBilling() {
        showLoading();
        PurchaseVerifier.syncPurchases(this);
        if (DialogUtils.isNetworkAvailable(this)) {
            if (DialogUtils.isPlayServicesAvailable(this)) {
                this.billingClient.startConnection(new ScratchCardListener(this) {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        String trackMessage;
                        int responseCode = billingResult.getResponseCode();
                        // onBillingReady runs before the code is checked, so the card and button
                        // are re-enabled on failed setups too.
                        onBillingReady();
                        // Network is checked again because it may have dropped while the
                        // connection was being set up.
                        if (DialogUtils.isNetworkAvailable(ScratchCardOfferActivity.this)) {
                            switch (responseCode) {
                                case -3:
                                    trackMessage = "BillingSetup - SERVICE_TIMEOUT = " + responseCode + " Reason: The request has reached the maximum timeout before Google Play responds.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;
                                case -2:
                                    trackMessage = "BillingSetup - FEATURE_NOT_SUPPORTED = " + responseCode + " Reason: Requested feature is not supported by Play Store on the current device.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;
                                case -1:
                                    trackMessage = "BillingSetup - SERVICE_DISCONNECTED = " + responseCode + " Reason: Play Store service is not connected now - potentially transient state.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;
                                case 0:
                                    // Only a successful setup requests SKU details.
                                    querySkuDetails(ScratchCardOfferActivity.this);
                                    return;
                                case 1:
                                    trackMessage = "BillingSetup - USER_CANCELED = " + responseCode + " Reason: User pressed back or canceled a dialog.";
                                    trackPurchaseResult("Cancelled", null, null, trackMessage);
                                    return;
                                case 2:
                                    trackMessage = "BillingSetup - SERVICE_UNAVAILABLE = " + responseCode + " Reason: Network connection is down.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    DialogUtils.showMessage(ScratchCardOfferActivity.this, getString(R.string.connect_to_internet), false, "", null, true);
                                    return;
                                case 3:
                                    trackMessage = "BillingSetup - BILLING_UNAVAILABLE = " + responseCode + " Reason: Billing API version is not supported for the type requested.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;

                                case 4:
                                    trackMessage = "BillingSetup - ITEM_UNAVAILABLE = " + responseCode + " Reason: Requested product is not available for purchase.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;
                                case 5:
                                    trackMessage = "BillingSetup - DEVELOPER_ERROR = " + responseCode + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;
                                case 6:
                                    trackMessage = "BillingSetup - ERROR = " + responseCode + " Reason: Fatal error during the API action.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;
                                case 7:
                                    trackMessage = "BillingSetup - ITEM_ALREADY_OWNED = " + responseCode + " Reason: Failure to purchase since item is already owned.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    return;
                                case 8:
                                    trackMessage = "BillingSetup - ITEM_NOT_OWNED = " + responseCode + " Reason: Failure to consume since item is not owned.";
                                    trackPurchaseResult("Error", null, null, trackMessage);
                                    showPaymentFailedSheet();
                                    return;

                                default:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - Purchase Error");
                                    showPaymentFailedSheet();
                                    return;
                            }
                        } else {
                            DialogUtils.showMessage(ScratchCardOfferActivity.this, getString(R.string.connect_to_internet), true, new NavigationClickListener(ScratchCardOfferActivity.this));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this same listener, so a later successful setup again
                        // runs onBillingReady and the SKU query.
                        billingClient.startConnection(this);
                    }
                });
                return;
            } else {
                DialogUtils.showMessage(this, getString(R.string.missing_play_services));
                openUserTypeScreen();
                return;
            }
        }
        DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new NavigationClickListener(this));
    }

    /** A lost billing connection is set up again. */
    @Override
    public void onBillingDisconnected() {
        connectBilling();
    }

    /**
     * The SKU list holds the show-price id and then the cut-price id, or is empty when offerCard
     * is null. The results go to a TaskDispatcher bound to the given activity.
     */
    public static void querySkuDetails(ScratchCardOfferActivity scratchCardOfferActivity) {
        List<String> skuList = new ArrayList<>();
        LifetimeOfferCard offerCard = scratchCardOfferActivity.offerCard;
        if (offerCard != null) {
            skuList.add(offerCard.getShowPrice());
            skuList.add(offerCard.getCutPrice());
        }
        skuList = new ArrayList<>(skuList);
        BillingClient client = scratchCardOfferActivity.billingClient;
        SkuDetailsParams.Builder skuRequest = SkuDetailsParams.newBuilder();
        skuRequest.setType(BillingClient.SkuType.INAPP);
        skuRequest.setSkusList(skuList);
        client.querySkuDetailsAsync(skuRequest.build(), new TaskDispatcher(scratchCardOfferActivity));
    }

    /**
     * Counterpart of showLoading: hides the progress view and enables the scratch card and upgrade
     * button.
     */
    public void onBillingReady() {
        this.binding.viewProgress.setVisibility(View.GONE);
        this.binding.scratchCard.setEnabled(true);
        this.binding.btnUpgrade.setEnabled(true);
    }

    @Override
    public void initData() {
    }

    /**
     * str is the status, str2 the product id, str3 the order id and str4 the error text. Only the
     * exact status Success logs PurchasedSuccess with all fields; any other status, e.g.
     * Cancelled, logs PurchasedError.
     */
    public final void trackPurchaseResult(String str, String str2, String str3, String str4) {
        JSONObject eventParam = EventParams.createPurchaseEvent("ScratchCardOffer", null, str, str2, str4, "OnetimeOffer", "Yes");
        if (str.equals("Success")) {
            Analytics.logEvent("PurchasedSuccess", eventParam);
            logPurchaseEvent("PurchasedSuccess", str, str2, str3, str4);
            return;
        }
        Analytics.logEvent("PurchasedError", eventParam);
        logPurchaseEvent("PurchasedError", str, null, str4, null);
    }


    public final void handlePurchase(Purchase purchase) {
        // The expiry is set to the lifetime string first, for every purchase passed in.
        AppPrefs.setSubscriptionExpiry(getString(R.string.lifetime));
        // Success tracking and the promo code user property are skipped when isPremiumUser reports
        // true.
        if (!AppPrefs.isPremiumUser()) {
            trackPurchaseResult("Success", purchase.getSku(), purchase.getOrderId(), null);
            String promoCode = AppPrefs.getPromoCode();
            if (promoCode != null) {
                JSONObject event = new JSONObject();
                try {
                    event.put("PromoCode", promoCode);
                    Analytics.setUserProperties(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The screen is disabled while the payment details request runs;
        // ScratchCardPurchaseCallback receives the response.
        showLoading();
        ArrayList<PaymentInfo> paymentInfos = new ArrayList<>();
        // One PaymentInfo per purchase, made of the package name, the SKU and the purchase token.
        paymentInfos.add(new PaymentInfo("ruby.learnruby.learn.coding.programming.development.web.website", purchase.getSku(), purchase.getPurchaseToken()));
        // Guests send an empty user id; signed-in users send their current id.
        PhApplication.instance.getApiRepository().addPaymentDetails(new ModelPaymentDetails(paymentInfos, "android", GuestChecker.isGuest() ? "" : CurrentUserIdProvider.getCurrentUserId())).enqueue(new ScratchCardPurchaseCallback(this));
    }

    /**
     * Builds a new non-cancellable bottom sheet on each call. Closing goes through
     * ActionClickListener and submitting through PaymentSubmitClickListener.
     */
    public final void showPaymentFailedSheet() {
        View currentSubView = View.inflate(this, R.layout.bs_payment_failed, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(currentSubView);
        BottomSheetBehavior.from((View) currentSubView.getParent()).setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);
        ImageView ivClose = currentSubView.findViewById(R.id.ivClose);
        final EditText etEmail = currentSubView.findViewById(R.id.etEmail);
        final ProgressBar pbPaymentFailed = currentSubView.findViewById(R.id.pbPaymentFailed);
        final Button btnGotIt = currentSubView.findViewById(R.id.btnGotIt);
        // An empty session email leaves the field blank.
        String userEmail = TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail()) ? "" : SessionManager.getInstance().getLoginData().getEmail();
        etEmail.setText(userEmail);
        // Without a known email, the Got It button starts disabled, the email field is shown with
        // the alternative message, and an EmailTextWatcher is attached to the field.
        if (TextUtils.isEmpty(userEmail)) {
            btnGotIt.setEnabled(false);
            ((TextView) currentSubView.findViewById(R.id.tvMsg2)).setText(getString(R.string.payment_failed_msg2_with_email));
            etEmail.setVisibility(View.VISIBLE);
            etEmail.addTextChangedListener(new EmailTextWatcher(this, userEmail, btnGotIt));
        }
        ivClose.setOnClickListener(new ActionClickListener(this, bottomSheetDialog));
        btnGotIt.setOnClickListener(new PaymentSubmitClickListener(this, userEmail, bottomSheetDialog, etEmail, pbPaymentFailed, btnGotIt));
        bottomSheetDialog.setOnShowListener(new OfferDialogShowListener(this));
        // Skipped while the activity is finishing, so the dialog is not attached to a closing
        // window.
        if (!isFinishing()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * Disables the scratch card and upgrade button while billing work is in progress;
     * onBillingReady undoes this.
     */
    public void showLoading() {
        this.binding.viewProgress.setVisibility(View.VISIBLE);
        this.binding.scratchCard.setEnabled(false);
        this.binding.btnUpgrade.setEnabled(false);
    }

    /**
     * Pushes an event named str with the fixed Source ScratchCardOffer and the status str2.
     * Product id, order id and error are added only when non-empty, e.g. a launch success with a
     * SKU yields only Source, Status and ProductId.
     */
    public final void logPurchaseEvent(String str, String str2, String str3, String str4, String str5) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Source", "ScratchCardOffer");
        hashMap.put("Status", str2);
        if (!TextUtils.isEmpty(str3)) {
            hashMap.put("ProductId", str3);
        }
        if (!TextUtils.isEmpty(str4)) {
            hashMap.put("OrderId", str4);
        }
        if (!TextUtils.isEmpty(str5)) {
            hashMap.put("Error", str5);
        }
        PhApplication.instance.cleverTapApi.pushEvent(str, hashMap);
    }

    /**
     * Billing connection listener of this screen; NavigationClickListener kind 1 retries the SKU
     * query of the screen it holds.
     */
    public abstract static class ScratchCardListener implements BillingClientStateListener {
        public final ScratchCardOfferActivity activity;

        /**
         * The anonymous subclass in connectBilling passes the activity itself, so the listener
         * keeps a reference to the screen it belongs to.
         */
        public ScratchCardListener(ScratchCardOfferActivity activity) {
            this.activity = activity;
        }
    }
}
