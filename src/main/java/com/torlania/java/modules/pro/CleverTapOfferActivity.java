/*
 * Runs a time-limited one-time offer screen backed by Google Play Billing. When ExtraProData
 * reports the offer enabled, initView fills the benefit cards, sets up the blur overlay, creates
 * the billing client and reads offerDetails; otherwise it goes straight to MainActivity.
 * startBillingConnection shows the loading state, and a successful setup reveals the offer and
 * queries the card's product ids. The purchase button needs skuDetailsMap to hold those details,
 * or it reconnects instead. Play results arrive in onPurchasesUpdated, which acknowledges new
 * purchases or passes acknowledged ones to handlePurchase to record lifetime access and post the
 * token to the server.
 */
package com.torlania.java.modules.pro;

import app.callbacks.CallbackDispatcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelOnetimeOffer;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.models.response.billing.OfferDetails;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import app.billing.internal.EventParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import app.billing.PurchaseVerifier;

import app.pro.payment.OnetimeOfferAdapter;
import app.pro.payment.OfferCountdownTimer;
import app.pro.payment.CleverTapVerifyCallback;
import app.pro.payment.PaymentSubmitClickListener;
import app.pro.payment.EmailTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActivityClevertapOfferBinding;

import app.course.ui.OfferDialogShowListener;

import app.common.AppPrefs;
import app.common.ActionClickListener;
import app.common.ClickHandler;
import app.common.DialogUtils;

import app.certificate.CurrentUserIdProvider;
import app.certificate.QuizDialogListener;

import app.course.ui.GuestChecker;

import blur.BlurSetup;
import blur.ActivityDecorCallback;

import analytics.Analytics;

import base.BaseActivity;

public class CleverTapOfferActivity extends BaseActivity implements PurchasesUpdatedListener, ConsumeResponseListener {

