/*
 * Shows a one-time pro offer screen whose text, colours and images come from the server-provided
 * offer config in ExtraProData, and runs a Play Billing in-app purchase from it. initView builds
 * the views from that config, creates the billing client and calls startBillingConnection; a
 * successful setup calls queryProductDetails for the SKUs named by the offer button. The buy tap
 * launches the billing flow for the show-price SKU found in skuDetailsMap, and onPurchasesUpdated
 * then acknowledges each purchased item or passes it to handlePurchase, which posts the payment to
 * the app's API. The binding, offer and billingClient fields are shared by all these steps, so
 * initView must run before any of them; when the offer is disabled the screen goes straight to
 * MainActivity instead.
 */
package com.torlania.java.modules.pro;

import app.callbacks.CallbackDispatcher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelProButton;
import com.torlania.java.models.pro.ModelProOffer1;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import base.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import app.billing.internal.EventParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;


import app.util.GlideRequestManager;

import app.util.ImageLoader;

import app.common.ActionClickListener;
import app.common.AppPrefs;
import app.common.ClickHandler;
import app.common.DialogUtils;

import app.billing.PurchaseVerifier;

import app.pro.payment.ImageLoadListener;
import app.pro.payment.EmailTextWatcher;
import app.pro.payment.LottieResultListener;
import app.pro.payment.PaymentDetailsCallback;
import app.pro.payment.PaymentSubmitClickListener;

import com.airbnb.lottie.LottieTask;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActivityProOffer1Binding;

import analytics.Analytics;

import app.certificate.CurrentUserIdProvider;
import app.certificate.QuizDialogListener;

import app.course.ui.GuestChecker;
import app.course.ui.OfferDialogShowListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PurchasesUpdatedListener and ConsumeResponseListener, so purchase results arrive in
 * onPurchasesUpdated and consume results arrive in onConsumeResponse.
 */
public class ProOffer1Activity extends BaseActivity implements PurchasesUpdatedListener, ConsumeResponseListener {

    /**
     * Set at the start of initView. Every method that touches a view goes through it, including
     * setLoading, showProgress and hideProgress.
     */
    public ActivityProOffer1Binding binding;

    /**
     * Maps a SKU id to its details. onClick looks up the show-price SKU here, and treats an empty
     * map as "details not loaded yet", which restarts the billing connection.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    public static final int INITIAL_CODE = 0;
    /**
     * Created only in the enabled branch of initView. It is used by startBillingConnection,
     * queryProductDetails, the buy flow and the acknowledge and consume calls.
     */
    public com.android.billingclient.api.BillingClient billingClient;

