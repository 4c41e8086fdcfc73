/*
 * Shows a lifetime in-app purchase offer and runs its Play Billing flow. initView closes the
 * screen unless both the backend flag and the remote-config flag are on. Otherwise it reads
 * analytics extras from the intent, builds the blurred, image- or animation-backed layout, creates
 * the billing client and calls setupBilling, whose connection callback queries the two SKU ids
 * named by the offer card. The Buy Now click reads skuDetailsMap: while it is empty the click only
 * reconnects, and once it has entries it launches the purchase. onPurchasesUpdated acknowledges
 * each bought item or passes it to handlePurchase for server activation, and failure codes are
 * logged through trackPurchaseResult.
 */
package com.torlania.java.modules.pro;

import com.bumptech.glide.request.target.CustomTarget;

import analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.billing.PurchaseVerifier;

import app.callbacks.CallbackDispatcher;

import app.certificate.CurrentUserIdProvider;

import com.airbnb.lottie.LottieCompositionFactory;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.models.response.billing.OfferDetails;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.common.ActionClickListener;
import app.common.AppPrefs;
import app.common.ClickHandler;
import app.common.DialogUtils;
import app.common.GradientUtil;

import app.course.ui.GuestChecker;
import app.course.ui.OfferDialogShowListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;


import app.databinding.ActivityLifetimeOfferBinding;

import com.bumptech.glide.Glide;

import app.billing.internal.EventParams;

import app.util.GlideRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import com.airbnb.lottie.LottieTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.pro.payment.AnalyticsInfo;
import app.pro.payment.EmailTextWatcher;
import app.pro.payment.LifetimeOfferListener;
import app.pro.payment.LifetimeOfferPurchaseCallback;
import app.pro.payment.OfferTimerTask;
import app.pro.payment.PaymentSubmitClickListener;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import session.SessionManager;

/**
 * Grabs all billing details by google and displays to screen
 */
public class LifetimeOfferActivity extends BaseActivity implements PurchasesUpdatedListener, ConsumeResponseListener {

    /**
     * Passed to the Lottie success listener in initView; the failure listener of the same class
     * gets 1 instead, so the two listeners differ only by this argument.
     */
    public static final int STATE_IDLE = 0;
    /**
     * Keyed by SKU id. The Buy Now click looks up the offer card's show-price id here, and while
     * the map is empty the click calls setupBilling again instead of starting a purchase.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    public ActivityLifetimeOfferBinding binding;
    /**
     * Created on the first onResume and kept after that, so later resumes schedule onto this same
     * Timer instance.
     */
    public Timer refreshTimer;
    /**
     * Analytics context from the launch intent. It is assigned only when the intent carries
     * extras, and setupBilling, trackPurchaseResult, sendAnalyticsEvent and the buy path read its
     * fields without a null check, so the screen must be started with extras.
     */
    public AnalyticsInfo intentParams;
    /**
     * Created once in initView and shared by every billing call here; the disconnect handler
     * reconnects this same instance rather than building a new one.
     */
    public BillingClient billingClient;
    /**
     * Read from ExtraProData in initView; queryOfferPrice and the Buy Now click read it afterwards
     * and each checks its offer card for null.
     */
    public OfferDetails offerDetails;

    /**
     * Queries Play Billing for two in-app SKU ids from the offer card, the show price first and
     * the cut price second. With a null card the list stays empty, the query still runs, and the
     * dispatcher receives the null card. The call returns at once; the result goes to
     * CallbackDispatcher together with this activity and the card.
     */
    public static void queryOfferPrice(LifetimeOfferActivity activity) {
        List<String> skuList = new ArrayList<>();
        LifetimeOfferCard offerCard = activity.offerDetails.getOfferCard();
        if (offerCard != null) {
            skuList.add(offerCard.getShowPrice());
            skuList.add(offerCard.getCutPrice());
        }
        SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
        skuParams.setType("inapp");
        skuParams.setSkusList(new ArrayList<>(skuList));
        activity.billingClient.querySkuDetailsAsync(skuParams.build(), new CallbackDispatcher(activity, offerCard));
    }