    public static final int DEFAULT_STATUS = 0;
    /**
     * Set first in initView; every other method reaches its views through it.
     */
    public ActivityClevertapOfferBinding binding;
    public long timeoutMillis;
    /**
     * Created only when the offer is enabled. On the disabled path it stays null and the screen
     * goes home before any billing call.
     */
    public com.android.billingclient.api.BillingClient billingClient;
    /**
     * Filled once in initView and handed to OnetimeOfferAdapter.
     */
    public final ArrayList<ModelOnetimeOffer> offerItems = new ArrayList<>();
    /**
     * Keyed by product id. onClick reads the entry for the card's show-price id and treats an
     * empty map as details not yet loaded.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Read from ExtraProData in initView. querySkuDetails dereferences it without a null check, so
     * it must be set before billing setup reports success.
     */
    public OfferDetails offerDetails;
    /**
     * Total offer countdown in milliseconds. initView sets 15 * 60 * 1000 = 900000, which gives
     * the timer bar a maximum of 900 seconds.
     */
    public long countdownMillis;
    public boolean isProcessing;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clevertap_offer);
        binding.setActivity(this);
        // The benefit cards scroll horizontally.
        binding.rvOffers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Six fixed benefit cards. The three colour pairs repeat in order, so card 4 reuses card
        // 1's colours, card 5 card 2's, and card 6 card 3's.
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des1,
                getString(R.string.onetime_offer_des1),
                new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des2,
                getString(R.string.onetime_offer_des2),
                new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des3,
                getString(R.string.onetime_offer_des3),
                new Pair<>(R.color.color21, R.color.color22)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des4,
                getString(R.string.onetime_offer_des4),
                new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des5,
                getString(R.string.onetime_offer_des5),
                new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des6,
                getString(R.string.onetime_offer_des6),
                new Pair<>(R.color.color21, R.color.color22)));
        binding.rvOffers.setAdapter(new OnetimeOfferAdapter(this, offerItems));

        // The OR keeps the paint flags already set and only adds strike-through to the crossed-out
        // price.
        binding.tvCutPrice.setPaintFlags(binding.tvCutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // When the offer is disabled, none of the setup below runs and billingClient stays null.
        if (ExtraProData.getInstance().isOnetimeOfferEnabled()) {
            // The page-visit event is pushed before billing setup, so it is logged even if billing
            // later fails.
            logOfferEvent("OiltPageVisited", "Success", null, null, null);
            binding.setActivity(this);
            countdownMillis = 15 * 60 * 1000;
            timeoutMillis = 30 * 1000;
            // The bar counts in whole seconds: 900000 / 1000 = 900 steps.
            binding.pbTimer.setMax((int) (countdownMillis / 1000));
            //Blur Setup Start
            View decorView = getWindow().getDecorView();
            // The blur overlay samples the activity's content root, clears each frame with the
            // window background and uses radius 5. It starts hidden because
            // setLoadingVisible(false) turns blurring off and sets it GONE.
            ViewGroup rootView = decorView.findViewById(android.R.id.content);
            Drawable windowBackground = decorView.getBackground();
            BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(rootView);
            blurSetup.frameClearDrawable = windowBackground;
            blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
            blurSetup.blurRadius = 5f;
            setLoadingVisible(false);
            //Blur Setup End

            billingClient = new com.android.billingclient.api.BillingClientImpl(null, this, this);
            // The connection is asynchronous. Its setup callback runs later and reads
            // offerDetails, which is assigned just below.
            startBillingConnection();

            offerDetails = ExtraProData.getInstance().getOnetimeOffer().getOfferDetails();
            binding.tvTopText.setText(offerDetails.getTopText());
            binding.tvBestValue.setText(offerDetails.getOfferCard().getBestValueBadgeText());
            binding.btnPurchase.setText(offerDetails.getButtonText());
        } else {
            navigateToHome();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Every click first goes through BaseActivity's handling. Only the close, skip and purchase
     * buttons are handled here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Close and back both go through the exit dialog rather than leaving directly.
        if (v == binding.btnClose) {
            showExitDialog();
        } else if (v == binding.btnSkip) {
            navigateToHome();
        } else if (v == binding.btnPurchase) {
            // Guests are sent to sign-up, with the source set to LifetimeOffer, instead of
            // starting a purchase.
            if (SessionManager.getInstance().isLoggedIn()) {
                if (offerDetails != null) {
                    String skuId = null;
                    if (offerDetails.getOfferCard() != null) {
                        // The card's show-price value serves as the product id to buy.
                        skuId = offerDetails.getOfferCard().getShowPrice();
                        String finalSkuId = skuId;
                        // An empty map means SKU details have not arrived. The click then reruns
                        // the connection, and with it the query, instead of launching the flow.
                        if (skuDetailsMap.isEmpty()) {
                            startBillingConnection();
                        } else {
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsMap.get(skuId));

                            BillingFlowParams params = builder.build();
                            // Response 0 is BillingResponseCode.OK and means the purchase sheet
                            // was launched. The purchase outcome arrives later in
                            // onPurchasesUpdated.
                            BillingResult result = billingClient.launchBillingFlow(this, params);
                            int responseCode = result.getResponseCode();
                            String reason = result.getDebugMessage();
                            if (responseCode == 0) {
                                // For a user already marked premium, every owned in-app purchase
                                // is consumed asynchronously, and each result arrives in
                                // onConsumeResponse.
                                if (AppPrefs.isPremiumUser()) {
                                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
                                    if (purchasesResult.getBillingResult().getResponseCode() == 0) {
                                        List<Purchase> inappPurchases = purchasesResult.getPurchasesList();
                                        if (inappPurchases != null && !inappPurchases.isEmpty()) {
                                            // Consume the owned purchases
                                            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                                                String purchaseToken = purchase.getPurchaseToken();
                                                // A purchase without a token ends the click with an
                                                // IllegalArgumentException instead of sending a
                                                // consume request.
                                                if (purchaseToken == null) {
                                                    throw new IllegalArgumentException("Purchase token must be set");
                                                }
                                                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                                                consumeParams.setPurchaseToken(purchaseToken);
                                                billingClient.consumeAsync(consumeParams.build(), this);
                                            }
                                        }
                                    }
                                }
                                // These success events are logged as soon as the flow launches,
                                // before the user has paid or cancelled.
                                Analytics.logEvent("Purchase", EventParams.createPurchaseEvent("CleverTapOnetimeOffer", null, "Success", finalSkuId, null, "OnetimeOffer", "Yes"));
                                logOfferEvent("Purchase", "Success", finalSkuId, null, null);
                            } else {
                                // A failed launch is reported with the numeric code and Play's
                                // debug message, for example "In App - ERROR = 6 Reason: ...", and
                                // then the failure sheet opens.
                                reportPurchaseResult("Error", null, null, "In App - ERROR = " + responseCode + " Reason: " + reason);
                                showPaymentFailedSheet();
                            }
                        }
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
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    /**
     * The cases use the BillingResponseCode values named in each message. Most failures report an
     * Error and open the failure sheet. Network loss shows a connect-to-internet message instead,
     * and an already-owned item is only reported.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case 0: {
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // State 1 is PurchaseState.PURCHASED, so null entries and purchases in any
                        // other state are skipped.
                        if (purchase != null && purchase.getPurchaseState() == 1) {
                            // Unacknowledged purchases are acknowledged first, and the
                            // CallbackDispatcher receives the purchase. Already acknowledged ones
                            // go straight to handlePurchase.
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken);

                                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), new CallbackDispatcher(this, purchase));
                            } else {
                                handlePurchase(purchase);
                            }
                        }
                    }
                    // ProUser is set whenever the result is OK with a non-null list, even if no
                    // entry passed the state check.
                    JSONObject userUpdateJson = new JSONObject();
                    try {
                        userUpdateJson.put("ProUser", "TRUE");
                        Analytics.setUserProperties(userUpdateJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                // A cancellation is reported only when Play delivers a non-null purchase list.
                if (purchases != null) {
                    reportPurchaseResult("Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + responseCode + " Reason: User pressed back or canceled a dialog.");
                }
                break;
            }
            case 6: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - ERROR = " + responseCode + " Reason: Fatal error during the API action.");
                showPaymentFailedSheet();
                break;
            }
            case -1: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_DISCONNECTED = " + responseCode + " Reason: Play Store service is not connected now - potentially transient state.");
                showPaymentFailedSheet();
                break;
            }
            case 2: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_UNAVAILABLE = " + responseCode + " Reason: Network connection is down.");
                // Network loss shows a connection message instead of the payment failure sheet.
                DialogUtils.showMessage(this, getString(R.string.connect_to_internet), false, "", null, true);
                break;
            }
            case 3: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - BILLING_UNAVAILABLE = " + responseCode + " Reason: Billing API version is not supported for the type requested.");
                showPaymentFailedSheet();
                break;
            }
            case 4: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_UNAVAILABLE = " + responseCode + " Reason: Requested product is not available for purchase.");
                showPaymentFailedSheet();
                break;
            }
            case 5: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - DEVELOPER_ERROR = " + responseCode + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                showPaymentFailedSheet();
                break;
            }
            case 7: {
                // An already-owned item is reported without opening the failure sheet.
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_ALREADY_OWNED = " + responseCode + " Reason: Failure to purchase since item is already owned.");
                break;
            }
            case 8: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_NOT_OWNED = " + responseCode + " Reason: Failure to consume since item is not owned.");
                showPaymentFailedSheet();
                break;
            }
            case -3: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_TIMEOUT = " + responseCode + " Reason: The request has reached the maximum timeout before Google Play responds.");
                showPaymentFailedSheet();
                break;
            }
            case -2: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - FEATURE_NOT_SUPPORTED = " + responseCode + " Reason: Requested feature is not supported by Play Store on the current device.");
                showPaymentFailedSheet();
                break;
            }

            // Any code not listed above falls through to a generic error report and the failure
            // sheet.
            default: {
                reportPurchaseResult("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedSheet();
                break;
            }
        }
    }

    /**
     * Only a successful consumption for a user not marked premium clears the promo flag and shows
     * a toast. Every other result is ignored.
     */
    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        if (billingResult.getResponseCode() == 0 && !AppPrefs.isPremiumUser()) {
            AppPrefs.setPromoUser(false);
            Toast.makeText(this, "Product Consumed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Blurring is switched along with visibility, so the overlay is either fully active or fully
     * gone.
     */
    public void setLoadingVisible(boolean visible) {

        binding.blurView.setBlurEnabled(visible);
        binding.blurView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading state and syncs purchases before any connectivity check, then connects
     * only when both the network and Play services are available. Without a network it shows a
     * connection message. Without Play services it shows a message and leaves for the home screen.
     */
    public final void startBillingConnection() {
        showLoading();
        PurchaseVerifier.syncPurchases(this);
        if (DialogUtils.isNetworkAvailable(this)) {
            if (DialogUtils.isPlayServicesAvailable(this)) {
                billingClient.startConnection(new SkuQueryListener(this) {

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        // The offer content is revealed on every setup result, success or not.
                        // Each call starts a new countdown timer from the full countdownMillis.
                        int responseCode = billingResult.getResponseCode();
                        showOfferContent();
                        // Connectivity is checked again because setup finishes asynchronously, and
                        // the network may have dropped meanwhile.
                        if (DialogUtils.isNetworkAvailable(CleverTapOfferActivity.this)) {
                            switch (responseCode) {
                                case 0: {
                                    // Only a successful setup queries the SKU details that the
                                    // purchase button depends on.
                                    querySkuDetails(CleverTapOfferActivity.this);
                                    break;
                                }
                                case 1: {
                                    reportPurchaseResult("Cancelled", null, null, "BillingSetup - USER_CANCELED = " + responseCode + " Reason: User pressed back or canceled a dialog.");
                                    break;
                                }
                                case 6: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - ERROR = " + responseCode + " Reason: Fatal error during the API action.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case -1: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - SERVICE_DISCONNECTED = " + responseCode + " Reason: Play Store service is not connected now - potentially transient state.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case 2: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - SERVICE_UNAVAILABLE = " + responseCode + " Reason: Network connection is down.");
                                    DialogUtils.showMessage(CleverTapOfferActivity.this, getString(R.string.connect_to_internet), false, "", null, true);
                                    break;
                                }
                                case 3: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - BILLING_UNAVAILABLE = " + responseCode + " Reason: Billing API version is not supported for the type requested.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case 4: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - ITEM_UNAVAILABLE = " + responseCode + " Reason: Requested product is not available for purchase.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case 5: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - DEVELOPER_ERROR = " + responseCode + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case 7: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - ITEM_ALREADY_OWNED = " + responseCode + " Reason: Failure to purchase since item is already owned.");
                                    break;
                                }
                                case 8: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - ITEM_NOT_OWNED = " + responseCode + " Reason: Failure to consume since item is not owned.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case -3: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - SERVICE_TIMEOUT = " + responseCode + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                case -2: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - FEATURE_NOT_SUPPORTED = " + responseCode + " Reason: Requested feature is not supported by Play Store on the current device.");
                                    showPaymentFailedSheet();
                                    break;
                                }
                                default: {
                                    reportPurchaseResult("Error", null, null, "BillingSetup - Purchase Error");
                                    showPaymentFailedSheet();
                                    break;
                                }
                            }
                        } else {
                            DialogUtils.showMessage(CleverTapOfferActivity.this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnecting with this same listener sends the next setup result through
                        // the same handling above.
                        billingClient.startConnection(this);
                    }
                });
            } else {
                DialogUtils.showMessage(this, getString(R.string.missing_play_services));
                navigateToHome();
            }
        } else {
            DialogUtils.showMessage(CleverTapOfferActivity.this, CleverTapOfferActivity.this.getString(R.string.connect_to_internet), true, new ClickHandler(CleverTapOfferActivity.this));
        }
    }

    /**
     * Asks Play for the in-app details of two ids, the card's show-price and cut-price. With no
     * card the list is empty, and the CallbackDispatcher receives a null card.
     */
    public static void querySkuDetails(CleverTapOfferActivity activity) {
        ArrayList<String> inAppSkuList = new ArrayList<>();
        LifetimeOfferCard offerDetails = activity.offerDetails.getOfferCard();
        if (offerDetails != null) {
            inAppSkuList.add(offerDetails.getShowPrice());
            inAppSkuList.add(offerDetails.getCutPrice());
        }

        ArrayList<String> productList = new ArrayList<>(inAppSkuList);
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder();
        params.setType("inapp");
        params.setSkusList(productList);
        activity.billingClient.querySkuDetailsAsync(params.build(), new CallbackDispatcher(activity, offerDetails));
    }

    /**
     * Reverses showLoading and starts an OfferCountdownTimer for countdownMillis with a 500 ms
     * tick.
     */
    public void showOfferContent() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.btnPurchase.setEnabled(true);
        binding.btnSkip.setClickable(true);
        new OfferCountdownTimer(this, countdownMillis, 500L).start();
    }

    /**
     * Disables purchase and makes skip unclickable, so no purchase can start while billing
     * connects or a payment is being posted.
     */
    public void showLoading() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.btnPurchase.setEnabled(false);
        binding.btnSkip.setClickable(false);
    }

    /**
     * Pushes a CleverTap event named by page, with a fixed Source and the given Status. ProductId,
     * OrderId and Error are added only when non-empty, since TextUtils.isEmpty treats null and ""
     * alike. For example, ("Purchase", "Success", "sku1", null, null) sends only Source, Status
     * and ProductId.
     */
    public final void logOfferEvent(String page, String status, String productId, String orderId, String error) {
        HashMap<String, Object> prop = new HashMap<>();
        prop.put("Source", "CleverTapOnetimeOffer");
        prop.put("Status", status);

        if (!TextUtils.isEmpty(productId)) {

            prop.put("ProductId", productId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            prop.put("OrderId", orderId);
        }

        if (!TextUtils.isEmpty(error)) {
            prop.put("Error", error);
        }

        PhApplication.instance.cleverTapApi.pushEvent(page, prop);
    }

    /**
     * Sends the same purchase payload to Analytics as PurchasedSuccess when status is exactly
     * "Success", and as PurchasedError for anything else, mirroring each to CleverTap. Status must
     * be non-null because equals is called on it.
     */
    public final void reportPurchaseResult(String status, @Nullable String productId, @Nullable String orderId, @Nullable String error) {
        // Success, Cancelled, Error
        JSONObject builder = EventParams.createPurchaseEvent("CleverTapOnetimeOffer", null, status, productId, error,
                "OnetimeOffer", "Yes");
        if (status.equals("Success")) {
            Analytics.logEvent("PurchasedSuccess", builder);
            logOfferEvent("PurchasedSuccess", status, productId, orderId, error);
        } else {
            Analytics.logEvent("PurchasedError", builder);
            logOfferEvent("PurchasedError", status, null, error, null);
        }

    }

    /**
     * Records lifetime access and reports success, then shows loading and posts the package name,
     * product id and purchase token to the server. CleverTapVerifyCallback receives the server
     * response.
     */
    public final void handlePurchase(Purchase purchase) {

        String skuId = purchase.getSku();
        String orderId = purchase.getOrderId();

        // The expiry is set to the lifetime string for every handled purchase, before the premium
        // check.
        AppPrefs.setSubscriptionExpiry(getString(R.string.lifetime));

        // Users already marked premium skip the success report and the promo-code property.
        if (!AppPrefs.isPremiumUser()) {
            reportPurchaseResult("Success", skuId, orderId, null);
            String promoCode = AppPrefs.getPromoCode();
            if (promoCode != null) {
                JSONObject userUpdateJson = new JSONObject();
                try {
                    userUpdateJson.put("PromoCode", promoCode);
                    Analytics.setUserProperties(userUpdateJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Loading hides the offer and disables its buttons while the payment details are posted.
        showLoading();

        ApiRepository apiRepository2 = PhApplication.instance.getApiRepository();
        ArrayList<PaymentInfo> paymentInfoList = new ArrayList<>();
        PaymentInfo paymentInfo = new PaymentInfo("ruby.learnruby.learn.coding.programming.development.web.website", skuId, purchase.getPurchaseToken());
        paymentInfoList.add(paymentInfo);
        // Guests are sent with an empty user id.
        ModelPaymentDetails paymentDetails = new ModelPaymentDetails(paymentInfoList, "android", (GuestChecker.isGuest() ? "" : CurrentUserIdProvider.getCurrentUserId()));
        apiRepository2.addPaymentDetails(paymentDetails).enqueue(new CleverTapVerifyCallback(this));

    }

    public final void showExitDialog() {
        // One QuizDialogListener serves both buttons. As a DialogInterface.OnClickListener, it
        // receives which button was pressed.
        QuizDialogListener listener = new QuizDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exit_once_lifetime_offer)
                .setPositiveButton(R.string.return_to_offer, listener)
                .setNegativeButton(R.string.pro_exit, listener);
        builder.show();
    }

    public final void navigateToHome() {
        // Finishing after starting MainActivity takes the offer off the back stack, so pressing
        // back from home does not return here.
        Intent intent = new Intent(CleverTapOfferActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public final void showPaymentFailedSheet() {
        View sheetView = View.inflate(this, R.layout.bs_payment_failed, null);
        BottomSheetDialog bottomSheet = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        // Back presses and outside taps cannot dismiss the sheet. The close icon and submit button
        // are the controls that remain.
        bottomSheet.setCancelable(false);
        bottomSheet.setContentView(sheetView);
        // The content view's parent is the sheet container. Its behavior takes the dimen_460 peek
        // height without animation.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);
        ImageView cross = sheetView.findViewById(R.id.ivClose);
        EditText etEmail = sheetView.findViewById(R.id.etEmail);
        ProgressBar pbPaymentFailed = sheetView.findViewById(R.id.pbPaymentFailed);
        Button btnSubmit = sheetView.findViewById(R.id.btnGotIt);
        // A missing login email becomes an empty string.
        String userEmail = TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail()) ? "" : SessionManager.getInstance().getLoginData().getEmail();

        etEmail.setText(userEmail);
        // With no email on file, submit starts disabled, the message asks for an email, the email
        // field is shown, and EmailTextWatcher is given the submit button.
        if (TextUtils.isEmpty(userEmail)) {
            btnSubmit.setEnabled(false);
            TextView tvMsg2 = sheetView.findViewById(R.id.tvMsg2);
            tvMsg2.setText(getString(R.string.payment_failed_msg2_with_email));
            etEmail.setVisibility(View.VISIBLE);
            etEmail.addTextChangedListener(new EmailTextWatcher(this, userEmail, btnSubmit));
        }

        cross.setOnClickListener(new ActionClickListener(this, bottomSheet));
        btnSubmit.setOnClickListener(new PaymentSubmitClickListener(this, userEmail, bottomSheet, etEmail, pbPaymentFailed, btnSubmit));
        bottomSheet.setOnShowListener(new OfferDialogShowListener(this));

        // The sheet is not shown once the activity is finishing, because a dialog cannot be
        // attached to a closing window.
        if (!isFinishing())
            bottomSheet.show();
    }

    /**
     * Billing connection listener of this screen; ClickHandler kind 21 retries the SKU query of the screen it
     * holds.
     */
    public abstract static class SkuQueryListener implements BillingClientStateListener {
        public final CleverTapOfferActivity activity;

        public SkuQueryListener(CleverTapOfferActivity activity) {
            this.activity = activity;
        }
    }
}