    /**
     * Assigned only when offer 1 is enabled; otherwise it stays null and the activity moves on to
     * MainActivity.
     */
    public ModelProOffer1 offer;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Must come first, because every later step in this method reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_offer1);
        // Routes the layout's click bindings to onClick below.
        binding.setClickListener(this);

        // When the flag is off, none of the views are built and openMainActivity replaces this
        // screen.
        if (ExtraProData.getInstance().getProOffers().getIsOffer1Enabled()) {
            // Only the status is passed, so trackEvent adds no ProductId, OrderId or Error keys.
            trackEvent("DynamicOffer1PageVisited", "Success", null, null, null);
            offer = ExtraProData.getInstance().getProOffers().getOffer1();

            // The blur samples the window's content root and uses the window background to clear
            // each frame before drawing, with a blur radius of 5.
            View decorView = getWindow().getDecorView();
            ViewGroup viewGroup = decorView.findViewById(android.R.id.content);
            Drawable windowBackground = decorView.getBackground();

            BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(viewGroup);
            blurSetup.frameClearDrawable = windowBackground;
            blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
            blurSetup.blurRadius = 5f;
            // The blur view starts hidden and disabled; setLoading(true) is what would turn it on.
            setLoading(false);

            // The background image is requested as a string URL and delivered to
            // ImageLoadListener, not into a view directly.
            com.bumptech.glide.RequestBuilder bgRequest = ((GlideRequestManager) ImageLoader.withActivity(this)).loadString(offer.getBgImgUrl());
            bgRequest.into(new ImageLoadListener(this));

            // The loader is chosen by substring match on the whole URL, and the first match wins.
            // For example, ".../anim.json" takes the Lottie branch, while ".../png/anim.json"
            // takes the png branch. A URL that matches none of the three leaves ivOffer unchanged.
            if (offer.getImageUrl().contains("png")) {
                ImageLoader.withActivity(this).load(offer.getImageUrl()).into(binding.ivOffer);
            } else if (offer.getImageUrl().contains("gif")) {
                ImageLoader.withActivity(this).asGif().load(offer.getImageUrl()).into(binding.ivOffer);
            } else if (offer.getImageUrl().contains("json")) {
                // Counts as online if any network reports connected. A null ConnectivityManager
                // counts as offline.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isNetworkAvailable = false;
                if (cm != null) {
                    for (Network network : cm.getAllNetworks()) {
                        NetworkInfo networkInfo = cm.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
                }

                // The Lottie animation is fetched only when online and the URL is valid; otherwise
                // the static placeholder is shown in its place.
                if (isNetworkAvailable && URLUtil.isValidUrl(offer.getImageUrl())) {
                    LottieTask result = com.airbnb.lottie.LottieCompositionFactory.fromUrl(this, offer.getImageUrl());

                    // The same listener class handles both outcomes; the second argument is 0 for
                    // success and 1 for failure.
                    result.addListener(new LottieResultListener(this, 0));
                    result.addFailureListener(new LottieResultListener(this, 1));
                } else {
                    binding.ivOffer.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                }
            }

            // The text is rendered as HTML. Color.parseColor throws IllegalArgumentException on a
            // malformed colour string.
            binding.tvTitle.setText(Html.fromHtml(offer.getModelTitle().getText()));
            binding.tvTitle.setTextColor(Color.parseColor(offer.getModelTitle().getTextColor()));
            // The font size is a number string read as dip; an empty or null value keeps the
            // layout's size, and a non-numeric value makes parseFloat throw.
            if (!TextUtils.isEmpty(offer.getModelTitle().getFontSize())) {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(offer.getModelTitle().getFontSize()));
            }

            // The type is parsed as an integer, so a non-numeric value throws. Type 2 makes one
            // bullet row per entry in points, all sharing the same bullet, colour and size. Any
            // other value makes a single row showing the section's text with the bullet hidden.
            if (Integer.parseInt(offer.getModelCenterSection().getType()) == 2) {
                for (int i = 0; i < offer.getModelCenterSection().getPoints().size(); i++) {

                    // Inflated with attachToRoot false so the layout params of llPoints apply, and
                    // the row is added explicitly below.
                    View view = LayoutInflater.from(this).inflate(R.layout.row_bullet_point, binding.llPoints, false);

                    TextView tvBullet = view.findViewById(R.id.tvBullet);
                    tvBullet.setText(Html.fromHtml(offer.getModelCenterSection().getBulletPoint()));

                    TextView tvText = view.findViewById(R.id.tvText);
                    tvText.setText(Html.fromHtml(offer.getModelCenterSection().getPoints().get(i)));
                    tvText.setTextColor(Color.parseColor(offer.getModelCenterSection().getTextColor()));
                    if (!TextUtils.isEmpty(offer.getModelCenterSection().getFontSize())) {
                        tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(offer.getModelCenterSection().getFontSize()));
                    }

                    // Inserting at index i keeps the rows in the same order as the points list.
                    binding.llPoints.addView(view, i);
                }
            } else {
                View view = LayoutInflater.from(this).inflate(R.layout.row_bullet_point, binding.llPoints, false);

                TextView tvBullet = view.findViewById(R.id.tvBullet);
                tvBullet.setVisibility(View.GONE);

                TextView tvText = view.findViewById(R.id.tvText);
                tvText.setText(Html.fromHtml(offer.getModelCenterSection().getText()));
                tvText.setTextColor(Color.parseColor(offer.getModelCenterSection().getTextColor()));
                if (!TextUtils.isEmpty(offer.getModelCenterSection().getFontSize())) {
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(offer.getModelCenterSection().getFontSize()));
                }

                binding.llPoints.addView(view);
            }

            // Button background is a gradient from the top colour to the bottom colour, running
            // top-right to bottom-left, with 10px rounded corners.
            int[] colors = {Color.parseColor(offer.getModelProButton().getTopColor()), Color.parseColor(offer.getModelProButton().getBottomColor())};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TR_BL, colors);
            gd.setCornerRadius(10f);
            binding.btnBuy.setBackground(gd);
            binding.btnBuy.setTextColor(Color.parseColor(offer.getModelProButton().getTextColor()));

            // Built after the views are set up; startBillingConnection below calls startConnection
            // on it.
            billingClient = new com.android.billingclient.api.BillingClientImpl(null, this, this);

            startBillingConnection();
        } else {
            openMainActivity();
        }
    }

    /**
     * Back asks for confirmation through the exit dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then this screen reacts to its own views.
        super.onClick(v);

        if (v == binding.ivClose) {
            showExitDialog();
        } else if (v == binding.btnBuy) {
            // A user who is not logged in is sent to sign up with source "LifetimeOffer", and no
            // purchase is started.
            if (SessionManager.getInstance().isLoggedIn()) {
                if (offer != null && offer.getModelProButton() != null) {
                    // The show-price value is a SKU id. It is the map key here, and it is also the
                    // product id in analytics.
                    String key = offer.getModelProButton().getShowPrice();

                    // No loaded details means a fresh connection, which queries them again when
                    // setup succeeds. The user must tap again afterwards to buy.
                    if (skuDetailsMap.isEmpty()) {
                        startBillingConnection();
                    } else {
                        BillingFlowParams.Builder builderSingle = BillingFlowParams.newBuilder();
                        builderSingle.setSkuDetails(skuDetailsMap.get(key));
                        BillingResult resultCode = billingClient.launchBillingFlow(this, builderSingle.build());

                        // Response code 0 means the purchase UI was launched; the real outcome of
                        // the purchase arrives later in onPurchasesUpdated.
                        if (resultCode.getResponseCode() == 0) {

                            // For a user already marked premium, every owned in-app purchase is
                            // consumed, and each result goes to onConsumeResponse. A purchase with
                            // no token aborts the loop with an exception.
                            if (AppPrefs.isPremiumUser()) {
                                Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
                                if (result.getBillingResult().getResponseCode() == 0) {
                                    if (result.getPurchasesList() != null && !result.getPurchasesList().isEmpty()) {
                                        for (Purchase purchase : result.getPurchasesList()) {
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

                            // These "Success" events record that the flow launched, not that a
                            // purchase completed.
                            Analytics.logEvent("Purchase", EventParams.createPurchaseEvent("ProOffer1", null, "Success", key, null, "OnetimeOffer", "Yes"));
                            trackEvent("Purchase", "Success", key, null, null);
                        } else {
                            // A failed launch logs the numeric code and the library's debug
                            // message, then offers the failed-payment sheet.
                            logPurchaseResult("Error", null, null, "In App - ERROR = " + resultCode.getResponseCode() + " Reason: " + resultCode.getDebugMessage());
                            showPaymentFailedSheet();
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

    /**
     * Sends a CleverTap event whose Source is always "ProOffer1". Optional keys are added only
     * when non-empty, and the third argument is always stored under "OrderId", even when it holds
     * an error text. Example: ("PurchasedError", "Error", null, "msg", null) gives
     * {Source=ProOffer1, Status=Error, OrderId=msg}.
     */
    public final void trackEvent(String eventName, String status, String productId, String orderidOrErrorMsg, String errorMsg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Source", "ProOffer1");
        params.put("Status", status);
        if (!TextUtils.isEmpty(productId))
            params.put("ProductId", productId);
        if (!TextUtils.isEmpty(orderidOrErrorMsg))
            params.put("OrderId", orderidOrErrorMsg);
        if (!TextUtils.isEmpty(errorMsg))
            params.put("Error", errorMsg);

        // Depends on PhApplication.instance and its cleverTapApi already being set.
        PhApplication.instance.cleverTapApi.pushEvent(eventName, params);
    }


    @Override
    public void onPurchasesUpdated(BillingResult resultCode, List<Purchase> purchases) {
        // Codes follow the Play Billing response codes, where 0 is OK. Only codes 1, 2 and 7 skip
        // the failed-payment sheet.
        switch (resultCode.getResponseCode()) {
            case 0:
                if (purchases != null) {

                    for (Purchase purchase : purchases) {

                        // State 1 is PURCHASED in Play Billing, so pending purchases and null
                        // entries are skipped.
                        if (purchase != null && purchase.getPurchaseState() == 1) {
                            // Already-acknowledged purchases go straight to handlePurchase. Others
                            // are acknowledged first, with the purchase handed to
                            // CallbackDispatcher along with the result.
                            if (purchase.isAcknowledged()) {
                                handlePurchase(purchase);
                            } else {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken);
                                billingClient.acknowledgePurchase(
                                        acknowledgePurchaseParams.build(),
                                        new CallbackDispatcher(
                                                this,
                                                purchase));
                            }
                        }
                    }

                    // This runs on every OK result with a non-null list, whatever the states
                    // checked above.
                    JSONObject userProperties = new JSONObject();
                    try {
                        userProperties.put("ProUser", "TRUE");
                        Analytics.setUserProperties(userProperties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 1:
                // Purchase canceled
                if (purchases != null) {
                    // A cancel is logged only when the library also passed a purchase list.
                    logPurchaseResult("Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + resultCode.getResponseCode() + " Reason: User pressed back or canceled a dialog.");
                }
                break;

            case 2:
                // Network error.
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_UNAVAILABLE = " + resultCode.getResponseCode() + " Reason: Network connection is down.");
                // A network failure shows the connect-to-internet message rather than the
                // failed-payment sheet.
                DialogUtils.showMessage(this, getString(R.string.connect_to_internet), false, "", null, true);
                break;

            case 3:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - BILLING_UNAVAILABLE = " + resultCode.getResponseCode() + " Reason: Billing API version is not supported for the type requested.");
                showPaymentFailedSheet();
                break;

            case 4:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_UNAVAILABLE = " + resultCode.getResponseCode() + " Reason: Requested product is not available for purchase.");
                showPaymentFailedSheet();
                break;

            case 5:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - DEVELOPER_ERROR = " + resultCode.getResponseCode() + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                showPaymentFailedSheet();
                break;

            case 6:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - ERROR = " + resultCode.getResponseCode() + " Reason: Fatal error during the API action.");
                showPaymentFailedSheet();
                break;

            case 7:
                // An already-owned item is logged but shows no sheet.
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_ALREADY_OWNED = " + resultCode.getResponseCode() + " Reason: Failure to purchase since item is already owned.");
                break;

            case 8:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - ITEM_NOT_OWNED = " + resultCode.getResponseCode() + " Reason: Failure to consume since item is not owned.");
                showPaymentFailedSheet();
                break;

            case -1:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_DISCONNECTED = " + resultCode.getResponseCode() + " Reason: Play Store service is not connected now - potentially transient state.");
                showPaymentFailedSheet();
                break;

            case -2:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - FEATURE_NOT_SUPPORTED = " + resultCode.getResponseCode() + " Reason: Requested feature is not supported by Play Store on the current device.");
                showPaymentFailedSheet();
                break;

            case -3:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - SERVICE_TIMEOUT = " + resultCode.getResponseCode() + " Reason: The request has reached the maximum timeout before Google Play responds.");
                showPaymentFailedSheet();
                break;

            default:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedSheet();
                break;

        }
    }

    @Override
    public void onConsumeResponse(BillingResult result, String outToken) {
        // Acts only on response code 0. The one-time-purchased flag is cleared, and the toast
        // shown, only when the user is not premium at the time the callback runs. The returned
        // token is not used.
        if (result.getResponseCode() == 0) {
            if (!AppPrefs.isPremiumUser()) {
                AppPrefs.setOnetimePurchased(false);
                Toast.makeText(this, "Product Consumed", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void showExitDialog() {
        // One listener instance handles both buttons; the titles and button texts come from the
        // offer's exit-dialog config.
        QuizDialogListener dialogClickListener = new QuizDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(offer.getModelExitDialog().getTitle())
                .setPositiveButton(offer.getModelExitDialog().getPossitiveBtn(), dialogClickListener)
                .setNegativeButton(offer.getModelExitDialog().getNegativeBtn(), dialogClickListener);
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applied on every resume, because the system can clear these flags while other windows
        // are in front. IMMERSIVE_STICKY lets bars revealed by a swipe hide themselves again.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    public void setLoading(boolean isLoading) {
        // The blur effect and the view's visibility are switched together, so a hidden blur view
        // is never left rendering.
        binding.blurView.setBlurEnabled(isLoading);
        binding.blurView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public final void startBillingConnection() {
        // Disables the buy button while connecting; it is re-enabled by hideProgress in
        // onBillingSetupFinished.
        showProgress();
        // Runs on every call, before the network and Play services checks.
        PurchaseVerifier.syncPurchases(this);
        if (DialogUtils.isNetworkAvailable(this)) {
            if (DialogUtils.isPlayServicesAvailable(this)) {

                // Inside this anonymous listener, "this" is the listener itself, which is why the
                // activity is referred to as ProOffer1Activity.this.
                billingClient.startConnection(new ProductDetailsListener(this) {
                    @Override
                    public void onBillingSetupFinished(BillingResult result) {
                        int responseCode = result.getResponseCode();

                        // Re-enables buy before branching, so every setup result leaves the button
                        // usable.
                        hideProgress();
                        // The network is checked again here, because it can drop between starting
                        // the connection and this callback.
                        if (DialogUtils.isNetworkAvailable(ProOffer1Activity.this)) {

                            switch (responseCode) {
                                case 0:
                                    // Only a successful setup loads SKU details, which is the step
                                    // the buy tap relies on.
                                    queryProductDetails(ProOffer1Activity.this);
                                    break;

                                case 1:
                                    // Purchase canceled
                                    logPurchaseResult("Cancelled", null, null, "BillingSetup - USER_CANCELED = " + responseCode + " Reason: User pressed back or canceled a dialog.");
                                    break;

                                case 2:
                                    // Network error.
                                    logPurchaseResult("Error", null, null, "BillingSetup - SERVICE_UNAVAILABLE = " + responseCode + " Reason: Network connection is down.");
                                    DialogUtils.showMessage(ProOffer1Activity.this, getString(R.string.connect_to_internet), false, "", null, true);
                                    break;

                                case 3:
                                    logPurchaseResult("Error", null, null, "BillingSetup - BILLING_UNAVAILABLE = " + responseCode + " Reason: Billing API version is not supported for the type requested.");
                                    showPaymentFailedSheet();
                                    break;

                                case 4:
                                    logPurchaseResult("Error", null, null, "BillingSetup - ITEM_UNAVAILABLE = " + responseCode + " Reason: Requested product is not available for purchase.");
                                    showPaymentFailedSheet();
                                    break;

                                case 5:
                                    logPurchaseResult("Error", null, null, "BillingSetup - DEVELOPER_ERROR = " + responseCode + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                    showPaymentFailedSheet();
                                    break;

                                case 6:
                                    logPurchaseResult("Error", null, null, "BillingSetup - ERROR = " + responseCode + " Reason: Fatal error during the API action.");
                                    showPaymentFailedSheet();
                                    break;

                                case 7:
                                    logPurchaseResult("Error", null, null, "BillingSetup - ITEM_ALREADY_OWNED = " + responseCode + " Reason: Failure to purchase since item is already owned.");
                                    break;

                                case 8:
                                    logPurchaseResult("Error", null, null, "BillingSetup - ITEM_NOT_OWNED = " + responseCode + " Reason: Failure to consume since item is not owned.");
                                    showPaymentFailedSheet();
                                    break;

                                case -1:
                                    logPurchaseResult("Error", null, null, "BillingSetup - SERVICE_DISCONNECTED = " + responseCode + " Reason: Play Store service is not connected now - potentially transient state.");
                                    showPaymentFailedSheet();
                                    break;

                                case -2:
                                    logPurchaseResult("Error", null, null, "BillingSetup - FEATURE_NOT_SUPPORTED = " + responseCode + " Reason: Requested feature is not supported by Play Store on the current device.");
                                    showPaymentFailedSheet();
                                    break;

                                case -3:
                                    logPurchaseResult("Error", null, null, "BillingSetup - SERVICE_TIMEOUT = " + responseCode + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                    showPaymentFailedSheet();
                                    break;

                                default:
                                    logPurchaseResult("Error", null, null, "BillingSetup - Purchase Error");
                                    showPaymentFailedSheet();
                                    break;

                            }

                        } else {
                            // The ClickHandler here receives the listener, not the activity.
                            DialogUtils.showMessage(ProOffer1Activity.this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this same listener, so a later successful setup queries
                        // the SKU details again.
                        billingClient.startConnection(this);
                    }
                });
            } else {
                // Without Play services a purchase is impossible, so the user is sent on to
                // MainActivity.
                DialogUtils.showMessage(this, getString(R.string.missing_play_services));
                openMainActivity();
            }
        } else {
            // Offline at start: no connection is attempted, and the ClickHandler is bound to the
            // activity.
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new ClickHandler(this));
        }
    }

    /**
     * Static, taking the activity explicitly, so it can be called from inside the anonymous
     * billing listener.
     */
    public static void queryProductDetails(ProOffer1Activity activity) {
        List<String> skuList = new ArrayList<>();
        ModelProButton proButton = activity.offer.getModelProButton();
        // Asks for both the show-price and cut-price SKUs. With no button config the list is empty
        // and a null button goes to the dispatcher.
        if (proButton != null) {
            skuList.add(proButton.getShowPrice());
            skuList.add(proButton.getCutPrice());
        }

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // "inapp" requests one-time products, matching the queryPurchases and consume calls in
        // onClick.
        params.setType("inapp");
        params.setSkusList(new ArrayList<>(skuList));

        // The result goes to CallbackDispatcher together with the activity and the button config
        // it needs.
        activity.billingClient.querySkuDetailsAsync(params.build(), new CallbackDispatcher(activity, proButton));
    }

    /**
     * The exact reverse of showProgress: the spinner is hidden and buy is re-enabled.
     */
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnBuy.setEnabled(true);
        binding.btnBuy.setClickable(true);
    }

    /**
     * Status must be non-null, since equals is called on it. "Success" logs PurchasedSuccess with
     * product and order id; any other status logs PurchasedError, passing errorMsg into
     * trackEvent's OrderId slot. Example: ("Cancelled", null, null, "msg") gives the CleverTap
     * params {Source, Status=Cancelled, OrderId=msg}.
     */
    public final void logPurchaseResult(String status, String productId, String orderidOrErrorMsg, String errorMsg) {
        JSONObject jsonObject = EventParams.createPurchaseEvent("ProOffer1", null, status, productId, errorMsg, "OnetimeOffer", "Yes");
        if (status.equals("Success")) {
            Analytics.logEvent("PurchasedSuccess", jsonObject);
            trackEvent("PurchasedSuccess", status, productId, orderidOrErrorMsg, errorMsg);
        } else {
            Analytics.logEvent("PurchasedError", jsonObject);
            trackEvent("PurchasedError", status, null, errorMsg, null);
        }
    }

    public final void handlePurchase(Purchase purchase) {
        // The expiry is set to the lifetime string for every handled purchase, whether or not the
        // user is already premium.
        AppPrefs.setSubscriptionExpiry(getString(R.string.lifetime));
        // The success analytics and the promo-code property are recorded only when the user is not
        // yet marked premium.
        if (!AppPrefs.isPremiumUser()) {
            logPurchaseResult("Success", purchase.getSku(), purchase.getOrderId(), null);

            String promoCode = AppPrefs.getPromoCode();
            if (promoCode != null) {
                JSONObject userProperties = new JSONObject();
                try {
                    userProperties.put("PromoCode", promoCode);
                    Analytics.setUserProperties(userProperties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Disables buy while the payment is posted; PaymentDetailsCallback receives the API
        // response.
        showProgress();
        ApiRepository apiRepository = PhApplication.instance.getApiRepository();
        ArrayList<PaymentInfo> paymentInfoList = new ArrayList<>();
        // Sends the app's package name with the purchased SKU and its token.
        paymentInfoList.add(new PaymentInfo("ruby.learnruby.learn.coding.programming.development.web.website", purchase.getSku(), purchase.getPurchaseToken()));
        // Guests are sent with an empty user id instead of the current user's id.
        ModelPaymentDetails modelPaymentDetails = new ModelPaymentDetails(paymentInfoList, "android", GuestChecker.isGuest() ? "" : CurrentUserIdProvider.getCurrentUserId());
        apiRepository
                .addPaymentDetails(modelPaymentDetails)
                .enqueue(new PaymentDetailsCallback(this));
    }

    public final void showPaymentFailedSheet() {
        // Builds a bottom sheet that cannot be dismissed by tapping outside or pressing back; it
        // closes only through its own views.
        View view = View.inflate(this, R.layout.bs_payment_failed, null);
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        // The view's parent exists only after setContentView, so this line must stay after it.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(ProOffer1Activity.this.getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        EditText etEmail = view.findViewById(R.id.etEmail);
        ProgressBar pbPaymentFailed = view.findViewById(R.id.pbPaymentFailed);
        Button btnGotIt = view.findViewById(R.id.btnGotIt);

        // A missing or empty login email becomes "".
        String email = TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail()) ? "" : SessionManager.getInstance().getLoginData().getEmail();

        etEmail.setText(email);
        // With no known email, the field is shown for the user to type one and the alternate
        // message is used. Got-it stays disabled until EmailTextWatcher enables it.
        if (TextUtils.isEmpty(email)) {
            btnGotIt.setEnabled(false);
            TextView tvMsg2 = view.findViewById(R.id.tvMsg2);
            tvMsg2.setText(getString(R.string.payment_failed_msg2_with_email));
            etEmail.setVisibility(View.VISIBLE);
            etEmail.addTextChangedListener(new EmailTextWatcher(this, email, btnGotIt));
        }

        // The close icon and the got-it button each get their own listener holding the dialog, so
        // each can close it.
        ivClose.setOnClickListener(new ActionClickListener(this, dialog));
        btnGotIt.setOnClickListener(
                new PaymentSubmitClickListener(this, email, dialog, etEmail, pbPaymentFailed, btnGotIt)
        );

        dialog.setOnShowListener(new OfferDialogShowListener(this));

        // Showing a dialog on a finishing activity can throw, so the sheet is skipped then.
        if (!isFinishing())
            dialog.show();
    }

    /**
     * Disabling buy while busy stops repeated taps from starting a second connection or flow.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnBuy.setEnabled(false);
        binding.btnBuy.setClickable(false);
    }

    /**
     * Billing connection listener of this screen; ClickHandler kind 29 retries the SKU query of
     * the screen it holds.
     */
    public abstract static class ProductDetailsListener implements BillingClientStateListener {
        /**
         * The screen this listener reports to; it is fixed by the constructor.
         */
        public final ProOffer1Activity activity;

        public ProductDetailsListener(ProOffer1Activity activity) {
            this.activity = activity;
        }
    }
}
