/*
 * Routes many unrelated callbacks through one object: each constructor records a kind code plus a
 * target and an argument, and each callback method casts those two fields back to the types its
 * kind expects and forwards the event. Program-list taps start ProgramDetailActivity, Google Play
 * Billing replies fill price labels, log errors or pass acknowledged purchases on, and a Realm
 * transaction recomputes per-language progress. The remaining kinds forward player-listener
 * events, Remote Config results or a report send to other objects. The three fields are final and
 * set once, so a callback is only valid on a dispatcher built by the constructor of the matching
 * kind.
 */
package app.callbacks;

import android.content.Intent;
import android.text.Html;
import android.util.SparseArray;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.pro.ModelProButton;
import com.torlania.java.models.pro.billing.LifetimeOfferCard;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.notification.NotificationHelper;
import com.torlania.java.modules.notification.TransparentActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.q_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import g5.c0_2;
import g5.d0_2;

import h5.u_2;

import io.realm.RealmQuery;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.data.realm.LanguageRepository;
import app.course.ui.RealmQueryUtil;
import app.format.LabelConcat;
import app.util.OnIndexChangedListener;
import app.pro.payment.LifetimeFragment;
import session.SessionManager;
import app.settings.LocalSettings;
import app.text.StringConcat;
import app.common.AppPrefs;
import app.common.DialogUtils;