    /**
     * Builds the LifetimeOffer event payload: Source always, Error only when non-null. For example
     * ("Home", null) gives {"Source":"Home"}, while a null source leaves no Source key at all,
     * since JSONObject.put with a null value removes the name. A JSONException is printed and the
     * partly filled object is still returned.
     */
    public static JSONObject createEventObject(String source, String error) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Source", source);
            if (error != null) {
                jsonObject.put("Error", error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lifetime_offer);
        // OR-ing in the strike-through flag keeps the view's existing paint flags, so the cut
        // price is drawn crossed out without losing anti-aliasing or other settings.
        binding.tvCutPrice.setPaintFlags(binding.tvCutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A null Boolean from the backend counts as off. Both this flag and the remote-config flag
        // must be true; if either is off the activity finishes before any view wiring, intent
        // parsing or billing setup happens.
        boolean isEnable = ExtraProData.getInstance()
                .getIsLifetimeOfferEnabled() != null && ExtraProData.getInstance()
                .getIsLifetimeOfferEnabled();
        boolean isFirebaseEnable = FirebaseRemoteConfig.getInstance()
                .getBoolean("is_lifetime_offer_enabled");

        if (!isEnable || !isFirebaseEnable) {
            finish();
            return;
        }

        binding.setClickListener(this);

        // Only language and code are optional; source and type are read unconditionally and end up
        // null when absent from the extras.
        if (getIntent().getExtras() != null) {
            intentParams = new AnalyticsInfo();
            if (getIntent().hasExtra("language")) {
                intentParams.language = getIntent().getStringExtra("language");
            }
            intentParams.source = getIntent().getStringExtra("source");
            intentParams.userType = getIntent().getStringExtra("type");
            getIntent().getStringExtra("type");

            // The promo code is stored as flavor, which createPurchaseEvent receives as its second
            // argument in every purchase event sent from this screen.
            if (getIntent().hasExtra("code")) {
                String promoCode = getIntent().getStringExtra("code");
                intentParams.flavor = promoCode;
            }
        }

        // Blur the window content behind the blur view
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // setupWith returns the blur controller, cast here so its frame-clear drawable, activity
        // callback and radius can be set directly before blur is switched on.
        blur.BlurSetup blurController = (blur.BlurSetup) binding.blurView.setupWith(rootView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurActivityCallback = new blur.ActivityDecorCallback(this);
        blurController.blurRadius = 5.0F;
        binding.blurView.setBlurEnabled(true);

        // The client must exist before setupBilling, which starts its connection immediately while
        // the rest of the layout below is still being filled.
        billingClient = new BillingClientImpl(null, this, this);
        setupBilling();

        // getLifetimeOffer() is dereferenced directly, so ExtraProData must hold a lifetime offer
        // whenever the enable flag above is true.
        offerDetails = ExtraProData.getInstance()
                .getLifetimeOffer()
                .getOfferDetails();

        // The gradient is the placeholder background; the target below replaces it once the remote
        // image arrives, and onLoadCleared leaves whatever background is set untouched.
        binding.layoutBackground.setBackground(GradientUtil.createGradient(this, R.color.color21, R.color.color22));
        RequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(this))
                .load(offerDetails.getBackgroundImageUrl());
        requestBuilder.into(new CustomTarget() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Drawable drawable = (Drawable) resource;
                binding.layoutBackground.setBackground(drawable);
            }
        });

        // The loader is chosen by substring, checked in order png, gif, json. A URL containing
        // both png and json is loaded by Glide as a still image, and a URL matching none of the
        // three leaves animationView empty.
        if (offerDetails.getLottieAnimUrl()
                .contains("png")) {
            Glide.with(this)
                    .load(offerDetails.getLottieAnimUrl())
                    .into(binding.animationView);
        } else if (offerDetails.getLottieAnimUrl()
                .contains("gif")) {
            Glide.with(this)
                    .asGif()
                    .load(offerDetails.getLottieAnimUrl())
                    .into(binding.animationView);
        } else if (offerDetails.getLottieAnimUrl()
                .contains("json")) {
            // Walks every network the system reports and stops at the first connected one; a
            // missing ConnectivityManager or no connected network counts as offline.
            boolean isConnected = false;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }

