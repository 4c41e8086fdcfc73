/*
 * Sells the lifetime plan: it loads the offer from the backend, connects Play Billing, looks up
 * store prices, launches the purchase and sends the bought product to the backend for activation.
 * Control runs fetchLifetimeOffer, then startBillingSetup, then querySkuDetails, which fills
 * skuDetailsMap. The Get Pro click reads that map, and the store reports the outcome to
 * onPurchasesUpdated, which acknowledges each purchase and passes it to handlePurchase.
 * billingResponse, skuDetailsMap and binding are the shared state, so the view must exist before
 * any step runs. Failures go through logPurchaseResult, and most also open the help screen.
 */
package app.pro.payment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelBillingResponse;
import com.torlania.java.models.pro.billing.LifetimeOfferCard;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.settings.NeedHelpActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

import analytics.Analytics;
import base.BaseFragment;
import app.databinding.FragmentProLifetimeBinding;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingClientStateListener;
import app.billing.internal.EventParams;
import app.billing.internal.EventBusHelper;
import com.android.billingclient.api.SkuDetailsParams;
import app.billing.PurchaseVerifier;
import app.callbacks2.PreferenceStore;
import app.common.AppPrefs;
import app.common.DialogUtils;
import app.certificate.CurrentUserIdProvider;
import app.course.ui.GuestChecker;
import app.network.ApiCall;
import app.network.ApiCallback;
import session.SessionManager;

/**
 * The fragment is its own purchase-update listener, handed to the billing client in initView. It
 * is also the consume listener that onClick passes to consumeAsync.
 */
