/*
 * Robolectric tests that drive the pro screens end to end: routing from the go-pro entry point,
 * the paywall and its banner, the lifetime, one-time, dynamic and scratch-card offers, store
 * purchases with server activation or verification, restoring owned purchases, and promo expiry.
 * Each test gets a freshly started server from AppTestSupport and a reset StoreState. Private
 * helpers rebuild the state that login and earlier screens would leave, such as the session, an
 * installed Play services package and stored pro data, before a screen is opened. A purchase is
 * made by marking the store as paid, clicking the screen's buy button and, optionally, recording
 * the purchase as verified on the server. The test then idles the main looper until an outcome it
 * can observe, such as the screen finishing or a preference flipping.
 */
package com.torlania.java.modules.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StoreState;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.testing.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.Analytics;
import app.billing.internal.EventBusHelper;
import app.billing.PurchaseVerifier;
import app.common.AppPrefs;
import app.pro.payment.FaqAdapter;
import app.pro.payment.LifetimeFragment;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.util.ResultCallback;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;
import server.StubServer;
import session.SessionManager;

/** Jobs G1 to G15: the pro screens, offers and purchases, against the billing and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class ProJobsTest {

    /**
     * Recreated in every setUp. Tests seed its state with users and verified purchases, and read
     * back the payments and payment failures the app reported.
     */
    private StubServer server;
    private Context ctx;
    /** Timers the screens start and never stop; stopped after each test so that they don't tick into the next. */
    private final List<java.util.Timer> timers = new java.util.ArrayList<>();

    /**
     * Order matters here: snackbars and the server are reset before any screen exists, and the
     * store starts with nothing owned and nothing paid. Idling the main looper last runs anything
     * this setup posted before the test opens a screen.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSnackbars();
        server = AppTestSupport.startServer();
        ctx = RuntimeEnvironment.getApplication();
        StoreState.reset();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * StoreState is reset here as well as in setUp, so purchases owned in one test can never be
     * seen by the next, even if a test fails partway.
     */
    @After
    public void tearDown() {
        timers.forEach(java.util.Timer::cancel);
        StoreState.reset();
        AppTestSupport.stopServer();
    }

    // ---- state set the way the device and the earlier screens leave it

    private void loggedIn() {
        // "u1" exists only on the device. Tests that need server-side records of the user, such as
        // payments keyed by userId, use serverUserLoggedIn instead.
        loggedIn("u1");
    }

    /** Signs the server's user in on the device. */
    private ServerState.User serverUserLoggedIn() {
        // The server assigns the user id, and the device session is signed in with that same id,
        // so payments the app reports can be matched to this user (g14 compares them).
        ServerState.User user = server.state.addUser("Ana", "ana@example.org", "secret1");
        loggedIn(user.userId);
        return user;
    }

    private void loggedIn(String userId) {
        loggedIn(userId, "ana@example.org");
    }

    private void loggedIn(String userId, String email) {
        // The session data goes through Gson from JSON text, so it is mapped the same way a server
        // reply would be. The id and email are spliced into the text unescaped, so they must not
        // contain quotes. An empty email, as in g12, models a user without one.
        LoginData data = new Gson().fromJson("{\"userid\":\"" + userId + "\",\"email\":\"" + email + "\",\"name\":\"Ana\",\"token\":\"t\",\"active\":true}", LoginData.class);
        // AtomicBoolean lets the callback, whichever thread runs it, publish the result to the
        // polling lambda below.
        AtomicBoolean saved = new AtomicBoolean();
        SessionManager.getInstance().saveLoginData(data, new ResultCallback() {
            @Override
            public void onSuccess() {
                saved.set(true);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed save is turned into an AssertionError so the test stops instead of
                // waiting out the idle loop.
                throw new AssertionError(t);
            }
        });
        // Blocks until the save callback has fired, so the session exists before any screen or
        // request reads it.
        AppTestSupport.idleUntil("the login", saved::get);
    }

    /**
     * Registers an enabled package under the Google Play services name in the shadow package
     * manager. Tests that wait for store prices call this before opening their screen.
     */
    private void playServicesInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    /** The pro data the start screen keeps (A6). */
    private void proDataStored() {
        // A one-element array lets the anonymous callback hand the response body back to this
        // method.
        ExtraProData[] body = new ExtraProData[1];
        // Fetches the same pro data the start screen would, for platform "android" and country
        // "US", through the app's own repository and the test server.
        PhApplication.instance.getApiRepository().extraProData("android", "US").enqueue(new ApiCallback<ExtraProData>() {
            @Override
            public void onResponse(ApiCall<ExtraProData> call, retrofit2.Response<ExtraProData> response) {
                body[0] = response.body();
            }

            @Override
            public void onFailure(ApiCall<ExtraProData> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        // A response with a null body would keep this wait from ending, so the server must answer
        // this request with a body.
        AppTestSupport.idleUntil("the pro data", () -> body[0] != null);
        // commit, rather than apply, writes synchronously, so a screen opened right after reads
        // the stored JSON under "pro.extra.data".
        AppPrefs.getPreferences().edit().putString("pro.extra.data", new Gson().toJson(body[0])).commit();
    }

    /**
     * Scans the recorded analytics events backwards so the most recent match wins. It returns null
     * when the event was never logged, so callers that read properties straight away need the
     * event to exist.
     */
    private static Analytics.Event lastEvent(String name) {
        List<Analytics.Event> events = Analytics.getInstance().getEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) {
                return events.get(i);
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each intent can be
     * read once. The g3 wait uses peekNextStartedActivity so this helper can still take it
     * afterwards.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next.getComponent().getClassName();
    }

    /**
     * setup runs the activity through create, start and resume, so the returned screen is fully
     * shown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- G1

    @Test
    public void g1_goProRoutesByProStatusAndLifetimeOffer() {
        // With no pro data stored, an ordinary launch goes to the paywall and carries LifeTime
        // "No". Building the intent is also what logs the "Go Pro" event checked below.
        Intent paywall = ProActivityV2.createIntent(ctx, "Home", "Ruby", "Normal");
        assertEquals(ProActivityV2.class.getName(), paywall.getComponent().getClassName());
        assertEquals("Home", paywall.getStringExtra("source"));
        assertEquals("Ruby", paywall.getStringExtra("language"));
        assertEquals("No", paywall.getStringExtra("LifeTime"));
        assertNotNull(lastEvent("Go Pro"));

        // Once pro data is stored, an "Offer" launch becomes a lifetime launch. While the
        // first-time flag is absent it goes to the intro video; after the flag is stored as false
        // it goes straight to LifetimeOfferActivity.
        proDataStored();
        Intent offer = ProActivityV2.createIntent(ctx, "SpecialDiscount", null, "Offer");
        assertEquals(LifetimeIntroActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("Yes", offer.getStringExtra("LifeTime"));
        AppPrefs.getPreferences().edit().putBoolean("is.lifetime.offer.first.time", false).commit();
        assertEquals(LifetimeOfferActivity.class.getName(), ProActivityV2.createIntent(ctx, "SpecialDiscount", null, "Offer").getComponent().getClassName());
        // the offer screen's own close never routes back to the offer
        assertEquals(ProActivityV2.class.getName(), ProActivityV2.createIntent(ctx, "LifetimeOfferScreen", null, "Offer").getComponent().getClassName());

        // premium alone is not enough: the member card needs a signed-in user too
        AppPrefs.setSubscribed(true);
        // Still the offer here, because the subscribed flag has no effect until a user is signed
        // in.
        assertEquals(LifetimeOfferActivity.class.getName(), ProActivityV2.createIntent(ctx, "SpecialDiscount", null, "Offer").getComponent().getClassName());
        loggedIn();
        assertEquals(ProMemberActivity.class.getName(), ProActivityV2.createIntent(ctx, "Home", null, "Normal").getComponent().getClassName());
    }

    // ---- G2

    @Test
    public void g2_paywallShowsTheLifetimeCardFaqAndOtherPlans() {
        playServicesInstalled();
        // Opens the paywall and waits until the LifetimeFragment in fragmentProContainer has
        // received a billing response. Only then is its card content settled.
        ProActivityV2 activity = open(ProActivityV2.class, ProActivityV2.createIntent(ctx, "Home", "Ruby", "Normal"));
        AppTestSupport.idleUntil("the lifetime offer", () -> ((LifetimeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentProContainer)).billingResponse != null);
        assertEquals("Home", activity.launchInfo.source);
        assertEquals("Ruby", activity.launchInfo.language);
        // Four FAQ entries. Measuring and laying out the list in a 1080 by 4000 box makes the
        // RecyclerView bind its rows, so findViewHolderForAdapterPosition returns a holder instead
        // of null.
        assertEquals(4, activity.binding.recyclerFaq.getAdapter().getItemCount());
        activity.binding.recyclerFaq.measure(0, 0);
        activity.binding.recyclerFaq.layout(0, 0, 1080, 4000);
        activity.binding.recyclerFaq.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out again after the click rebinds the tapped row, so the holder read next shows
        // its expanded state.
        activity.binding.recyclerFaq.layout(0, 0, 1080, 4000);
        FaqAdapter.FaqViewHolder first = (FaqAdapter.FaqViewHolder) activity.binding.recyclerFaq.findViewHolderForAdapterPosition(0);
        assertEquals("Already a Pro user?", first.question.getText().toString());
        assertEquals("the tapped question opens", View.VISIBLE, first.answer.getVisibility());

        assertEquals(View.GONE, activity.binding.offerLayout.getVisibility());
        // Posts an EventBusHelper event with code 501 and no payload to the default bus. The
        // paywall reacts by revealing the offer layout and setting offerShown; the idle delivers
        // it on the main thread.
        EventBus.getDefault().post(EventBusHelper.create(501, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.offerLayout.getVisibility());
        assertTrue(activity.offerShown);

        // On an ordinary visit, back just finishes the paywall. Compare the fifth-visit case
        // below.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void g2_fifthPaywallVisitLeavesThroughTheSpecialDiscount() {
        // With the visit counter preset to 5, back finishes the paywall and starts the special
        // trigger discount screen. It also stores discount.trigger as true, which must really be
        // written because the default read is false.
        AppPrefs.getPreferences().edit().putInt("proscreen.visit", 5).commit();
        ProActivityV2 activity = open(ProActivityV2.class, ProActivityV2.createIntent(ctx, "Home", null, "Normal"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Read from the application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.discount.SpecialTriggerDiscountActivity", next.getComponent().getClassName());
        assertTrue(AppPrefs.getPreferences().getBoolean("discount.trigger", false));
    }


    // ---- G3

    private LifetimeFragment paywallWithPrices() {
        // Waits until the fragment's skuDetailsMap holds at least one entry, so a later buy click
        // acts on loaded store prices.
        playServicesInstalled();
        ProActivityV2 activity = open(ProActivityV2.class, ProActivityV2.createIntent(ctx, "Home", "Ruby", "Normal"));
        LifetimeFragment fragment = (LifetimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentProContainer);
        AppTestSupport.idleUntil("the store prices", () -> !fragment.skuDetailsMap.isEmpty());
        return fragment;
    }

    /** Pays in the store, and gives the backend the store's record of the purchase before the app reports it. */
    private Purchase payFor(View buyButton, boolean storeConfirms) {
        // The paid flag must be set before the click so the store completes the billing flow.
        // Owned purchases are read right after the click with no idling, so the store records the
        // purchase during the click itself, and exactly one INAPP purchase must exist. With
        // storeConfirms, the server learns the SKU and token before the app's report arrives, so
        // its check succeeds.
        StoreState.setPaid(true);
        buyButton.performClick();
        List<Purchase> owned = StoreState.owned(BillingClient.SkuType.INAPP);
        assertEquals(1, owned.size());
        if (storeConfirms) {
            server.state.addVerifiedPurchase(owned.get(0).getSku(), owned.get(0).getPurchaseToken());
        }
        return owned.get(0);
    }

    @Test
    public void g3_lifetimeCardShowsTheStorePriceAndAnUnpaidAttemptLeavesTheUserFree() {
        loggedIn();
        LifetimeFragment fragment = paywallWithPrices();
        // Button text is the get_lifetime_pro string followed by " @ " and the store price, for
        // example "... @ $19.99".
        assertEquals(ctx.getString(R.string.get_lifetime_pro) + " @ $19.99", fragment.binding.btnGetPro.getText().toString());
        assertEquals("Try Pro free, then pay once", fragment.binding.textOffer.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.layoutTimer.getVisibility());

        // StoreState was reset with paid unset, so this click is an attempt the store does not
        // complete. It must leave the user free, send nothing to the server and keep the paywall
        // open.
        fragment.binding.btnGetPro.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.isPremiumUser());
        assertTrue(server.state.payments.isEmpty());
        assertFalse(fragment.activity.isFinishing());
    }

    @Test
    public void g3_paidPurchaseIsActivatedOnTheServerAndMakesTheUserPro() {
        loggedIn();
        LifetimeFragment fragment = paywallWithPrices();
        Purchase purchase = payFor(fragment.binding.btnGetPro, true);

        // The activity finishing is the signal that server activation has completed.
        AppTestSupport.idleUntil("the activation", () -> fragment.activity.isFinishing());
        assertTrue(AppPrefs.isPremiumUser());
        // A lifetime purchase stores the lifetime string resource as its expiry instead of a date.
        assertEquals(ctx.getString(R.string.lifetime), AppPrefs.getPreferences().getString("subscriptionExpiry", null));
        assertTrue(StoreState.owned(BillingClient.SkuType.INAPP).get(0).isAcknowledged());
        assertEquals(1, server.state.payments.size());
        assertTrue(server.state.payments.get(0).toString().contains(purchase.getPurchaseToken()));
        // The activation carries the purchase token and courseId 11, the same course id that g5
        // and g15 use.
        assertEquals(11, server.state.payments.get(0).get("courseId").getAsInt());
        assertEquals(ProMemberActivity.class.getName(), started(fragment.activity));
    }

    @Test
    public void g3_purchaseTheServerCannotVerifyGrantsNothingAndOpensHelp() {
        loggedIn();
        LifetimeFragment fragment = paywallWithPrices();
        // The server never learns of this purchase, so its verification fails.
        payFor(fragment.binding.btnGetPro, false);

        // Waits for both the progress bar to hide and a screen to be queued. peek leaves the
        // intent for started() to take.
        AppTestSupport.idleUntil("the server's answer", () -> fragment.binding.progressBar.getVisibility() == View.GONE
                && shadowOf(fragment.activity).peekNextStartedActivity() != null);
        // The one-time purchase flag must stay unset (its false default would also pass if the key
        // was never written).
        assertFalse(AppPrefs.getPreferences().getBoolean("onetime.purchased", false));
        assertEquals(ctx.getString(R.string.unable_to_verify_sub), ShadowToast.getTextOfLatestToast());
        assertEquals("com.torlania.java.modules.settings.NeedHelpActivity", started(fragment.activity));
        assertFalse(fragment.activity.isFinishing());
    }

    @Test
    public void g3_guestIsSentToSignUpBeforeBuying() {
        // With no one signed in, the buy button sends the user to sign-up with source
        // "Certificate" instead of starting the store flow, so nothing is owned afterwards.
        LifetimeFragment fragment = paywallWithPrices();
        fragment.binding.btnGetPro.performClick();
        Intent signUp = shadowOf(fragment.activity).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.signup.SignUpActivity", signUp.getComponent().getClassName());
        assertEquals("Certificate", signUp.getStringExtra("source"));
        assertTrue(StoreState.owned(BillingClient.SkuType.INAPP).isEmpty());
    }


    // ---- G4

    /** Nothing in the app attaches the banner; the paywall is the host its listener cast expects. */
    private ProBannerFragment bannerOnThePaywall() {
        // Replaces the paywall's own fragment in fragmentProContainer with the banner. commitNow
        // attaches it synchronously. The adapter's java.util.Timer is registered so tearDown
        // cancels it.
        ProActivityV2 activity = open(ProActivityV2.class, ProActivityV2.createIntent(ctx, "Home", null, "Normal"));
        ProBannerFragment fragment = new ProBannerFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentProContainer, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        timers.add(((ProBannerAdapter) fragment.binding.viewPager.getAdapter()).timer);
        return fragment;
    }

    @Test
    public void g4_bannerSlidesOnByItselfWithEachSlidesAnimation() throws InterruptedException {
        ProBannerFragment fragment = bannerOnThePaywall();
        // Without an offer there are four slides. The first slide shows animationPart1 only.
        assertEquals(4, fragment.binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.binding.animationPart1.getVisibility());
        assertEquals(View.GONE, fragment.binding.animationPart2.getVisibility());

        // The adapter's timer runs on real time, not the paused Robolectric clock, so this loop
        // sleeps 20 ms between main-looper idles to let the posted page change apply. It fails
        // once 15 seconds of real time pass without the pager leaving page 0.
        long end = System.currentTimeMillis() + 15_000;
        while (fragment.binding.viewPager.getCurrentItem() == 0) {
            assertTrue("the banner moved on", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The automatic move goes one page at a time, so the pager lands on page 1 and shows that
        // slide's animation.
        assertEquals(1, fragment.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, fragment.binding.animationPart1.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.animationPart2.getVisibility());
    }

    @Test
    public void g4_offerAddsItsPageWithTheSaleCountdown() {
        proDataStored();
        // With pro data stored and the offer flag on, an offer page is added in front, giving five
        // pages. The offer page shows no slide animation, and its adapter runs a countdown and
        // holds the promo code "RUBY50".
        AppPrefs.setOfferEnabled(true);
        ProBannerFragment fragment = bannerOnThePaywall();
        assertEquals(5, fragment.binding.viewPager.getAdapter().getCount());
        assertEquals("the offer page has no slide animation", View.GONE, fragment.binding.animationPart1.getVisibility());
        ProBannerAdapter adapter = (ProBannerAdapter) fragment.binding.viewPager.getAdapter();
        assertNotNull("the sale countdown runs", adapter.countDownTimer);
        assertEquals("RUBY50", adapter.promoCode);

        // The next page is the first ordinary slide, which shows animationPart1 again.
        fragment.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.animationPart1.getVisibility());
    }

    // ---- G5

    @Test
    public void g5_secondCourseHomeVisitOpensTheBenefits_continueOpensTheProScreenAndBackIsIgnored() {
        // The first course-home visit is built and fully torn down through pause, stop and
        // destroy. The second visit then starts ProBenefitsActivity once 3 seconds of looper time
        // have passed; idleFor advances the clock so delayed posts run.
        AppTestSupport.storeCatalogue();
        Intent home = CourseLearnActivity.newIntent(ctx, 11, "Ruby", "Learn");
        Robolectric.buildActivity(CourseLearnActivity.class, home).setup().pause().stop().destroy();
        CourseLearnActivity second = open(CourseLearnActivity.class, home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent benefits = shadowOf(second).getNextStartedActivity();
        assertEquals(ProBenefitsActivity.class.getName(), benefits.getComponent().getClassName());

        ProBenefitsActivity activity = open(ProBenefitsActivity.class, benefits);
        // Back is swallowed, so the screen stays. Continue starts the paywall with source
        // "ProMemberBenefits" and finishes the benefits screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.binding.buttonContinue.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("ProMemberBenefits", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }

    // ---- G6

    @Test
    public void g6_memberCardShowsNameAvatarAndExpiry() {
        loggedIn();
        AppPrefs.setSubscribed(true);
        AppPrefs.setSubscriptionExpiry("Lifetime");
        // Because the user is subscribed and signed in, this intent already points at
        // ProMemberActivity, as g1 shows. The card shows the session's name and the stored expiry.
        ProMemberActivity activity = open(ProMemberActivity.class, ProActivityV2.createIntent(ctx, "Home", null, "Normal"));
        assertEquals("Ana", activity.binding.textName.getText().toString());
        assertEquals("Lifetime", activity.binding.textExpiry.getText().toString());
        activity.binding.buttonClose.performClick();
        assertTrue(activity.isFinishing());
    }


    // ---- G7

    @Test
    public void g7_videoIntroShowsTheOfferVideoAndLeadsToTheOfferWhenWatched() {
        // Pro data is stored and the first-time flag is absent, so an Offer launch yields the
        // intro. Its greeting is built from the session's name.
        proDataStored();
        loggedIn();
        Intent intent = ProActivityV2.createIntent(ctx, "SpecialDiscount", "Ruby", "Offer");
        LifetimeIntroActivity activity = open(LifetimeIntroActivity.class, intent);
        assertEquals("Hi Ana,", activity.binding.greetingText.getText().toString());
        assertEquals("Why go Pro?", activity.binding.titleText.getText().toString());
        assertEquals("Watch", activity.binding.actionText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.videoView.getVisibility());

        // Fires the VideoView's completion listener directly, as if the video played to its end.
        // That starts the offer with the launch source carried over, stores the first-time flag as
        // false and logs Watched "Yes".
        shadowOf(activity.binding.videoView).getOnCompletionListener().onCompletion(null);
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifetimeOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("SpecialDiscount", offer.getStringExtra("source"));
        // The default read is true, so this passes only if the flag was actually written as false.
        assertFalse(AppPrefs.getPreferences().getBoolean("is.lifetime.offer.first.time", true));
        assertEquals("Yes", lastEvent("LifetimeOfferVideo").properties.optString("Watched"));
    }

    @Test
    public void g7_withoutTheLifetimeOfferTheIntroCloses() {
        // Only create runs, with no extras and no stored pro data. The intro finishes itself in
        // onCreate.
        LifetimeIntroActivity activity = Robolectric.buildActivity(LifetimeIntroActivity.class, new Intent(ctx, LifetimeIntroActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }

    // ---- G8

    private LifetimeOfferActivity lifetimeOfferWithPrices() {
        proDataStored();
        playServicesInstalled();
        // With the first-time flag stored as false, the Offer launch opens LifetimeOfferActivity
        // itself rather than the intro. The wait is for both SKUs' details, and refreshTimer is
        // registered for tearDown.
        AppPrefs.getPreferences().edit().putBoolean("is.lifetime.offer.first.time", false).commit();
        LifetimeOfferActivity activity = open(LifetimeOfferActivity.class, ProActivityV2.createIntent(ctx, "SpecialDiscount", "Ruby", "Offer"));
        AppTestSupport.idleUntil("the store prices", () -> activity.skuDetailsMap.size() == 2);
        timers.add(activity.refreshTimer);
        return activity;
    }

    @Test
    public void g8_lifetimeOfferShowsStorePricesAndAPaidPurchaseMakesTheUserPro() {
        loggedIn();
        LifetimeOfferActivity activity = lifetimeOfferWithPrices();
        assertEquals("Lifetime Pro", activity.binding.tvTopText.getText().toString());
        // The discount matches the two prices: 19.99 / 49.99 is about 0.40 of the full price, that
        // is 60% off.
        assertEquals("60% off", activity.binding.tvDiscountText.getText().toString());
        assertEquals("$19.99", activity.binding.tvShowPrice.getText().toString());
        assertEquals("$49.99", activity.binding.tvCutPrice.getText().toString());

        // The unpaid click comes first on the same button, which shows that a failed attempt
        // leaves the offer ready for a second, paid one.
        activity.binding.btnBuyNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unpaid attempt buys nothing", AppPrefs.isPremiumUser());

        Purchase purchase = payFor(activity.binding.btnBuyNow, true);
        AppTestSupport.idleUntil("the activation", activity::isFinishing);
        assertTrue(AppPrefs.isPremiumUser());
        // The activation request carries the store token as paymentInfo[0].token.
        assertEquals(purchase.getPurchaseToken(), server.state.payments.get(0).getAsJsonArray("paymentInfo").get(0).getAsJsonObject().get("token").getAsString());
        assertEquals(ProMemberActivity.class.getName(), started(activity));
    }

    @Test
    public void g8_closingTheOfferFallsBackToThePaywall() {
        // No login is needed to close. The close starts the paywall with source
        // "LifetimeOfferScreen", which g1 shows is never routed back to this offer.
        LifetimeOfferActivity activity = lifetimeOfferWithPrices();
        activity.binding.ivClose.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("LifetimeOfferScreen", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }


    // ---- G9

    private CleverTapOfferActivity onetimeOfferWithPrices() {
        proDataStored();
        playServicesInstalled();
        // Opened with a plain intent. The wait is until details for both SKUs have arrived.
        CleverTapOfferActivity activity = open(CleverTapOfferActivity.class, new Intent(ctx, CleverTapOfferActivity.class));
        AppTestSupport.idleUntil("the store prices", () -> activity.skuDetailsMap.size() == 2);
        return activity;
    }

    @Test
    public void g9_onetimeOfferShowsItsCardsAndPricesAndAPaidPurchaseIsVerified() {
        ServerState.User user = serverUserLoggedIn();
        CleverTapOfferActivity activity = onetimeOfferWithPrices();
        // The offer lists six cards, with the full price shown struck through next to the sale
        // price.
        assertEquals(6, activity.binding.rvOffers.getAdapter().getItemCount());
        assertEquals("One-time offer", activity.binding.tvTopText.getText().toString());
        assertEquals("$19.99", activity.binding.tvShowPrice.getText().toString());
        assertEquals("$49.99", activity.binding.tvCutPrice.getText().toString());

        activity.binding.btnPurchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unpaid attempt buys nothing", AppPrefs.isPremiumUser());

        payFor(activity.binding.btnPurchase, true);
        AppTestSupport.idleUntil("the verification", activity::isFinishing);
        assertTrue(AppPrefs.isPremiumUser());
        // Verification here marks the server user pro and records the payment with kind
        // "subscription", after which the screen finishes and goes home.
        assertTrue(user.pro);
        assertEquals("subscription", server.state.payments.get(0).get("kind").getAsString());
        assertEquals("com.torlania.java.modules.home.MainActivity", started(activity));
    }

    @Test
    public void g9_withoutTheOnetimeOfferTheUserGoesHome() {
        // With no pro data stored, the screen finishes during setup and starts MainActivity.
        CleverTapOfferActivity activity = open(CleverTapOfferActivity.class, new Intent(ctx, CleverTapOfferActivity.class));
        assertTrue(activity.isFinishing());
        assertEquals("com.torlania.java.modules.home.MainActivity", started(activity));
    }


    // ---- G10

    @Test
    public void g10_dynamicOfferIsBuiltFromTheServerAndAPaidPurchaseIsVerified() {
        ServerState.User user = serverUserLoggedIn();
        proDataStored();
        playServicesInstalled();
        // The title, the three points in llPoints and the button label are built from server data
        // and the loaded store price.
        ProOffer1Activity activity = open(ProOffer1Activity.class, new Intent(ctx, ProOffer1Activity.class));
        AppTestSupport.idleUntil("the store prices", () -> activity.skuDetailsMap.size() == 2);
        assertEquals("Become a Ruby Pro", activity.binding.tvTitle.getText().toString());
        assertEquals(3, activity.binding.llPoints.getChildCount());
        assertEquals("Get Pro $19.99", activity.binding.btnBuy.getText().toString());

        // Close asks for confirmation in an AlertDialog. Dismissing it keeps the offer open, so
        // the buy flow below still runs on the same screen.
        activity.binding.ivClose.performClick();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave this offer?", shadowOf(exit).getMessage().toString());
        exit.dismiss();

        activity.binding.btnBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unpaid attempt buys nothing", AppPrefs.isPremiumUser());

        payFor(activity.binding.btnBuy, true);
        AppTestSupport.idleUntil("the verification", activity::isFinishing);
        assertTrue(AppPrefs.isPremiumUser());
        assertTrue(user.pro);
        assertEquals("com.torlania.java.modules.home.MainActivity", started(activity));
    }


    // ---- G11

    @Test
    public void g11_scratchCardShowsTheDiscountAndPricesAndAPaidUpgradeIsVerified() {
        ServerState.User user = serverUserLoggedIn();
        proDataStored();
        playServicesInstalled();
        ScratchCardOfferActivity activity = open(ScratchCardOfferActivity.class, new Intent(ctx, ScratchCardOfferActivity.class));
        AppTestSupport.idleUntil("the store prices", () -> activity.skuDetailsMap.size() == 2);
        // While online, no connection snackbar is shown; AppTestSupport reads it back as null.
        assertNull("online, no connection message", AppTestSupport.snackbarText(activity));
        assertEquals(6, activity.binding.rvOffers.getAdapter().getItemCount());
        assertEquals("You won 60% off", activity.binding.tvYouWon.getText().toString());
        // The price line shows the full price, then the sale price, separated by one space.
        assertEquals("$49.99 $19.99", activity.binding.tvPrice.getText().toString());
        assertTrue(activity.binding.btnUpgrade.isEnabled());

        activity.binding.btnUpgrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unpaid attempt buys nothing", AppPrefs.isPremiumUser());

        payFor(activity.binding.btnUpgrade, true);
        AppTestSupport.idleUntil("the verification", activity::isFinishing);
        assertTrue(AppPrefs.isPremiumUser());
        assertTrue(user.pro);
        // After a verified upgrade this screen continues to onboarding's UserTypeActivity2 instead
        // of home.
        assertEquals("com.torlania.java.modules.onboarding.UserTypeActivity2", started(activity));
    }

    // ---- G12

    private BottomSheetDialog failedPurchaseSheet(CleverTapOfferActivity activity) {
        // The purchase is unverified, so the wait is for a BottomSheetDialog to become the latest
        // dialog. A toast and an unchanged free status must come with it.
        payFor(activity.binding.btnPurchase, false);
        AppTestSupport.idleUntil("the payment-failed sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertEquals(ctx.getString(R.string.unable_to_verify_sub), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isPremiumUser());
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void g12_unverifiedPurchaseShowsTheSheetWhichReportsTheSessionEmail() {
        serverUserLoggedIn();
        CleverTapOfferActivity activity = onetimeOfferWithPrices();
        BottomSheetDialog sheet = failedPurchaseSheet(activity);
        // When the session has an email the field stays hidden. Got it reports the failure with
        // the session's email, closes the sheet and posts notification 6999.
        assertEquals(View.GONE, sheet.findViewById(R.id.etEmail).getVisibility());

        sheet.findViewById(R.id.btnGotIt).performClick();
        AppTestSupport.idleUntil("the report", () -> !server.state.paymentFailures.isEmpty());
        AppTestSupport.idleUntil("the sheet to close", () -> !sheet.isShowing());
        assertEquals("ana@example.org", server.state.paymentFailures.get(0).get("email").getAsString());
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(6999));
    }

    @Test
    public void g12_userWithoutEmailTypesOneBeforeSending() {
        // With an empty session email, the field is shown and the send button stays disabled until
        // the text is a valid address. An address padded with spaces is accepted and reported
        // trimmed.
        loggedIn("u2", ""); // signed up by phone
        CleverTapOfferActivity activity = onetimeOfferWithPrices();
        BottomSheetDialog sheet = failedPurchaseSheet(activity);
        EditText email = sheet.findViewById(R.id.etEmail);
        Button send = sheet.findViewById(R.id.btnGotIt);
        assertEquals(View.VISIBLE, email.getVisibility());
        assertFalse(send.isEnabled());
        email.setText("not-an-email");
        assertFalse(send.isEnabled());

        email.setText(" bo@example.org ");
        assertTrue(send.isEnabled());
        send.performClick();
        AppTestSupport.idleUntil("the report", () -> !server.state.paymentFailures.isEmpty());
        assertEquals("bo@example.org", server.state.paymentFailures.get(0).get("email").getAsString());
    }

    // ---- G13

    @Test
    public void g13_rewardResultIsRecordedAndCloses() {
        ClaimAppRewardActivity activity = open(ClaimAppRewardActivity.class, new Intent(ctx, ClaimAppRewardActivity.class));
        // Delivers the result straight to onActivityResult with request code 10001, RESULT_OK and
        // no data. The screen records Claimed "Yes" and finishes.
        activity.onActivityResult(10001, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals("Yes", lastEvent("AppReward").properties.optString("Claimed"));
    }

    // ---- G14

    @Test
    public void g14_ownedPurchaseIsRestoredAndVerifiedWithTheServer() {
        ServerState.User user = serverUserLoggedIn();
        // The store owns a lifetime purchase that the server also knows. Syncing verifies it, so
        // the payment is recorded with kind "check", the user's id and onetime true.
        Purchase purchase = StoreState.own(BillingClient.SkuType.INAPP, "lifetime_pro", ctx.getPackageName());
        server.state.addVerifiedPurchase(purchase.getSku(), purchase.getPurchaseToken());

        PurchaseVerifier.syncPurchases(ctx);
        AppTestSupport.idleUntil("the verification", () -> AppPrefs.getPreferences().getBoolean("is.payment.verified", false));
        assertTrue(AppPrefs.getPreferences().getBoolean("onetime.purchased", false));
        // The default read is true, so this passes only if "subscribed" was actually stored as
        // false.
        assertFalse(AppPrefs.getPreferences().getBoolean("subscribed", true));
        assertEquals("check", server.state.payments.get(0).get("kind").getAsString());
        assertEquals(user.userId, server.state.payments.get(0).get("userId").getAsString());
        assertTrue(server.state.payments.get(0).get("onetime").getAsBoolean());
    }

    @Test
    public void g14_purchaseTheServerDoesNotKnowIsTakenBack() {
        serverUserLoggedIn();
        StoreState.own(BillingClient.SkuType.INAPP, "lifetime_pro", ctx.getPackageName());

        // The owned purchase counts straight after one idle. Once the server answers that it has
        // no record of it, premium is withdrawn, the verified flag stays unset and no payment is
        // stored.
        PurchaseVerifier.syncPurchases(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the store's purchase counts at first", AppPrefs.isPremiumUser());
        AppTestSupport.idleUntil("the server's answer", () -> !AppPrefs.isPremiumUser());
        assertFalse(AppPrefs.getPreferences().getBoolean("is.payment.verified", false));
        assertTrue(server.state.payments.isEmpty());
    }

    @Test
    public void g14_guestInappPurchasesAreConsumedWhileASubscriptionCounts() {
        // With no one signed in, owned INAPP purchases are consumed, so the store then owns none,
        // and onetime.purchased is stored as false. The subscription still sets subscribed.
        // Nothing reaches the server.
        StoreState.own(BillingClient.SkuType.INAPP, "lifetime_pro", ctx.getPackageName());
        StoreState.own(BillingClient.SkuType.SUBS, "subs_v1_1year_show_price", ctx.getPackageName());

        PurchaseVerifier.syncPurchases(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StoreState.owned(BillingClient.SkuType.INAPP).isEmpty());
        assertFalse(AppPrefs.getPreferences().getBoolean("onetime.purchased", true));
        assertTrue(AppPrefs.getPreferences().getBoolean("subscribed", false));
        assertTrue(server.state.payments.isEmpty());
    }

    // ---- G15

    @Test
    public void g15_serverGrantedCourseMakesAPromoUserUntilItsExpiry() throws Exception {
        ServerState.User user = serverUserLoggedIn();
        // the course bought on a seven-day trial plan, confirmed by the store
        server.state.addVerifiedPurchase("lifetime_pro_trial", "trial-token");
        // Activates course 11 through the API with a trial-plan SKU and token the server already
        // holds as verified, as the screen itself would. bought becomes true only on a successful
        // HTTP reply.
        List<PaymentInfo> trial = java.util.Collections.singletonList(new PaymentInfo(ctx.getPackageName(), "lifetime_pro_trial", "trial-token"));
        boolean[] bought = new boolean[1];
        PhApplication.instance.getApiRepository().individualCourseActivate(new ModelPaymentDetails(trial, "android", user.userId, 11))
                .enqueue(new ApiCallback<ModelSingleCoursePriceResponse>() {
                    @Override
                    public void onResponse(ApiCall<ModelSingleCoursePriceResponse> call, retrofit2.Response<ModelSingleCoursePriceResponse> response) {
                        bought[0] = response.isSuccessful();
                    }

                    @Override
                    public void onFailure(ApiCall<ModelSingleCoursePriceResponse> call, Throwable t) {
                        throw new AssertionError(t);
                    }
                });
        AppTestSupport.idleUntil("the purchase", () -> bought[0]);

        // Opening ProgressSyncActivity fetches the user's state from the server and stores
        // promo.user and promo.expiretime.
        open(ProgressSyncActivity.class, new Intent(ctx, ProgressSyncActivity.class));
        AppTestSupport.idleUntil("the promo status", () -> AppPrefs.getPreferences().getBoolean("promo.user", false));
        // The expiry is stored as UTC text with a literal Z. Parsing it with this format set to
        // UTC gives epoch milliseconds, which must equal the payment time plus 7 × 86,400,000 =
        // 604,800,000 ms, seven days.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(server.state.payments.get(0).get("time").getAsLong() + 7 * 86_400_000L,
                utc.parse(AppPrefs.getPreferences().getString("promo.expiretime", null)).getTime());
        assertTrue(AppPrefs.isPremiumUser());

        // Syncing purchases leaves a promo whose expiry is still ahead untouched.
        PurchaseVerifier.syncPurchases(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an unexpired promo stays", AppPrefs.getPreferences().getBoolean("promo.user", false));

        // With the expiry moved into the past, the next sync clears promo.user and premium and
        // sets the analytics user property ProUser to "FALSE".
        AppPrefs.getPreferences().edit().putString("promo.expiretime", "2020-01-01T00:00:00.000Z").commit();
        PurchaseVerifier.syncPurchases(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.getPreferences().getBoolean("promo.user", true));
        assertFalse(AppPrefs.isPremiumUser());
        assertEquals("FALSE", Analytics.getInstance().getUserProperties().optString("ProUser"));
    }
}