            // Lottie loads only when online and the URL is valid; otherwise the bundled
            // ic_lifetime_offer drawable is shown instead. Both listeners are attached to the same
            // task, and the task result reaches one of them.
            if (isConnected && URLUtil.isValidUrl(offerDetails.getLottieAnimUrl())) {
                LottieTask lottieTask = LottieCompositionFactory.fromUrl(this, offerDetails.getLottieAnimUrl());
                lottieTask.addListener(new LifetimeOfferListener(this, STATE_IDLE));
                lottieTask.addFailureListener(new LifetimeOfferListener(this, 1));
            } else {
                Glide.with(this)
                        .load(R.drawable.ic_lifetime_offer)
                        .into(binding.animationView);
            }
        }
        binding.tvTopText.setText(offerDetails.getTopText());
        binding.tvBottomText.setText(offerDetails.getBottomText());
        binding.btnBuyNow.setText(offerDetails.getButtonText());

        // These three lines read the offer card directly, so a null card at this point fails here
        // before Buy Now is wired.
        binding.tvBestValueBadge.setText(offerDetails.getOfferCard()
                .getBestValueBadgeText());
        binding.tvSubtitle.setText(offerDetails.getOfferCard()
                .getSubtitle());
        binding.tvDiscountText.setText(offerDetails.getOfferCard()
                .getDiscountText());
        // This activity handles the Buy Now click itself, through the same onClick as the close
        // icon.
        binding.btnBuyNow.setOnClickListener(this);
    }

    /**
     * Nothing to load here; all setup, including billing, runs from initView.
     */
    @Override
    public void initData() {
    }

    /**
     * Back uses the same exit as the close icon: openProScreen with the LifetimeOfferScreen and
     * Offer arguments, then finish. The default back handling in super is not called.
     */
    @Override
    public void onBackPressed() {
        openProScreen("LifetimeOfferScreen", null, "Offer", null);
        finish();
    }

    /**
     * super.onClick runs first for every view. The close icon leaves like Back; Buy Now needs a
     * logged-in session, otherwise SignUpActivity opens with skip.status false and source
     * Certificate, and the purchase is not attempted.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.ivClose) {
            openProScreen("LifetimeOfferScreen", null, "Offer", null);
            finish();
        } else if (v == binding.btnBuyNow) {
            if (SessionManager.getInstance()
                    .isLoggedIn()) {
                if (offerDetails != null && offerDetails.getOfferCard() != null) {
                    String productId = offerDetails.getOfferCard()
                            .getShowPrice();
                    // An empty map means no SKU details are stored yet, so the click reconnects
                    // instead of buying and the user must tap again once details are present.
                    if (skuDetailsMap.isEmpty()) {
                        setupBilling();
                    } else {
                        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
                        // Looked up by the show-price id, which queryOfferPrice puts first in its
                        // query; the cut-price id is only queried, never bought.
                        billingBuilder.setSkuDetails(skuDetailsMap.get(productId));
                        BillingFlowParams billingParams = billingBuilder.build();
                        // Response code 0 here only means the purchase sheet was launched; whether
                        // the user actually paid arrives later through onPurchasesUpdated.
                        BillingResult responseCode = billingClient.launchBillingFlow(this, billingParams);

                        if (responseCode.getResponseCode() == 0) {
                            // Consume the owned in-app purchases of a premium user
                            if (AppPrefs.isPremiumUser()) {
                                // Every owned in-app purchase is queued for consumption and each
                                // result returns through onConsumeResponse. A purchase without a
                                // token throws IllegalArgumentException, which ends the loop and
                                // the whole click before the events below are logged.
                                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
                                if (purchasesResult.getBillingResult().getResponseCode() == 0) {
                                    List<Purchase> purchaseList = purchasesResult.getPurchasesList();
                                    if (purchaseList != null && !purchaseList.isEmpty()) {
                                        for (Purchase purchase : purchasesResult.getPurchasesList()) {
                                            String purchaseToken = purchase.getPurchaseToken();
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
                            // This Purchase event and the app event below are sent as soon as the
                            // sheet launched, so they record a started purchase rather than a
                            // completed payment.
                            JSONObject eventObj = EventParams.createPurchaseEvent(intentParams.source, intentParams.flavor, "Success", productId, null, intentParams.userType, "Yes");

                            if (!TextUtils.isEmpty(intentParams.language)) {
                                EventParams.addLanguage(eventObj, intentParams.language);
                            }
                            Analytics.logEvent("Purchase", eventObj);
                            sendAnalyticsEvent("Purchase", "Success", productId, null, null);
                        } else {
                            // The numeric code and the client's debug message go into the error
                            // text, e.g. code 7 yields "In App - ERROR = 7 Reason: " followed by
                            // the message, before the failure sheet opens.
                            trackPurchaseResult("Error", null, null, "In App - ERROR = " + responseCode.getResponseCode() + " Reason: " + responseCode.getDebugMessage());
                            showPaymentFailedSheet();
                        }
                    }
                }
            } else {
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "Certificate");
                startActivity(intent);
            }
        }
    }

    /**
     * Shows loading, syncs purchases through PurchaseVerifier, then checks network and Play
     * services before connecting. Without network it logs and shows a retry dialog while the
     * screen stays open; without Play services it logs, shows a message and finishes. Loading is
     * cleared only in the connection callback, so on both early paths Buy Now stays disabled.
     */
    public final void setupBilling() {
        showLoading();
        PurchaseVerifier.syncPurchases(this);

        if (DialogUtils.isNetworkAvailable(this)) {
            if (DialogUtils.isPlayServicesAvailable(this)) {
                // Logged before every connection attempt, so each reconnect triggered from the Buy
                // Now click logs another LifetimeOffer event.
                Analytics.logEvent("LifetimeOffer", createEventObject(intentParams.source, null));
                billingClient.startConnection(new OfferPriceListener(this) {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                        // Runs for every result code before the code is examined, re-enabling Buy
                        // Now even when setup failed.
                        hideLoading();
                        // The network is checked again when the callback arrives; if it is gone,
                        // the retry dialog is shown and the result code is not handled.
                        if (DialogUtils.isNetworkAvailable(LifetimeOfferActivity.this)) {
                            // Codes follow BillingResponseCode. Only 0 goes on to the price query.
                            // 1 and 7 are logged without any sheet, 2 shows the
                            // connect-to-internet message, and every other code, including unknown
                            // ones via default, logs and shows the payment-failed sheet.
                            switch (responseCode) {
                                case 0:
                                    queryOfferPrice(LifetimeOfferActivity.this);
                                    break;
                                case 1:
                                    trackPurchaseResult("Cancelled", null, null, "BillingSetup - USER_CANCELED = " + responseCode + " Reason: " + "User pressed back or canceled a dialog.");
                                    break;
                                case 2:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - SERVICE_UNAVAILABLE = " + responseCode + " Reason: " + "Network connection is down.");
                                    DialogUtils.showMessage(LifetimeOfferActivity.this, getString(R.string.connect_to_internet), false, "", null, true);
                                    break;
                                case 3:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - BILLING_UNAVAILABLE = " + responseCode + " Reason: " + "Billing API version is not supported for the type requested.");
                                    showPaymentFailedSheet();
                                    break;
                                case 4:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - ITEM_UNAVAILABLE = " + responseCode + " Reason: " + "Requested product is not available for purchase.");
                                    showPaymentFailedSheet();
                                    break;
                                case 5:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - DEVELOPER_ERROR = " + responseCode + " Reason: " + "Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                    showPaymentFailedSheet();
                                    break;
                                case 6:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - ERROR = " + responseCode + " Reason: " + "Fatal error during the API action.");
                                    showPaymentFailedSheet();
                                    break;
                                case 7:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - ITEM_ALREADY_OWNED = " + responseCode + " Reason: " + "Failure to purchase since item is already owned.");
                                    break;
                                case 8:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - ITEM_NOT_OWNED = " + responseCode + " Reason: " + "Failure to consume since item is not owned.");
                                    showPaymentFailedSheet();
                                    break;
                                case -2:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - FEATURE_NOT_SUPPORTED = " + responseCode + " Reason: " + "Requested feature is not supported by Play Store on the current device.");
                                    showPaymentFailedSheet();
                                    break;
                                case -1:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - SERVICE_DISCONNECTED = " + responseCode + " Reason: " + "Play Store service is not connected now - potentially transient state.");
                                    showPaymentFailedSheet();
                                    break;
                                case -3:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - SERVICE_TIMEOUT = " + responseCode + " Reason: " + "The request has reached the maximum timeout before Google Play responds.");
                                    showPaymentFailedSheet();
                                    break;
                                default:
                                    trackPurchaseResult("Error", null, null, "BillingSetup - Purchase Error");
                                    showPaymentFailedSheet();
                            }
                        } else {
                            // Inside this callback, this is the listener rather than the activity,
                            // so the ClickHandler receives the listener and reaches the screen
                            // through its activity field.
                            DialogUtils.showMessage(LifetimeOfferActivity.this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this same listener, so each new setup result is handled
                        // by the switch above again; reconnection is immediate and not counted.
                        billingClient.startConnection(this);
                    }
                });
            } else {
                // Play services are missing: the error is logged under the same event name with
                // the message text as Error, then the screen closes.
                Analytics.logEvent("LifetimeOffer", createEventObject(intentParams.source, getString(R.string.missing_play_services)));
                DialogUtils.showMessage(this, getString(R.string.missing_play_services));
                finish();
            }
        } else {
            Analytics.logEvent("LifetimeOffer", createEventObject(intentParams.source, getString(R.string.connect_to_internet)));
            // Here this is the activity itself, unlike the retry dialog inside the connection
            // callback, which receives the listener.
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
        }
    }

    /**
     * Receives the outcome of a launched purchase. On OK, each purchased item (state 1) is
     * acknowledged first when needed, with the dispatcher holding the purchase, while already
     * acknowledged ones go straight to handlePurchase; items in other states and null entries are
     * skipped. Failure codes are logged and mostly open the failure sheet, as in setupBilling.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    for (final Purchase purchase : purchases) {
                        if (purchase != null && purchase.getPurchaseState() == 1) {
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                // A purchased item without a token throws
                                // IllegalArgumentException, stopping the loop, so later purchases
                                // in the same list are not processed.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                                acknowledgeParams.setPurchaseToken(purchaseToken);
                                billingClient.acknowledgePurchase(acknowledgeParams.build(), new CallbackDispatcher(this, purchase));
                            } else {
                                handlePurchase(purchase);
                            }
                        }
                    }
                    // ProUser TRUE is set whenever OK arrives with a non-null list, even if none
                    // of its items was in the purchased state.
                    JSONObject eventObj = new JSONObject();
                    try {
                        eventObj.put("ProUser", "TRUE");
                        Analytics.setUserProperties(eventObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                // A cancel is logged only when the purchase list is non-null; a cancel with a null
                // list is dropped silently.
                if (purchases != null) {
                    trackPurchaseResult("Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + responseCode + " Reason: " + "User pressed back or canceled a dialog.");
                }
                break;
            case 2:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_UNAVAILABLE = " + responseCode + " Reason: " + "Network connection is down.");
                DialogUtils.showMessage(this, getString(R.string.connect_to_internet), false, "", null, true);
                break;
            case 3:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - BILLING_UNAVAILABLE = " + responseCode + " Reason: " + "Billing API version is not supported for the type requested.");
                showPaymentFailedSheet();
                break;
            case 4:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_UNAVAILABLE = " + responseCode + " Reason: " + "Requested product is not available for purchase.");
                showPaymentFailedSheet();
                break;
            case 5:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - DEVELOPER_ERROR = " + responseCode + " Reason: " + "Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                showPaymentFailedSheet();
                break;
            case 6:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - ERROR = " + responseCode + " Reason: " + "Fatal error during the API action.");
                showPaymentFailedSheet();
                break;
            case 7:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_ALREADY_OWNED = " + responseCode + " Reason: " + "Failure to purchase since item is already owned.");
                break;
            case 8:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_NOT_OWNED = " + responseCode + " Reason: " + "Failure to consume since item is not owned.");
                showPaymentFailedSheet();
                break;
            case -2:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - FEATURE_NOT_SUPPORTED = " + responseCode + " Reason: " + "Requested feature is not supported by Play Store on the current device.");
                showPaymentFailedSheet();
                break;
            case -1:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_DISCONNECTED = " + responseCode + " Reason: " + "Play Store service is not connected now - potentially transient state.");
                showPaymentFailedSheet();
                break;
            case -3:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_TIMEOUT = " + responseCode + " Reason: " + "The request has reached the maximum timeout before Google Play responds.");
                showPaymentFailedSheet();
                break;
            default:
                trackPurchaseResult("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedSheet();
        }
    }

    /**
     * Acts only on a successful consume while the user is not premium: it clears the promo-user
     * flag and shows a toast. Any other result or a premium user changes nothing.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0 && !AppPrefs.isPremiumUser()) {
            AppPrefs.setPromoUser(false);
            Toast.makeText(this, "Product Consumed", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Stores a lifetime expiry first. For a user not yet premium it logs Success with SKU and
     * order id and sets any promo code as a user property; premium users skip that but still reach
     * the server call. It then shows loading and posts the package name, SKU and token for
     * activation, with an empty user id for guests.
     */
    public final void handlePurchase(Purchase purchase) {
        AppPrefs.setSubscriptionExpiry(getString(R.string.lifetime));

        if (!AppPrefs.isPremiumUser()) {
            trackPurchaseResult("Success", purchase.getSku(), purchase.getOrderId(), null);

            String promoCode = AppPrefs.getPromoCode();
            if (promoCode != null) {
                JSONObject eventObj = new JSONObject();
                try {
                    eventObj.put("PromoCode", promoCode);
                    Analytics.setUserProperties(eventObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        showLoading();

        ApiRepository repository = PhApplication.instance.getApiRepository();
        ArrayList<PaymentInfo> skuList = new ArrayList<>();
        // The activation request carries just this one purchase, identified by the app package
        // name, its SKU and its purchase token.
        skuList.add(new PaymentInfo("ruby.learnruby.learn.coding.programming.development.web.website", purchase.getSku(), purchase.getPurchaseToken()));
        String userId = GuestChecker.isGuest() ? "" : CurrentUserIdProvider.getCurrentUserId();
        ModelPaymentDetails modelPaymentDetails = new ModelPaymentDetails(skuList, "android", userId, 11);
        // The call runs asynchronously; LifetimeOfferPurchaseCallback receives the reply along
        // with this activity, which still shows the loading state.
        repository.individualCourseActivate(modelPaymentDetails)
                .enqueue(new LifetimeOfferPurchaseCallback(this));
    }

    /**
     * Logs a purchase result to both analytics paths with the screen's source, flavor, user type
     * and, when present, language. A status of exactly Success goes out as PurchasedSuccess with
     * product and order ids; any other status goes out as PurchasedError. status must not be null
     * because equals is called on it.
     */
    public final void trackPurchaseResult(String status, String productId, String orderId, String error) {
        JSONObject eventObj = EventParams.createPurchaseEvent(intentParams.source, intentParams.flavor, status, productId, error, intentParams.userType, "Yes");
        if (!TextUtils.isEmpty(intentParams.language)) {
            EventParams.addLanguage(eventObj, intentParams.language);
        }

        if (status.equals("Success")) {
            Analytics.logEvent("PurchasedSuccess", eventObj);
            sendAnalyticsEvent("PurchasedSuccess", status, productId, orderId, error);
        } else {
            Analytics.logEvent("PurchasedError", eventObj);
            sendAnalyticsEvent("PurchasedError", status, null, error, null);
        }
    }

    /**
     * Builds a bottom sheet that the user cannot dismiss by tapping outside or Back, with close
     * icon, email field and submit button. With a known login email the field is filled and the
     * button enabled; with none, the button starts disabled, the alternate message appears and
     * EmailTextWatcher manages the button. It is shown only while the activity is not finishing,
     * since a dialog over a finishing activity can fail.
     */
    public final void showPaymentFailedSheet() {
        View bsView = View.inflate(this, R.layout.bs_payment_failed, null);
        BottomSheetDialog bsPaymentFailed = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        bsPaymentFailed.setCancelable(false);
        bsPaymentFailed.setContentView(bsView);
        // The sheet's container becomes the view's parent only after setContentView, so this
        // lookup must follow it; the peek height is applied without animation.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bsView.getParent());
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

        ImageView ivClose = bsView.findViewById(R.id.ivClose);
        EditText etEmail = bsView.findViewById(R.id.etEmail);
        ProgressBar pbPaymentFailed = bsView.findViewById(R.id.pbPaymentFailed);
        Button btnGotIt = bsView.findViewById(R.id.btnGotIt);

        // getLoginData() is called twice and must be non-null; a null or empty email becomes "",
        // so email is never null afterwards.
        String email = TextUtils.isEmpty(SessionManager.getInstance()
                .getLoginData()
                .getEmail()) ? "" : SessionManager.getInstance()
                .getLoginData()
                .getEmail();

        etEmail.setText(email);
        if (TextUtils.isEmpty(email)) {
            btnGotIt.setEnabled(false);
            TextView tvMsg2 = bsView.findViewById(R.id.tvMsg2);
            tvMsg2.setText(getString(R.string.payment_failed_msg2_with_email));

            etEmail.setVisibility(View.VISIBLE);
            etEmail.addTextChangedListener(new EmailTextWatcher(this, email, btnGotIt));
        }
        ivClose.setOnClickListener(new ActionClickListener(this, bsPaymentFailed));
        // The submit listener gets the starting email value and the field itself, so it can use
        // whatever the user typed.
        btnGotIt.setOnClickListener(new PaymentSubmitClickListener(this, email, bsPaymentFailed, etEmail, pbPaymentFailed, btnGotIt));

        // The show listener receives this activity and runs when the sheet actually appears.
        bsPaymentFailed.setOnShowListener(new OfferDialogShowListener(this));
        if (!isFinishing()) {
            bsPaymentFailed.show();
        }
    }

    /**
     * Sends the event to the application's second analytics API under rubyFlavor plus eventName,
     * e.g. Purchase becomes rubyFlavorPurchase. Source and Status are always put, even when null;
     * ProductId, OrderId, Error and Language are added only when non-empty.
     */
    public final void sendAnalyticsEvent(String eventName, String status, String productId, String orderId, String error) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Source", intentParams.source);
        eventValue.put("Status", status);
        if (!TextUtils.isEmpty(productId)) {
            eventValue.put("ProductId", productId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            eventValue.put("OrderId", orderId);
        }
        if (!TextUtils.isEmpty(error)) {
            eventValue.put("Error", error);
        }
        if (!TextUtils.isEmpty(intentParams.language)) {
            eventValue.put("Language", intentParams.language);
        }
        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavor" + eventName, eventValue);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Swaps the blurred full-screen loading overlay and the content: true shows the overlay and
     * hides layoutContent, false does the reverse.
     */
    public void setLoadingState(boolean showLoading) {
        binding.loadingView.setBlurEnabled(showLoading);
        binding.loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        binding.layoutContent.setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the small progress bar and Buy Now change here; both flags are restored so the button
     * takes taps again.
     */
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnBuyNow.setEnabled(true);
        binding.btnBuyNow.setClickable(true);
    }

    /**
     * Disabling and making Buy Now unclickable blocks a second purchase or reconnect while billing
     * work is in flight.
     */
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnBuyNow.setEnabled(false);
        binding.btnBuyNow.setClickable(false);
    }

    /**
     * Stops the shimmer of the offer timer view while the screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.offerTimerView.stopShimmer();
    }

    /**
     * Re-applies the immersive full-screen flags on each resume, since the system can clear them
     * when the screen returns. OfferTimerTask then runs at once and every 6000 ms on refreshTimer,
     * which is created on the first resume and reused after that.
     */
    @Override
    public void onResume() {
        super.onResume();
        int _uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(_uiFlags);
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTimer.scheduleAtFixedRate(new OfferTimerTask(this), 0, 6000);
    }

    /**
     * Billing connection listener of this screen; ClickHandler kind 24 retries the SKU query of the screen it
     * holds.
     */
    public abstract static class OfferPriceListener implements BillingClientStateListener {
        /**
         * The screen this listener reports to; subclasses supply both BillingClientStateListener
         * methods.
         */
        public final LifetimeOfferActivity activity;

        public OfferPriceListener(LifetimeOfferActivity activity) {
            this.activity = activity;
        }
    }
}