public class LifetimeFragment extends BaseFragment implements PurchasesUpdatedListener, ConsumeResponseListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView and read by every UI step, including the countdown timer and the
     * activation callback.
     */
    public FragmentProLifetimeBinding binding;
    /**
     * Created in initView with this fragment as the purchase listener. startBillingSetup connects
     * it before any price query or purchase flow.
     */
    public BillingClient billingClient;
    /**
     * Offer returned by the backend. It stays null until fetchLifetimeOffer succeeds, and the Get
     * Pro click does nothing while it is null.
     */
    public ModelBillingResponse billingResponse = null;
    /**
     * Only the value 2 is ever assigned. Analytics reports renew as "Yes" for 2 and "No" for any
     * other value.
     */
    public int renewOption = 2;
    /**
     * Countdown that startBillingSetup starts when the offer end still lies ahead. It is cancelled
     * in onDestroy.
     */
    public CountDownTimer offerTimer = null;
    /**
     * Store details keyed by SKU id and filled by querySkuDetails. While the map is empty, the Get
     * Pro click reloads the offer instead of buying.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set here, before any other method touches views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_lifetime, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks stop writing to this fragment's views after
        // destruction. The stored promo code is cleared afterwards.
        if (offerTimer != null) {
            offerTimer.cancel();
        }
        PreferenceStore.putString2("promo.code", null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the layout animation while the fragment is not visible.
        binding.animationView.cancelAnimation();
    }

    @Override
    public void initView() {

        // Fixes the lifetime card width to the dimen_250 dimension and requests a layout so the
        // new width takes effect.
        binding.cardLifetime.getLayoutParams().width =
                (int) getResources().getDimension(R.dimen.dimen_250);
        binding.cardLifetime.requestLayout();
        binding.cardLifetime.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));

        TextView cutPrice = binding.textCutPrice;
        // ORs the strike-through flag into the existing paint flags, so the cut price is drawn
        // crossed out without losing its other flags.
        cutPrice.setPaintFlags(cutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // All three views route to onClick, which tells them apart by identity.
        binding.layoutLifetimeCard.setOnClickListener(this);
        binding.btnGetPro.setOnClickListener(this);
        binding.btnOtherPlans.setOnClickListener(this);

        // Runs before the offer is loaded, so it shows the default button text and hides the timer
        // and price panels.
        refreshPriceUi();

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The billing client reports purchase results back to this fragment's onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, activity, this);
        // Starts loading the offer. The billing connection and the price lookup follow from its
        // success callback.
        fetchLifetimeOffer();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == binding.layoutLifetimeCard) {
            // Selecting the card reselects the only option and redraws the price area.
            renewOption = 2;
            refreshPriceUi();
        } else if (v == binding.btnGetPro) {
            // Only signed-in users can buy; other users are sent to sign-up.
            if (SessionManager.getInstance().isLoggedIn()) {
                // Without a loaded offer there is no SKU to buy, so the click is ignored.
                if(billingResponse == null || billingResponse.getModelPremiumCards() == null) {
                    return;
                }

                // The card's actual-price field holds the SKU id that querySkuDetails also uses as
                // its map key.
                String actualPrice = billingResponse.getModelPremiumCards().getLifetimeCard().getActualPrice();
                // An empty map means the price lookup has not succeeded yet. The offer load and
                // billing connection are then run again instead of launching a flow.
                if (skuDetailsMap.isEmpty()) {
                    fetchLifetimeOffer();
                }
                else {
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsMap.get(actualPrice));
                    BillingFlowParams flowParams = builder.build();

                    // launchBillingFlow only opens the store dialog. The purchase outcome arrives
                    // later in onPurchasesUpdated.
                    BillingResult responseCodeBilling = billingClient.launchBillingFlow(requireActivity(), flowParams);

                    // Code 0 is the billing library's OK result, meaning the flow has started.
                    if (responseCodeBilling.getResponseCode() == 0) {
                        // For a user already marked premium, each owned in-app purchase is
                        // consumed. Every consume result comes back to onConsumeResponse.
                        if (AppPrefs.isPremiumUser()) {
                            // Consume any in-app purchases that are already owned.
                            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(
                                    "inapp");
                            if (purchasesResult.getBillingResult().getResponseCode() == 0) {
                                if (purchasesResult.getPurchasesList() != null && !purchasesResult.getPurchasesList().isEmpty()) {
                                    for (Purchase purchase: purchasesResult.getPurchasesList()) {
                                        String purchaseToken = purchase.getPurchaseToken();
                                        // A purchase without a token cannot be consumed, so the
                                        // loop stops with an exception.
                                        if (purchaseToken == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        ConsumeParams.Builder consumeParams =
                                                ConsumeParams.newBuilder();
                                        consumeParams.setPurchaseToken(purchaseToken);

                                        billingClient.consumeAsync(consumeParams.build(), this);

                                    }
                                }
                            }
                        }

                        // This "Purchase" event marks the flow launch, not a completed payment.
                        // Completed payments are logged through handlePurchase.
                        String renew = (renewOption == 2) ? "Yes" : "No";
                        JSONObject jsonObject = EventParams.createPurchaseEvent(getTrackingInfo().source,getTrackingInfo().flavor, "Success", actualPrice, null, getTrackingInfo().userType, renew);
                        // The language is added only when the launch info carries one.
                        if (!TextUtils.isEmpty(getTrackingInfo().language))
                            EventParams.addLanguage(jsonObject, getTrackingInfo().language);
                        Analytics.logEvent("Purchase", jsonObject);
                        sendPurchaseAnalytics("Purchase", "Success", actualPrice, null, null);
                    }
                    else
                    {
                        // A failed launch logs the code and the debug message, then sends the user
                        // to help.
                        logPurchaseResult("Error", null, null,
                                "In App - ERROR = " + responseCodeBilling.getResponseCode() +
                                        " Reason: " + responseCodeBilling.getDebugMessage());
                        openNeedHelp();
                    }

                }
            } else {
                Intent intent = new Intent(activity, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "Certificate");
                startActivity(intent);
            }
        } else if (v == binding.btnOtherPlans) {
            // Posting kind 501 on the default bus leaves the switch to other plans to whichever
            // subscriber receives it.
            EventBus.getDefault().post(EventBusHelper.create(501
                    , null));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Resets the price area: it hides the timer and price info and restores the card elevation.
     * When an offer is loaded, it shows the offer button text and shows the timer if the offer end
     * still lies ahead. For example, at 1,000 s against an offer timer of 4,600 s the timer shows;
     * at 4,600 s or later it stays hidden. Price info is shown again only by querySkuDetails.
     */
    public final void refreshPriceUi() {
        int elevation = getResources().getDimensionPixelSize(R.dimen.dimen_02);
        int translationZ = getResources().getDimensionPixelSize(R.dimen.dimen_03);
        binding.layoutTimer.setVisibility(View.GONE);
        binding.layoutPriceInfo.setVisibility(View.GONE);
        binding.cardLifetime.setCardElevation(elevation);
        binding.cardLifetime.setTranslationZ(translationZ);
        if (billingResponse == null) {
            binding.btnGetPro.setText(R.string.get_lifetime_pro);
        } else {
            // Assumes the premium cards and the lifetime card are present whenever an offer is
            // loaded.
            binding.btnGetPro.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getButtonText());
            if (DialogUtils.getCurrentTimeSeconds() < billingResponse.getModelPremiumCards().getLifetimeCard().getOfferTimer()) {
                binding.layoutTimer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the lifetime offer from the backend and, on success, hands over to startBillingSetup.
     * A signed-in premium user skips the offer and goes straight to the pro screen. Each offline
     * or error path shows a dialog, and the no-network dialog retries this method.
     */
    public final void fetchLifetimeOffer() {
        if (AppPrefs.isPremiumUser() && SessionManager.getInstance().isLoggedIn()) {
            activity.openProScreen("ProLifeTime", null, "Normal", null);
            activity.finish();
            return;
        }

        // The loader stays up until hideLoader runs, either from the billing setup callback or
        // from the request failure.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.INVISIBLE);

        PurchaseVerifier.syncPurchases(activity);

        if (DialogUtils.isNetworkAvailable(activity)) {
            if (DialogUtils.isPlayServicesAvailable(activity)) {
                // The offer request is keyed by the stored individual course name (empty when
                // unset) and by the trial-period flag.
                PhApplication.instance.getApiRepository()
                        .fetchBillingLifetimeOfferIndiApp(
                                AppPrefs.getPreferences().getString("get.individual.app.course.name", ""),
                                AppPrefs.isTrialPeriodEnabled())
                        .enqueue(new ApiCallback<ModelBillingResponse>() {

                            @Override
                            public void onFailure(@NonNull ApiCall<ModelBillingResponse> call,
                                                  @NonNull Throwable t) {
                                // On a network failure the loader is hidden and a generic error
                                // dialog is shown, with no retry.
                                hideLoader();

                                t.printStackTrace();
                                DialogUtils.showMessage(activity,
                                        activity.getString(R.string.msg_error), false, "", null, true);
                            }

                            @Override
                            public void onResponse(@NonNull ApiCall<ModelBillingResponse> call,
                                                   @NonNull Response<ModelBillingResponse> response) {
                                if (response.isSuccessful()) {
                                    // The body is stored before startBillingSetup, which returns
                                    // early if it is null.
                                    billingResponse = response.body();
                                    startBillingSetup();
                                } else {
                                    // The HTTP status code is logged as text, then the generic
                                    // error dialog is shown.
                                    PhApplication.instance.crashlytics.log(
                                            "" + response.raw().code());

                                    DialogUtils.showMessage(activity,
                                            activity.getString(R.string.msg_error), false, "", null, true);
                                }
                            }
                        });
            } else {
                // Billing needs Play services, so without them the activity is closed after a
                // toast.
                DialogUtils.showToast(activity, getString(R.string.missing_play_services));

                activity.finish();
            }
        } else {
            // Retrying from the offline dialog calls this method again.
            DialogUtils.showMessage(activity,
                    getString(R.string.connect_to_internet),
                    true, "",
                    v -> fetchLifetimeOffer(), true);
        }
    }

    /**
     * Applies the loaded offer to the screen, starts the countdown if the offer is still running,
     * then connects billing. Only a successful connection goes on to querySkuDetails. Every other
     * result code is logged, and most of them send the user to help.
     */
    public final void startBillingSetup() {

        if(billingResponse == null)
            return;

        if (billingResponse.getModelPremiumCards() != null &&
                billingResponse.getModelPremiumCards().getLifetimeCard() != null)
            binding.textBestValue.setText(
                    billingResponse.getModelPremiumCards().getLifetimeCard().getBestValueBadgeText());

        // The offer end is compared with the current time in seconds. For example, 3,723 s left
        // becomes 3,723,000 ms, counted down in 1,000 ms ticks.
        if (DialogUtils.getCurrentTimeSeconds() < billingResponse.getModelPremiumCards().getLifetimeCard().getOfferTimer()) {
            long timeLeftSeconds = billingResponse.getModelPremiumCards().getLifetimeCard().getOfferTimer() - DialogUtils.getCurrentTimeSeconds();
            long timeLeftMillis = (timeLeftSeconds * 1000);
            binding.layoutTimer.setVisibility(View.VISIBLE);
            offerTimer = new OfferCountDownTimer(this, timeLeftMillis, 1000);
            offerTimer.start();
        } else {
            binding.layoutTimer.setVisibility(View.GONE);
        }
        // The button and offer text come from the lifetime card. querySkuDetails later replaces
        // the button text with one that includes the store price.
        binding.btnGetPro.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getButtonText());
        binding.textOffer.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getOffferText());

        // Checking for Internet connectivity.
        if (DialogUtils.isNetworkAvailable(activity)) {
            // The connection is asynchronous, and its result drives the switch below.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();

                    // The loader is hidden for every setup result, before the code is examined.
                    hideLoader();

                    // The network is checked again because it may have dropped during setup. When
                    // offline, the dialog retries the whole setup.
                    if (DialogUtils.isNetworkAvailable(activity))
                    {
                        // The codes are the billing library's response codes, as named in each log
                        // text.
                        switch (responseCode)
                        {
                            case 3:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - BILLING_UNAVAILABLE = " + responseCode +
                                                " Reason: Billing API version is not supported for the type requested.");
                                openNeedHelp();
                                break;

                            case 5:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - DEVELOPER_ERROR = " + responseCode +
                                                " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                openNeedHelp();
                                break;

                            case 6:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - ERROR = " + responseCode +
                                                " Reason: Fatal error during the API action.");
                                openNeedHelp();
                                break;

                            case -2:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - FEATURE_NOT_SUPPORTED = " + responseCode +
                                                " Reason: Requested feature is not supported by Play Store on the current device.");
                                openNeedHelp();
                                break;

                            // Already owned is logged, but the help screen is not opened.
                            case 7:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - ITEM_ALREADY_OWNED = " + responseCode +
                                                " Reason: Failure to purchase since item is already owned.");
                                break;

                            case 8:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - ITEM_NOT_OWNED = " + responseCode +
                                                " Reason: Failure to consume since item is not owned.");
                                openNeedHelp();
                                break;

                            case 4:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - ITEM_UNAVAILABLE = " + responseCode +
                                                " Reason: Requested product is not available for purchase.");
                                openNeedHelp();
                                break;

                            // Only an OK connection leads to the SKU price lookup.
                            case 0:
                                querySkuDetails(LifetimeFragment.this);
                                break;

                            case -1:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - SERVICE_DISCONNECTED = " + responseCode +
                                                " Reason: Play Store service is not connected now - potentially transient state.");
                                openNeedHelp();
                                break;

                            // Service unavailable shows the offline dialog without a retry action.
                            case 2:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - SERVICE_UNAVAILABLE = " + responseCode +
                                                " Reason: Network connection is down.");
                                DialogUtils.showMessage(activity,
                                        getString(R.string.connect_to_internet),
                                        false, "", null, true);
                                break;

                            case -3:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - SERVICE_TIMEOUT = " + responseCode +
                                                " Reason: The request has reached the maximum timeout before Google Play responds.");
                                openNeedHelp();
                                break;

                            // A cancel is logged as "Cancelled" rather than "Error", and no help
                            // screen opens.
                            case 1:
                                logPurchaseResult("Cancelled", null, null,
                                        "BillingSetup - USER_CANCELED = " + responseCode +
                                                " Reason: User pressed back or canceled a dialog.");
                                break;

                            default:
                                logPurchaseResult("Error", null, null,
                                        "BillingSetup - Purchase Error");
                                openNeedHelp();
                        }
                    } else {
                        DialogUtils.showMessage(activity,
                                getString(R.string.connect_to_internet),
                                true, "",
                                v -> startBillingSetup(), true);
                    }
                }

                // Reconnects with this same listener, so a later OK result runs querySkuDetails
                // again.
                @Override
                public void onBillingServiceDisconnected() {
                    // InApp billing service disconnected.
                    billingClient.startConnection(this);
                }
            });
        } else {
            // When offline before connecting, the retry restarts from fetchLifetimeOffer rather
            // than from this method.
            DialogUtils.showMessage(activity,
                    getString(R.string.connect_to_internet),
                    true, "",
                    v -> {
                        fetchLifetimeOffer();
                    },
                    true);
        }
    }

    /**
     * Asks the store for in-app details of the card's actual and cut SKUs. Each returned entry is
     * stored in skuDetailsMap, which enables buying in onClick. The entry for the actual SKU also
     * puts its localised price on the button and shows the price info. billingResponse must be
     * non-null, as it is when this is called from the setup callback.
     */
    public static void querySkuDetails(LifetimeFragment fragment) {
        if (fragment.billingResponse.getModelPremiumCards() != null) {
            List<String> skuList = new ArrayList<>();

            LifetimeOfferCard lifetimeOfferCard = fragment.billingResponse.getModelPremiumCards().getLifetimeCard();
            // With no lifetime card the list stays empty, and the request is still sent with no
            // SKUs.
            if (lifetimeOfferCard != null) {
                skuList.add(lifetimeOfferCard.getActualPrice());
                skuList.add(lifetimeOfferCard.getCutPrice());

                fragment.binding.textDiscount.setText(lifetimeOfferCard.getDiscountText());
            }

            List<String> finalSkuList = new ArrayList<>(skuList);

            SkuDetailsParams.Builder skuRequest = SkuDetailsParams.newBuilder();
            skuRequest.setType("inapp");
            skuRequest.setSkusList(finalSkuList);
            fragment.billingClient.querySkuDetailsAsync(
                    skuRequest.build(),
                    (billingResult, detailsList) -> {
                        // Only an OK code with a non-null list fills the map. Anything else is
                        // logged and opens help.
                        if (billingResult.getResponseCode() == 0 && detailsList != null) {
                            for (SkuDetails skuDetails : detailsList) {
                                if (lifetimeOfferCard != null
                                        && lifetimeOfferCard.getActualPrice().equals(skuDetails.getSku())) {
                                    // For example, a store price of "$9.99" makes the button read
                                    // the get-lifetime-pro string followed by " @ $9.99".
                                    fragment.binding.btnGetPro.setText(
                                            fragment.getString(R.string.get_lifetime_pro) + " @ " + skuDetails.getPrice());
                                    fragment.binding.layoutPriceInfo.setVisibility(View.VISIBLE);
                                }

                                // Cut-price details are stored too, although buying only looks up
                                // the actual SKU.
                                fragment.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                            }
                        } else {
                            fragment.logPurchaseResult("Error", null, null,
                                    "querySkuDetailsAsync Error - responseCode = " +
                                            billingResult.getResponseCode() + " Error: " +
                                            "Response is null");

                            fragment.openNeedHelp();
                        }
                    });
        }
    }

    /**
     * Handle IAB callback.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                                   @Nullable List<Purchase> purchases) {
        // The result of the purchase flow started in onClick arrives here. Error codes are logged
        // as in setup. Only code 0 processes purchases, and only those in PURCHASED state.
        int responseCode = billingResult.getResponseCode();

        switch (responseCode) {
            case 3:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - BILLING_UNAVAILABLE = " +
                                responseCode + " Reason: Billing API version is not supported for the type requested.");
                openNeedHelp();
                break;

            case 5:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - DEVELOPER_ERROR = " +
                                responseCode + " Reason: Invalid arguments provided to the API. " +
                                "Application not correctly signed or set up for In-app Billing in Google Play.");
                openNeedHelp();
                break;

            case 6:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - ERROR = " +
                                responseCode + " Reason: Fatal error during the API action.");
                openNeedHelp();
                break;

            case -2:
                logPurchaseResult("Error", null, null, "onPurchasesUpdated - " +
                        "FEATURE_NOT_SUPPORTED = " +
                        responseCode + " Reason: Requested feature is not supported by Play Store" +
                        " on the current device.");
                openNeedHelp();
                break;

            case 7:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - ITEM_ALREADY_OWNED = " +
                                responseCode + " Reason: Failure to purchase since item is already owned.");
                break;

            case 8:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - ITEM_NOT_OWNED = " +
                                responseCode + " Reason: Failure to consume since item is not owned.");
                openNeedHelp();
                break;

            case 4:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - ITEM_UNAVAILABLE = " +
                                responseCode + " Reason: Requested product is not available for purchase.");
                openNeedHelp();
                break;

            case -1:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - SERVICE_DISCONNECTED = " +
                                responseCode + " Reason: Play Store service is not connected now - potentially transient state.");
                openNeedHelp();
                break;

            case 2:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - SERVICE_UNAVAILABLE = " +
                                responseCode + " Reason: Network connection is down.");
                DialogUtils.showMessage(activity,
                        getString(R.string.connect_to_internet),
                        false, "", null, true);
                break;

            case -3:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - SERVICE_TIMEOUT = " +
                                responseCode + " Reason: The request has reached the maximum timeout before Google Play responds.");
                openNeedHelp();
                break;

            case 0:
                // An OK code with a null list does nothing.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Pending or null entries are skipped, so only completed purchases are
                        // acknowledged and activated.
                        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }
                        // An unacknowledged purchase is acknowledged first and activated only when
                        // the acknowledgement returns OK. An already acknowledged purchase goes
                        // straight to activation.
                        if (!purchase.isAcknowledged()) {
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams.Builder acknowledgeParams =
                                    AcknowledgePurchaseParams.newBuilder();
                            acknowledgeParams.setPurchaseToken(purchaseToken);

                            billingClient.acknowledgePurchase(acknowledgeParams.build(), acknowledgeResult -> {
                                if (acknowledgeResult.getResponseCode() == 0) {
                                    handlePurchase(purchase);
                                }
                            });
                        } else {
                            handlePurchase(purchase);
                        }
                    }

                    // ProUser is set whenever the list is non-null, even if every entry was
                    // skipped above.
                    JSONObject superProperties = new JSONObject();
                    try {
                        superProperties.put("ProUser", "TRUE");
                        Analytics.setUserProperties(superProperties);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;

            case 1:
                // Handle an error caused by a user cancelling the purchase flow.
                if (purchases != null) {
                    logPurchaseResult("Cancelled", null, null,
                            "onPurchasesUpdated - USER_CANCELED = " +
                                    responseCode + " Reason: User pressed back or canceled a dialog.");
                }
                break;

            default:
                logPurchaseResult("Error", null, null,
                        "onPurchasesUpdated - Purchase Error");
                openNeedHelp();
        }
    }

    /**
     * Runs for each consume request made in onClick. On OK, nothing changes for a user still
     * marked premium. Otherwise the promo flag is cleared and a toast confirms the consumption.
     */
    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult,
                                  @NonNull String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            if (AppPrefs.isPremiumUser())
                return;

            AppPrefs.setPromoUser(false);

            if (activity != null) {
                Toast.makeText(activity, "Product Consumed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Records a completed lifetime purchase and sends it to the backend for activation;
     * CoursePriceCallback handles the reply. The expiry is set to the lifetime string first, so it
     * is stored even if activation later fails.
     */
    public final void handlePurchase(Purchase purchase) {
        AppPrefs.setSubscriptionExpiry(getString(R.string.lifetime));

        // Success analytics and the promo-code property are sent only for a user not yet marked
        // premium.
        if (!AppPrefs.isPremiumUser()) {
            logPurchaseResult("Success", purchase.getSku(), purchase.getOrderId(), null);

            String promo = AppPrefs.getPromoCode();
            if (promo != null) {
                JSONObject superProperties = new JSONObject();
                try {
                    superProperties.put("PromoCode", promo);
                    Analytics.setUserProperties(superProperties);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        // The loader covers the screen until CoursePriceCallback hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.INVISIBLE);

        ApiRepository apiRepository = PhApplication.instance.getApiRepository();
        final ArrayList<PaymentInfo> paymentInfoList = new ArrayList<>();
        // The single payment entry carries the app package, the purchased SKU and its token.
        paymentInfoList.add(
                new PaymentInfo(
                        "ruby.learnruby.learn.coding.programming.development.web.website",
                        purchase.getSku(),
                        purchase.getPurchaseToken()));
        // Guests send an empty user id; signed-in users send their current id.
        ModelPaymentDetails modelPaymentDetails =
                new ModelPaymentDetails(
                        paymentInfoList,
                        "android",
                        (GuestChecker.isGuest())
                                ? ""
                                : CurrentUserIdProvider.getCurrentUserId(),
                        11);

        apiRepository.individualCourseActivate(modelPaymentDetails)
                .enqueue(new CoursePriceCallback(this));

    }

    /**
     * Undoes the loader state set by fetchLifetimeOffer and handlePurchase.
     */
    public void hideLoader() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    public final void openNeedHelp() {
        // Billing and network callbacks may arrive after the fragment has left the screen, and
        // starting an activity from a detached fragment throws. So help opens only while the
        // fragment is attached and visible.
        if (isAdded() && isVisible()) {
            Intent intent = new Intent(activity, NeedHelpActivity.class);
            startActivity(intent);
        }
    }

    public final void logPurchaseResult(String status, String productId,
                                   String orderId, String error) {
        // Only the "Success" status goes to the success event with product and order ids. Any
        // other status, including "Cancelled", goes to the error event.
        String renew = (renewOption == 2) ? "Yes" : "No";
        JSONObject jsonObject = EventParams.createPurchaseEvent(getTrackingInfo().source,
                getTrackingInfo().flavor, status,
                productId, error, getTrackingInfo().userType, renew);
        if (!TextUtils.isEmpty(getTrackingInfo().language))
            EventParams.addLanguage(jsonObject, getTrackingInfo().language);
        if (status.equals("Success")) {
            Analytics.logEvent("PurchasedSuccess", jsonObject);
            sendPurchaseAnalytics("PurchasedSuccess", status, productId, orderId, error);
        } else {
            Analytics.logEvent("PurchasedError", jsonObject);
            sendPurchaseAnalytics("PurchasedError", status, null, error, null);
        }
    }

    /**
     * Sends a second copy of the event to the application's analytics client, named "rubyFlavor"
     * plus the event name. Optional keys are added only when non-empty, so null and "" values are
     * left out of the map.
     */
    public final void sendPurchaseAnalytics(String event, String status, String productId, String orderId, String error) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Source", getTrackingInfo().source);
        map.put("Status", status);
        if (!TextUtils.isEmpty(productId))
            map.put("ProductId", productId);
        if (!TextUtils.isEmpty(orderId))
            map.put("OrderId", orderId);
        if (!TextUtils.isEmpty(error))
            map.put("Error", error);
        if (!TextUtils.isEmpty(getTrackingInfo().language))
            map.put("Language", getTrackingInfo().language);
        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavor" + event, map);
    }

    /**
     * Precondition: the host activity must be ProActivityV2, or this cast throws. Every analytics
     * call in this fragment depends on it.
     */
    public final AnalyticsInfo getTrackingInfo() {
        return ((ProActivityV2) activity).launchInfo;
    }

    /**
     * Billing connection listener of this fragment; ClickHandler kind 26 retries the SKU query of
     * the fragment it holds.
     */
    public abstract static class SkuDetailsListener implements BillingClientStateListener {
        public final LifetimeFragment fragment;

        /**
         * Keeps the fragment given at construction for subclasses, which supply the connection
         * callbacks.
         */
        public SkuDetailsListener(LifetimeFragment fragment) {
            this.fragment = fragment;
        }
    }
}