import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class CallbackDispatcher implements d3.g_2, u8.d, com.android.billingclient.api.SkuDetailsResponseListener, com.android.billingclient.api.AcknowledgePurchaseResponseListener, io.realm.Realm.Transaction, d5.a_2.a_3,
        w6.n_2.a_2, w6.n_2.b_2, gb.a_2.a_3, OnIndexChangedListener, com.google.android.gms.tasks.Continuation {
    /**
     * Kind code, 0 to 27, set by the constructor. onIndexChanged, onSkuDetailsResponse,
     * onAcknowledgePurchaseResponse and a(Object) switch on it, and their default branch takes
     * every kind not listed. So an instance reaching the wrong callback fails with
     * ClassCastException at the first cast. The other callbacks do not read it at all.
     */
    public final int kind;
    /**
     * Object the callback acts on, such as an activity, fragment, repository or library object,
     * whose type depends on the kind.
     */
    public final Object target;
    /**
     * Second captured value, such as a list, adapter, purchase, offer card, config or event
     * payload, also typed by kind and never reassigned.
     */
    public final Object argument;

    /**
     * Ignores the kind and assumes the kind 26 constructor: passes the captured completion source,
     * the report with its session id and the failure to DataTransportCrashlyticsReportSender.b.
     */
    @Override
    public void c(Exception exc) {
        DataTransportCrashlyticsReportSender.b((u8.e_2) target, (CrashlyticsReportWithSessionId) argument, exc);
    }

    /**
     * Kind 0: a tap in the category fragment opens the detail screen for the tapped category row.
     */
    public CallbackDispatcher(ProgramCategoryFragment programCategoryFragment, ProgramCategoryAdapter programCategoryAdapter) {
        this.kind = 0;
        this.target = programCategoryFragment;
        this.argument = programCategoryAdapter;
    }

    /**
     * Handles a tap at position i for kinds 0, 1 and 2, using i as an index into the captured list
     * or adapter rows. An i outside that list throws IndexOutOfBoundsException before any activity
     * starts. All three branches build an explicit Intent for ProgramDetailActivity and start it
     * from the target.
     */
    @Override
    public final void onIndexChanged(int i) {
        switch (this.kind) {
            case 0:
                ProgramCategoryFragment programCategoryFragment = (ProgramCategoryFragment) this.target;
                ProgramCategoryAdapter programCategoryAdapter = (ProgramCategoryAdapter) this.argument;
                Intent intent = new Intent(programCategoryFragment.activity, (Class<?>) ProgramDetailActivity.class);
                // The value sent under "languageId" is the view model's position field.
                intent.putExtra("languageId", programCategoryFragment.viewModel.position);
                intent.putExtra("language", programCategoryFragment.viewModel.getLanguageName());
                // The category is read from the adapter row at the tapped index, so the adapter's
                // arrayList must still hold the rows the user saw.
                intent.putExtra("category", programCategoryAdapter.arrayList.get(i).getCategory());
                programCategoryFragment.startActivity(intent);
                return;
            case 1:
                SearchProgramActivity searchProgramActivity = (SearchProgramActivity) this.target;
                List list = (List) this.argument;
                Intent intent2 = new Intent(searchProgramActivity, (Class<?>) ProgramDetailActivity.class);
                intent2.putExtra("languageId", searchProgramActivity.languageId);
                intent2.putExtra("language", searchProgramActivity.language);
                // In kind 1 the captured list is indexed directly and cast to ModelProgram, so its
                // elements must be programs.
                ModelProgram modelProgram = (ModelProgram) list.get(i);
                intent2.putExtra("category", modelProgram.getCategory());
                // Only the search-result path adds the program name and skip=true, which the
                // detail screen gets in addition to the three extras the category paths send.
                intent2.putExtra("program.name", modelProgram.getName());
                intent2.putExtra("skip", true);
                searchProgramActivity.startActivity(intent2);
                return;
            // Reached by kind 2: the same category extras as kind 0, but language id and name come
            // from the search activity's own fields.
            default:
                SearchProgramActivity searchProgramActivity2 = (SearchProgramActivity) this.target;
                ProgramCategoryAdapter programCategoryAdapter2 = (ProgramCategoryAdapter) this.argument;
                Intent intent3 = new Intent(searchProgramActivity2, (Class<?>) ProgramDetailActivity.class);
                intent3.putExtra("languageId", searchProgramActivity2.languageId);
                intent3.putExtra("language", searchProgramActivity2.language);
                intent3.putExtra("category", programCategoryAdapter2.arrayList.get(i).getCategory());
                searchProgramActivity2.startActivity(intent3);
                return;
        }
    }

    /**
     * Kind 1: a tap on a program in a search result list.
     */
    public CallbackDispatcher(SearchProgramActivity searchProgramActivity, List list) {
        this.kind = 1;
        this.target = searchProgramActivity;
        this.argument = list;
    }

    /**
     * Kind 2: a tap on a category row shown inside the search screen.
     */
    public CallbackDispatcher(SearchProgramActivity searchProgramActivity, ProgramCategoryAdapter programCategoryAdapter) {
        this.kind = 2;
        this.target = searchProgramActivity;
        this.argument = programCategoryAdapter;
    }

    /**
     * Kind 3: the Remote Config result handled by b(Object).
     */
    public CallbackDispatcher(TransparentActivity transparentActivity, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.kind = 3;
        this.target = transparentActivity;
        this.argument = remoteConfig;
    }

    /**
     * Ignores both the kind and its parameter and assumes kind 3. It activates the config, reads
     * the "n_hack_data" string and parses it as a notification JSON object. The show time sits at
     * data.message.<type>.show_time, where <type> is the object's own top-level "type" string. For
     * example, with type "a" the path is data.message.a.show_time, and a value of 500 against a
     * current time of 400 means the notification is stored. Bad JSON or any missing key throws,
     * lands in the catch below, and nothing is stored or dispatched.
     */
    @Override
    public final void b(Object obj) {
        TransparentActivity transparentActivity = (TransparentActivity) this.target;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.argument;
        remoteConfig.activate();
        String json = remoteConfig.getString("n_hack_data");
        try {
            JSONObject notification = new JSONObject(json);
            // Notifications whose show time is still ahead are stored, the rest are handled right away
            if (notification.getJSONObject("data").getJSONObject("message").getJSONObject(notification.getString("type")).getLong("show_time") > DialogUtils.getCurrentTimeSeconds()) {
                NotificationHelper.saveNotification(transparentActivity.getApplicationContext(), notification.toString());
            } else {
                NotificationHelper.dispatchNotificationJson(transparentActivity.getApplicationContext(), notification.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 4: the onboarding price check handled in onSkuDetailsResponse.
     */
    public CallbackDispatcher(OnBoardingActivity onBoardingActivity, LifetimeOfferCard lifetimeOfferCard) {
        this.kind = 4;
        this.target = onBoardingActivity;
        this.argument = lifetimeOfferCard;
    }

    /**
     * Kinds 5, 7, 9, 11 and 13 capture a Purchase for onAcknowledgePurchaseResponse. Kinds 6, 8,
     * 10 and 12 capture an offer card or button for onSkuDetailsResponse.
     */
    public CallbackDispatcher(CleverTapOfferActivity cleverTapOfferActivity, Purchase purchase) {
        this.kind = 5;
        this.target = cleverTapOfferActivity;
        this.argument = purchase;
    }

    public CallbackDispatcher(CleverTapOfferActivity cleverTapOfferActivity, com.torlania.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard) {
        this.kind = 6;
        this.target = cleverTapOfferActivity;
        this.argument = lifetimeOfferCard;
    }

    public CallbackDispatcher(LifetimeOfferActivity lifetimeOfferActivity, Purchase purchase) {
        this.kind = 7;
        this.target = lifetimeOfferActivity;
        this.argument = purchase;
    }

    public CallbackDispatcher(LifetimeOfferActivity lifetimeOfferActivity, com.torlania.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard) {
        this.kind = 8;
        this.target = lifetimeOfferActivity;
        this.argument = lifetimeOfferCard;
    }

    public CallbackDispatcher(LifetimeFragment lifetimeFragment, Purchase purchase) {
        this.kind = 9;
        this.target = lifetimeFragment;
        this.argument = purchase;
    }

    public CallbackDispatcher(LifetimeFragment lifetimeFragment, LifetimeOfferCard lifetimeOfferCard) {
        this.kind = 10;
        this.target = lifetimeFragment;
        this.argument = lifetimeOfferCard;
    }

    public CallbackDispatcher(ProOffer1Activity proOffer1Activity, Purchase purchase) {
        this.kind = 11;
        this.target = proOffer1Activity;
        this.argument = purchase;
    }

    public CallbackDispatcher(ProOffer1Activity proOffer1Activity, ModelProButton modelProButton) {
        this.kind = 12;
        this.target = proOffer1Activity;
        this.argument = modelProButton;
    }

    public CallbackDispatcher(ScratchCardOfferActivity scratchCardOfferActivity, Purchase purchase) {
        this.kind = 13;
        this.target = scratchCardOfferActivity;
        this.argument = purchase;
    }

    /**
     * Kind 14: the Realm transaction in execute, which fills the given list.
     */
    public CallbackDispatcher(LanguageRepository languageRepository, List list) {
        this.kind = 14;
        this.target = languageRepository;
        this.argument = list;
    }

    /**
     * Kind 15: used only by i().
     */
    public CallbackDispatcher(b5.d store, x4.i_2 transportContext) {
        this.kind = 15;
        this.target = store;
        this.argument = transportContext;
    }

    /**
     * Kind 16 and the eventTime kinds 17, 18 and 20 to 24 are used by a(Object). Kind 19 is used
     * by j.
     */
    public CallbackDispatcher(c0_2 playbackInfo, t6.g_2 trackSelections) {
        this.kind = 16;
        this.target = playbackInfo;
        this.argument = trackSelections;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, Metadata metadata) {
        this.kind = 17;
        this.target = eventTime;
        this.argument = metadata;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, i5.c_2 audioAttributes) {
        this.kind = 18;
        this.target = eventTime;
        this.argument = audioAttributes;
    }

    public CallbackDispatcher(h5.t_2 collector, q_2 player) {
        this.kind = 19;
        this.target = collector;
        this.argument = player;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, PlaybackException playbackException) {
        this.kind = 20;
        this.target = eventTime;
        this.argument = playbackException;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, List list) {
        this.kind = 21;
        this.target = eventTime;
        this.argument = list;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, x6.n_2 videoSize) {
        this.kind = 22;
        this.target = eventTime;
        this.argument = videoSize;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, d0_2 parameters) {
        this.kind = 23;
        this.target = eventTime;
        this.argument = parameters;
    }

    public CallbackDispatcher(u_2.a_2 eventTime, q_2.b_2 commands) {
        this.kind = 24;
        this.target = eventTime;
        this.argument = commands;
    }

    /**
     * Kind 25: g() forwards each value to both captured listeners.
     */
    public CallbackDispatcher(gb.a_2.a_3 first, gb.a_2.a_3 second) {
        this.kind = 25;
        this.target = first;
        this.argument = second;
    }

    /**
     * Kind 26: c(Exception).
     */
    public CallbackDispatcher(u8.e_2 completionSource, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId) {
        this.kind = 26;
        this.target = completionSource;
        this.argument = crashlyticsReportWithSessionId;
    }

    /**
     * Kind 27: then(Task), which records the fetch outcome with this date.
     */
    public CallbackDispatcher(com.google.firebase.remoteconfig.internal.c_2 fetchHandler, Date date) {
        this.kind = 27;
        this.target = fetchHandler;
        this.argument = date;
    }

    /**
     * Handles a SKU details reply for kinds 4, 6, 8, 10 and the default 12. Response codes are the
     * Play Billing BillingResponseCode values, with 0 meaning OK. Kinds 6, 8, 10 and 12 test for a
     * null or empty list before the code. So an error code with no SKUs, for example 2 with an
     * empty list, is reported only as the generic "In App - Purchase Error", with no reconnect and
     * no dialog.
     */
    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List list) {
        switch (this.kind) {
            case 4:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                LifetimeOfferCard lifetimeOfferCard = (LifetimeOfferCard) this.argument;
                // Kind 4 drops any non-OK result silently, before the list is looked at. After
                // that, a null list moves on to the next screen.
                if (billingResult.getResponseCode() != 0) {
                    return;
                }
                if (list == null) {
                    onBoardingActivity.openNextScreen();
                    return;
                }
                // Each SKU is checked in list order, and a match on the card's cut-price SKU turns
                // the trial off and records the SKU's currency code.
                for (int i = 0; i < list.size(); i++) {
                    String sku = ((SkuDetails) list.get(i)).getSku();
                    SkuDetails skuDetails = (SkuDetails) list.get(i);
                    // contains is a substring test on the activity's currencyCode string, so the
                    // match holds whenever the price's currency code appears anywhere in it. A
                    // null card skips every match.
                    if (lifetimeOfferCard != null && sku.equals(lifetimeOfferCard.getCutPrice()) && onBoardingActivity.currencyCode.contains(skuDetails.getPriceCurrencyCode())) {
                        LocalSettings.putBoolean("is.trial.period.enable", false);
                        String optString = skuDetails.getPriceCurrencyCode();
                        AppPrefs.getPreferences().edit().putString("current_country", optString).apply();
                        // When several SKUs match, this runs once per match, and fetchExtraProData
                        // is called each time.
                        onBoardingActivity.fetchExtraProData();
                    }
                }
                // An empty OK list still leads on when currencyCode contains INR, and INR is then
                // stored as the current country. An empty list without INR, or a list where
                // nothing matched, keeps the trial (AppPrefs's default) and leads on the same way.
                if (list.size() == 0 && onBoardingActivity.currencyCode.contains("INR")) {
                    AppPrefs.getPreferences().edit().putBoolean("is.trial.period.enable", false).apply();
                    AppPrefs.getPreferences().edit().putString("current_country", "INR").apply();
                    onBoardingActivity.fetchExtraProData();
                    return;
                }
                // Only the key's presence is tested, not its value. When the key is already
                // stored, this branch does nothing and the callback ends without calling
                // fetchExtraProData here.
                if (!AppPrefs.getPreferences().contains("is.trial.period.enable")) {
                    LocalSettings.putBoolean("is.trial.period.enable", true);
                    onBoardingActivity.fetchExtraProData();
                }
                return;
            case 6:
                CleverTapOfferActivity cleverTapOfferActivity = (CleverTapOfferActivity) this.target;
                com.torlania.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard2 = (com.torlania.java.models.response.billing.LifetimeOfferCard) this.argument;
                // Kind 6: a missing or empty list is reported before the response code is read.
                if (list == null || list.isEmpty()) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String sku2 = ((SkuDetails) list.get(i)).getSku();
                        SkuDetails skuDetails2 = (SkuDetails) list.get(i);
                        // Every returned SKU is cached by its id, and a later entry with the same
                        // id replaces an earlier one.
                        cleverTapOfferActivity.skuDetailsMap.put(skuDetails2.getSku(), skuDetails2);
                        if (lifetimeOfferCard2 != null) {
                            // The show price is tested first, so a SKU equal to both the show and
                            // cut ids only sets tvShowPrice.
                            if (sku2.equals(lifetimeOfferCard2.getShowPrice())) {
                                cleverTapOfferActivity.binding.tvShowPrice.setText(skuDetails2.getPrice());
                            } else if (sku2.equals(lifetimeOfferCard2.getCutPrice())) {
                                cleverTapOfferActivity.binding.tvCutPrice.setText(skuDetails2.getPrice());
                            }
                        }
                    }
                    return;
                } else if (responseCode == -3) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_TIMEOUT = ", responseCode, " Reason: The request has reached the maximum timeout before Google Play responds."));
                    return;
                } else if (responseCode == -2) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - FEATURE_NOT_SUPPORTED = ", responseCode, " Reason: Requested feature is not supported by Play Store on the current device."));
                    return;
                } else if (responseCode == -1) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_DISCONNECTED = ", responseCode, " Reason: Play Store service is not connected now - potentially transient state."));
                    cleverTapOfferActivity.startBillingConnection();
                    return;
                } else if (responseCode == 1) {
                    cleverTapOfferActivity.reportPurchaseResult("Cancelled", null, null, StringConcat.concat("In App - USER_CANCELED = ", responseCode, " Reason: User pressed back or canceled a dialog."));
                    return;
                } else if (responseCode == 2) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_UNAVAILABLE = ", responseCode, " Reason: Network connection is down."));
                    DialogUtils.showMessage(cleverTapOfferActivity, cleverTapOfferActivity.getString(R.string.connect_to_internet), false, "", null, true);
                    return;
                } else if (responseCode == 3) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - BILLING_UNAVAILABLE = ", responseCode, " Reason: Billing API version is not supported for the type requested."));
                    return;
                } else if (responseCode == 4) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_UNAVAILABLE = ", responseCode, " Reason: Requested product is not available for purchase."));
                    return;
                } else if (responseCode == 5) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - DEVELOPER_ERROR = ", responseCode, " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play."));
                    return;
                } else if (responseCode == 6) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - ERROR = ", responseCode, " Reason: Fatal error during the API action."));
                    return;
                } else if (responseCode == 7) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_ALREADY_OWNED = ", responseCode, " Reason: Failure to purchase since item is already owned."));
                    return;
                } else if (responseCode == 8) {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_NOT_OWNED = ", responseCode, " Reason: Failure to consume since item is not owned."));
                    return;
                } else {
                    cleverTapOfferActivity.reportPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
            // Kind 8 mirrors kind 6 on the lifetime offer activity: the same checks, reporting
            // through trackPurchaseResult and reconnecting through setupBilling.
            case 8:
                LifetimeOfferActivity lifetimeOfferActivity = (LifetimeOfferActivity) this.target;
                com.torlania.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard3 = (com.torlania.java.models.response.billing.LifetimeOfferCard) this.argument;
                if (list == null || list.isEmpty()) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
                int lifetimeResponseCode = billingResult.getResponseCode();
                if (lifetimeResponseCode == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String sku3 = ((SkuDetails) list.get(i)).getSku();
                        SkuDetails skuDetails3 = (SkuDetails) list.get(i);
                        lifetimeOfferActivity.skuDetailsMap.put(skuDetails3.getSku(), skuDetails3);
                        if (lifetimeOfferCard3 != null) {
                            if (sku3.equals(lifetimeOfferCard3.getShowPrice())) {
                                lifetimeOfferActivity.binding.tvShowPrice.setText(skuDetails3.getPrice());
                            } else if (sku3.equals(lifetimeOfferCard3.getCutPrice())) {
                                lifetimeOfferActivity.binding.tvCutPrice.setText(skuDetails3.getPrice());
                            }
                        }
                    }
                    return;
                } else if (lifetimeResponseCode == -3) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_TIMEOUT = ", lifetimeResponseCode, " Reason: The request has reached the maximum timeout before Google Play responds."));
                    return;
                } else if (lifetimeResponseCode == -2) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - FEATURE_NOT_SUPPORTED = ", lifetimeResponseCode, " Reason: Requested feature is not supported by Play Store on the current device."));
                    return;
                } else if (lifetimeResponseCode == -1) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_DISCONNECTED = ", lifetimeResponseCode, " Reason: Play Store service is not connected now - potentially transient state."));
                    lifetimeOfferActivity.setupBilling();
                    return;
                } else if (lifetimeResponseCode == 1) {
                    lifetimeOfferActivity.trackPurchaseResult("Cancelled", null, null, StringConcat.concat("In App - USER_CANCELED = ", lifetimeResponseCode, " Reason: User pressed back or canceled a dialog."));
                    return;
                } else if (lifetimeResponseCode == 2) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_UNAVAILABLE = ", lifetimeResponseCode, " Reason: Network connection is down."));
                    DialogUtils.showMessage(lifetimeOfferActivity, lifetimeOfferActivity.getString(R.string.connect_to_internet), false, "", null, true);
                    return;
                } else if (lifetimeResponseCode == 3) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - BILLING_UNAVAILABLE = ", lifetimeResponseCode, " Reason: Billing API version is not supported for the type requested."));
                    return;
                } else if (lifetimeResponseCode == 4) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_UNAVAILABLE = ", lifetimeResponseCode, " Reason: Requested product is not available for purchase."));
                    return;
                } else if (lifetimeResponseCode == 5) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - DEVELOPER_ERROR = ", lifetimeResponseCode, " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play."));
                    return;
                } else if (lifetimeResponseCode == 6) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - ERROR = ", lifetimeResponseCode, " Reason: Fatal error during the API action."));
                    return;
                } else if (lifetimeResponseCode == 7) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_ALREADY_OWNED = ", lifetimeResponseCode, " Reason: Failure to purchase since item is already owned."));
                    return;
                } else if (lifetimeResponseCode == 8) {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_NOT_OWNED = ", lifetimeResponseCode, " Reason: Failure to consume since item is not owned."));
                    return;
                } else {
                    lifetimeOfferActivity.trackPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
            // Kind 10 matches the card's actual-price SKU where kinds 6 and 8 use the show price,
            // and writes it to textActualPrice.
            case 10:
                LifetimeFragment lifetimeFragment = (LifetimeFragment) this.target;
                LifetimeOfferCard lifetimeOfferCard4 = (LifetimeOfferCard) this.argument;
                if (list == null || list.isEmpty()) {
                    lifetimeFragment.logPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
                int fragmentResponseCode = billingResult.getResponseCode();
                if (fragmentResponseCode == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String sku4 = ((SkuDetails) list.get(i)).getSku();
                        SkuDetails skuDetails4 = (SkuDetails) list.get(i);
                        lifetimeFragment.skuDetailsMap.put(skuDetails4.getSku(), skuDetails4);
                        if (lifetimeOfferCard4 != null) {
                            if (sku4.equals(lifetimeOfferCard4.getActualPrice())) {
                                lifetimeFragment.binding.textActualPrice.setText(skuDetails4.getPrice());
                            } else if (sku4.equals(lifetimeOfferCard4.getCutPrice())) {
                                lifetimeFragment.binding.textCutPrice.setText(skuDetails4.getPrice());
                            }
                        }
                    }
                    return;
                }
                // Every non-OK code gets one message built from a prefix and the code, with no
                // per-code reason. For example, 7 is logged under "In App responseCode = "
                // followed by 7, and only -1 then restarts billing setup.
                lifetimeFragment.logPurchaseResult("Error", null, null, LabelConcat.concat("In App responseCode = ", fragmentResponseCode));
                if (fragmentResponseCode == -1) {
                    lifetimeFragment.startBillingSetup();
                    return;
                }
                return;
            // Kind 12 and any other unlisted kind: the offer button's price check.
            default:
                ProOffer1Activity proOffer1Activity = (ProOffer1Activity) this.target;
                ModelProButton modelProButton = (ModelProButton) this.argument;
                if (list == null || list.isEmpty()) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
                int proResponseCode = billingResult.getResponseCode();
                if (proResponseCode == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String sku5 = ((SkuDetails) list.get(i)).getSku();
                        SkuDetails skuDetails5 = (SkuDetails) list.get(i);
                        proOffer1Activity.skuDetailsMap.put(skuDetails5.getSku(), skuDetails5);
                        // The captured button decides which SKU matches, but the label's text part
                        // is read from the activity's current offer. The result is "buttonText
                        // price", and Html.fromHtml renders any markup in the button text.
                        if (modelProButton != null && sku5.equals(modelProButton.getShowPrice())) {
                            proOffer1Activity.binding.btnBuy.setText(Html.fromHtml(String.format("%s %s", proOffer1Activity.offer.getModelProButton().getButtonText(), skuDetails5.getPrice())));
                        }
                    }
                    return;
                } else if (proResponseCode == -3) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_TIMEOUT = ", proResponseCode, " Reason: The request has reached the maximum timeout before Google Play responds."));
                    return;
                } else if (proResponseCode == -2) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - FEATURE_NOT_SUPPORTED = ", proResponseCode, " Reason: Requested feature is not supported by Play Store on the current device."));
                    return;
                } else if (proResponseCode == -1) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_DISCONNECTED = ", proResponseCode, " Reason: Play Store service is not connected now - potentially transient state."));
                    proOffer1Activity.startBillingConnection();
                    return;
                } else if (proResponseCode == 1) {
                    proOffer1Activity.logPurchaseResult("Cancelled", null, null, StringConcat.concat("In App - USER_CANCELED = ", proResponseCode, " Reason: User pressed back or canceled a dialog."));
                    return;
                } else if (proResponseCode == 2) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - SERVICE_UNAVAILABLE = ", proResponseCode, " Reason: Network connection is down."));
                    DialogUtils.showMessage(proOffer1Activity, proOffer1Activity.getString(R.string.connect_to_internet), false, "", null, true);
                    return;
                } else if (proResponseCode == 3) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - BILLING_UNAVAILABLE = ", proResponseCode, " Reason: Billing API version is not supported for the type requested."));
                    return;
                } else if (proResponseCode == 4) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_UNAVAILABLE = ", proResponseCode, " Reason: Requested product is not available for purchase."));
                    return;
                } else if (proResponseCode == 5) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - DEVELOPER_ERROR = ", proResponseCode, " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play."));
                    return;
                } else if (proResponseCode == 6) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - ERROR = ", proResponseCode, " Reason: Fatal error during the API action."));
                    return;
                } else if (proResponseCode == 7) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_ALREADY_OWNED = ", proResponseCode, " Reason: Failure to purchase since item is already owned."));
                    return;
                } else if (proResponseCode == 8) {
                    proOffer1Activity.logPurchaseResult("Error", null, null, StringConcat.concat("In App - ITEM_NOT_OWNED = ", proResponseCode, " Reason: Failure to consume since item is not owned."));
                    return;
                } else {
                    proOffer1Activity.logPurchaseResult("Error", null, null, "In App - Purchase Error");
                    return;
                }
        }
    }

    /**
     * Kind 15 only: calls P on the target's c field with the captured transport context and
     * returns its result unchanged.
     */
    @Override
    public final Object i() {
        return ((b5.d) this.target).c.P((x4.i_2) this.argument);
    }

    /**
     * Forwards a purchase to its screen's handlePurchase only when the acknowledge reply is OK
     * (0). Any other code ends the callback with no report or retry. The default branch serves
     * kind 13.
     */
    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
        switch (this.kind) {
            case 5:
                CleverTapOfferActivity cleverTapOfferActivity = (CleverTapOfferActivity) this.target;
                Purchase cleverTapPurchase = (Purchase) this.argument;
                if (billingResult.getResponseCode() == 0) {
                    cleverTapOfferActivity.handlePurchase(cleverTapPurchase);
                }
                return;
            case 7:
                LifetimeOfferActivity lifetimeOfferActivity = (LifetimeOfferActivity) this.target;
                Purchase lifetimePurchase = (Purchase) this.argument;
                if (billingResult.getResponseCode() == 0) {
                    lifetimeOfferActivity.handlePurchase(lifetimePurchase);
                }
                return;
            case 9:
                LifetimeFragment lifetimeFragment = (LifetimeFragment) this.target;
                Purchase fragmentPurchase = (Purchase) this.argument;
                if (billingResult.getResponseCode() == 0) {
                    lifetimeFragment.handlePurchase(fragmentPurchase);
                }
                return;
            case 11:
                ProOffer1Activity proOffer1Activity = (ProOffer1Activity) this.target;
                Purchase purchase = (Purchase) this.argument;
                if (billingResult.getResponseCode() == 0) {
                    proOffer1Activity.handlePurchase(purchase);
                }
                return;
            default:
                ScratchCardOfferActivity scratchCardOfferActivity = (ScratchCardOfferActivity) this.target;
                Purchase scratchCardPurchase = (Purchase) this.argument;
                if (billingResult.getResponseCode() == 0) {
                    scratchCardOfferActivity.handlePurchase(scratchCardPurchase);
                }
                return;
        }
    }

    /**
     * Kind 25: sends the same value to the first listener and then the second. An exception from
     * the first stops the second from getting it.
     */
    @Override
    public void g(gb.b_2 value) {
        gb.a_2.a_3 first = (gb.a_2.a_3) this.target;
        gb.a_2.a_3 second = (gb.a_2.a_3) this.argument;
        first.g(value);
        second.g(value);
    }

    /**
     * Delivers one player event to the listener passed as obj, which every branch casts to its
     * listener type. Kind 16 passes the playback info's h field with the captured track
     * selections. The eventTime kinds call one listener method each, and the default branch serves
     * kind 24.
     */
    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 16:
                c0_2 playbackInfo = (c0_2) this.target;
                t6.g_2 trackSelections = (t6.g_2) this.argument;
                ((q_2.c_2) obj).g0(playbackInfo.h, trackSelections);
                return;
            case 17:
                ((u_2) obj).j0();
                return;
            case 18:
                ((u_2) obj).d0();
                return;
            case 20:
                ((u_2) obj).L();
                return;
            case 21:
                ((u_2) obj).g();
                return;
            // Kind 22 reads the video width from the captured size between its two listener calls.
            case 22:
                x6.n_2 videoSize = (x6.n_2) this.argument;
                u_2 listener = (u_2) obj;
                listener.r0();
                int width = videoSize.a;
                listener.r();
                return;
            case 23:
                ((u_2) obj).K();
                return;
            default:
                ((u_2) obj).S();
                return;
        }
    }

    /**
     * Kind 19: for each flag, indexed from 0 up to flags.b(), looks up the event time the
     * collector holds in its p array under that flag's key. It copies the pairs into a new
     * SparseArray sized to the flag count and then calls M on the listener. checkIndex bounds i to
     * that range, and requireNonNull throws NullPointerException if a flagged key has no event
     * time.
     */
    @Override
    public void j(Object obj, w6.j_2 flags) {
        h5.t_2 collector = (h5.t_2) this.target;
        u_2 listener = (u_2) obj;
        SparseArray<u_2.a_2> sparseArray = collector.p;
        SparseArray sparseArray2 = new SparseArray(flags.b());
        for (int i = 0; i < flags.b(); i++) {
            com.google.android.exoplayer2.util.Assertions.checkIndex(i, 0, flags.b());
            int keyAt = flags.a.keyAt(i);
            u_2.a_2 eventTime = sparseArray.get(keyAt);
            Objects.requireNonNull(eventTime);
            sparseArray2.append(keyAt, eventTime);
        }
        listener.M();
    }

    /**
     * Runs inside a Realm transaction, so the writes below commit together or not at all.
     * Languages with learning == true are detached with copyFromRealm and appended to the captured
     * list. Entries already in the list are kept and walked too. Only non-null course languages
     * get a progress and ongoing subtopic computed and written back.
     */
    @Override
    public void execute(io.realm.Realm realm) {
        List list = (List) this.argument;
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery(realm, ModelLanguage.class);
        realmQuery.equalTo("learning", Boolean.TRUE);
        list.addAll(realm.copyFromRealm(realmQuery.findAll()));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ModelLanguage modelLanguage = (ModelLanguage) it.next();
            if (modelLanguage != null) {
                if (modelLanguage.isCourse()) {
                    int languageId = modelLanguage.getLanguageId();
                    RealmQuery courseQuery = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
                    courseQuery.equalTo("languageId", languageId);
                    // Calling equalTo again narrows the same query, so the second count is the
                    // visited subset of this language's courses.
                    int courseCount = (int) courseQuery.count();
                    courseQuery.equalTo("visited", Boolean.TRUE);
                    int visitedCount = (int) courseQuery.count();
                    // This is an integer percentage that rounds down. For example, 7 of 20 visited
                    // gives 700 / 20 = 35, and 1 of 3 gives 33. Zero courses gives 0 instead of
                    // dividing by zero.
                    int progress = courseCount != 0 ? (visitedCount * 100) / courseCount : 0;
                    // Without local progress, fall back to the progress synced for the logged-in user
                    if (progress == 0) {
                        // Each status entry is scanned in order, and the first one whose
                        // languageId matches is used. A null login or status list leaves the
                        // progress at 0.
                        LoginData loginData = SessionManager.getInstance().getLoginData();
                        LanguageItem languageItem = null;
                        if (loginData != null) {
                            List<LanguageItem> userCurrentStatus = SessionManager.getInstance().getLoginData().getUserCurrentStatus();
                            if (userCurrentStatus != null) {
                                Iterator<LanguageItem> statusIterator = userCurrentStatus.iterator();
                                while (true) {
                                    if (statusIterator.hasNext()) {
                                        LanguageItem next = statusIterator.next();
                                        if (next.getLanguageId() == languageId) {
                                            languageItem = next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        if (languageItem != null) {
                            // Takes the current sequence minus one, floored at zero. For example,
                            // sequence 5 with 40 topics gives 4 * 100 / 40 = 10, and sequence 0
                            // gives 0. Zero total topics also gives 0.
                            int max = Math.max(languageItem.getCurrentCourseSequence() - 1, 0);
                            int totalTopics = languageItem.getTotalTopics();
                            progress = totalTopics != 0 ? (max * 100) / totalTopics : 0;
                        }
                    }
                    modelLanguage.setProgress(progress);
                    int languageId2 = modelLanguage.getLanguageId();
                    String subtopicName = "";
                    try {
                        realm.checkIfValid();
                        // The ongoing course is the first one for this language that is still
                        // learning and not yet visited. Inside it, the ongoing subtopic is picked
                        // the same way.
                        RealmQuery ongoingCourseQuery = new RealmQuery(realm, ModelCourse.class);
                        ongoingCourseQuery.equalTo("languageId", languageId2);
                        Boolean no = Boolean.FALSE;
                        ongoingCourseQuery.equalTo("visited", no);
                        Boolean yes = Boolean.TRUE;
                        ongoingCourseQuery.equalTo("learning", yes);
                        ModelCourse modelCourse = (ModelCourse) ongoingCourseQuery.findFirst();
                        // With no such course this throws NullPointerException, which the catch
                        // below absorbs.
                        Objects.requireNonNull(modelCourse);
                        RealmQuery<ModelSubtopic> subtopicQuery = modelCourse.getModelSubtopics().where();
                        subtopicQuery.equalTo("visited", no);
                        subtopicQuery.equalTo("learning", yes);
                        ModelSubtopic subtopic = subtopicQuery.findFirst();
                        if (subtopic != null) {
                            subtopicName = subtopic.getSubtopicName();
                        }
                    } catch (Exception exception) {
                        // no ongoing subtopic: keep the empty name
                    }
                    modelLanguage.setOngoingSubtopic(subtopicName);
                    // copyToRealmOrUpdate writes the changed progress and subtopic back, matched
                    // by the model's primary key. The detached copy in the list also holds the new
                    // values for the caller.
                    realm.copyToRealmOrUpdate(modelLanguage);
                }
            }
        }
    }

    /**
     * Kind 27: records the fetch outcome in the handler's metadata preferences, under that
     * metadata's lock b so the edits do not interleave. Success stores status -1 with the captured
     * date as the last fetch time in milliseconds. A throttled fetch stores 2, and any other
     * exception stores 1. A failed task with a null exception writes nothing. The same task is
     * returned, so the chain keeps its original result.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.target;
        Date date = (Date) this.argument;
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}
