/*
 * Starts the app through OnBoardingActivity, UserTypeActivity and UserTypeActivity2 under
 * Robolectric, with PhApplication as the application and one test server shared by the whole
 * class. Each test first shapes the device with small helpers (installer package, Play services
 * package, no network, a returning user, a saved session, seeded Realm rows). It then launches and
 * reads the outcome from started intents, dialogs, alarms, AppPrefs, Remote Config and the
 * activities' own fields. Network replies arrive on background threads and are posted to the main
 * looper, so launches are followed by settle(), and route checks poll in nextStartedClass().
 */
package com.torlania.java.modules.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StoreState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.notification.TransparentActivity;
import com.torlania.java.testing.AppTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.AppPrefs;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.StubServer;
import session.SessionManager;
import splits.ComponentToggler;
import splits.SplitsState;

/** Jobs A1 to A10: the app started as Android starts it, through PhApplication, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class StartJobsTest {

    private static StubServer server;
    private Context app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // SplitsState.missingSplits and StoreState are static and outlive a test, so they are
        // cleared before each one.
        SplitsState.missingSplits.set(null);
        StoreState.reset();
    }

    // ---- host state, set by the test the way the device would have it

    /** The store recorded as the installer, as on a device the app was installed on from Play. */
    private void installedFromPlayStore() {
        // Without a recorded installer, the start shows the unverified-source dialog instead, as
        // a2 checks.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
    }

    private void playServicesInstalled() {
        // A package record for com.google.android.gms with an enabled ApplicationInfo. The a6
        // tests show the billing query is made with it and skipped without it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void offline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing every network leaves the app with no connection, as
        // a7_returningGuestMaySkipSignUpOffline requires.
        shadowOf(manager).clearAllNetworks();
    }

    private void returningUser() {
        // commit() writes synchronously, so the value is in place before the activity reads it
        // during create.
        AppPrefs.getPreferences().edit().putBoolean("firstTime", false).commit();
    }

    private void loggedIn() throws Exception {
        // The session is saved from a parsed LoginData and confirmed through SessionManager, so a
        // failed save stops the test here rather than misrouting later.
        LoginData data = new Gson().fromJson("{\"userid\":\"u1\",\"email\":\"ana@example.org\",\"name\":\"Ana\",\"token\":\"t\",\"active\":true}", LoginData.class);
        AppTestSupport.saveSession(data);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    // ---- the start

    private static Intent launcherIntent(Context context) {
        // setClassName makes the intent explicit, so it starts OnBoardingActivity without
        // resolution; a1 also records it as the app task's base intent.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, OnBoardingActivity.class.getName());
    }

    private OnBoardingActivity launch() throws InterruptedException {
        return launch(launcherIntent(app));
    }

    private OnBoardingActivity launch(Intent intent) throws InterruptedException {
        // setup() drives the activity through create, start, resume and visible; settle() then
        // gives network replies time to land.
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Network answers arrive on OkHttp threads and are handed to the main looper. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling with a 40 ms sleep give background replies roughly 1.2 s of real
        // time to be posted and run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    private static String nextStartedClass(android.app.Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // on a loaded machine the chained network answers may come later than settle() waits
        for (int i = 0; next == null && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The loop above stops at the first intent found, so at most 100 × 50 ms, about 5 s, is
        // added before this fails on null.
        assertNotNull("a screen was started", next);
        return next.getComponent().getClassName();
    }

    // ---- A1

    /** Thrown instead of ending the test JVM when the code exits the process. */
    private static final class ExitCalled extends SecurityException {
    }

    private static void runCatchingExit(Runnable start) {
        // The previous manager is kept so the finally block can restore it however start ends.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other permission check pass, so only process
            // exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit consults checkExit before stopping the JVM, so throwing here unwinds
                // the start instead of ending the test run.
                throw new ExitCalled();
            }
        });
        try {
            start.run();
            // Reached only when start returns without exiting; fail throws AssertionError, which
            // neither catch below takes.
            fail("the process was not exited");
        } catch (ExitCalled expected) {
            // exited, as required
        } catch (RuntimeException e) {
            // Lifecycle code may wrap the exit in another RuntimeException. It counts as an exit
            // when ExitCalled is the exception itself or its direct cause; anything else is
            // rethrown.
            if (!(e.getCause() instanceof ExitCalled) && !(e instanceof ExitCalled)) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void a1_missingSplitsDisableComponentsOpenPlayCoreScreenAndExit() {
        PackageManager pm = app.getPackageManager();
        // Splits are declared required in the app's meta-data while the package lists no split
        // names, the condition this test expects the start to treat as missing splits.
        PackageInfo own = shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName());
        own.applicationInfo.metaData = new Bundle();
        own.applicationInfo.metaData.putBoolean("com.android.vending.splits.required", true);
        own.splitNames = null;
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // An app task whose base intent is the launcher intent; the test later expects it finished
        // and removed.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = launcherIntent(app);
        shadowOf(task).setTaskInfo(info);
        shadowOf(activityManager).setAppTasks(Collections.singletonList(task));

        // create() alone is enough, since the start is expected to exit during onCreate.
        runCatchingExit(() -> Robolectric.buildActivity(OnBoardingActivity.class, launcherIntent(app)).create());

        // The list must be non-empty so the loop below checks something; each non-activity
        // component is expected disabled.
        List<ComponentInfo> components = new ComponentToggler(app, pm).getNonActivityComponents();
        assertFalse(components.isEmpty());
        for (ComponentInfo component : components) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    pm.getComponentEnabledSetting(new ComponentName(component.packageName, component.name)));
        }
        // Read from the application shadow rather than an activity, since create() was cut short
        // by the exit.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity", started.getComponent().getClassName());
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }

    @Test
    public void a1_componentsLeftDisabledAreResetAndTheProcessExits() {
        PackageManager pm = app.getPackageManager();
        ComponentToggler toggler = new ComponentToggler(app, pm);
        // Every non-activity component starts out disabled; the start is expected to put each back
        // to DEFAULT and then exit.
        toggler.setComponentsEnabledState(toggler.getNonActivityComponents(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED);

        runCatchingExit(() -> Robolectric.buildActivity(OnBoardingActivity.class, launcherIntent(app)).create());

        for (ComponentInfo component : toggler.getNonActivityComponents()) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    pm.getComponentEnabledSetting(new ComponentName(component.packageName, component.name)));
        }
    }

    // ---- A2

    @Test
    public void a2_unknownInstallerShowsUnverifiedSourceDialog() throws Exception {
        // No installer is recorded here, so the start treats the source as unverified.
        OnBoardingActivity activity = launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.alert_unverified_source_title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.alert_unverified_source_msg), shadowOf(dialog).getMessage().toString());
        // Not cancelable, so the user cannot dismiss it and carry on into the app.
        assertFalse(shadowOf(dialog).isCancelable());
        // onboarding stops there: no request was made and nothing else opens
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The absence of pro.extra.data shows the pro data request was never made.
        assertFalse(AppPrefs.getPreferences().contains("pro.extra.data"));

        // The negative button opens this package's store listing and leaves the dialog up; the
        // positive button then starts uninstalling the package.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains("id=" + app.getPackageName()));
        assertTrue("the dialog stays up", dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), uninstall.getData());
    }

    // ---- A3

    @Test
    public void a3_verifiedStartFetchesConfigSyncsPurchasesAndSetsThePushCheckAlarms() throws Exception {
        installedFromPlayStore();
        OnBoardingActivity activity = launch();

        // With com.android.vending as installer, no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // -1: the status the fetch handler writes for a successful fetch
        assertEquals(-1, FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus());
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean("is_show_skip_login"));
        // purchase sync against the unpaid store: nothing owned
        assertFalse(AppPrefs.getPreferences().getBoolean("onetime.purchased", true));
        assertFalse(AppPrefs.getPreferences().getBoolean("subscribed", true));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly two elapsed-time wakeup alarms: one for PushEnableReceiver and one opening
        // TransparentActivity, whose alarm action k7 exercises.
        assertEquals(2, scheduled.size());
        List<String> targets = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
            targets.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        assertTrue(targets.contains("notifications.PushEnableReceiver"));
        assertTrue(targets.contains(TransparentActivity.class.getName()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void a3_loggedInUserWhoseSyncFailedGoesToProgressSync() throws Exception {
        installedFromPlayStore();
        loggedIn();
        // A saved session together with sync.failed routes the start to ProgressSyncActivity.
        AppPrefs.getPreferences().edit().putBoolean("sync.failed", true).commit();

        OnBoardingActivity activity = launch();

        assertEquals("com.torlania.java.modules.language.ProgressSyncActivity", nextStartedClass(activity));
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.getPreferences().getBoolean("firstTime", true));
    }

    @Test
    public void a3_pushAlreadyVerifiedSetsNoAlarms() throws Exception {
        installedFromPlayStore();
        // pushverify is what PushEnableReceiver sets in k9; with it already true, a3's two alarms
        // are not scheduled.
        AppPrefs.getPreferences().edit().putBoolean("pushverify", true).commit();
        launch();
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    // ---- L14, L15: the preferences and the Remote Config values the start reads

    @Test
    public void l14_premiumIsAnyPaidFlagAndAnEndedPromoClearsThemAll() {
        // On fresh preferences the trial is enabled and no paid flag is set.
        assertTrue(AppPrefs.isTrialPeriodEnabled());
        assertFalse(AppPrefs.isPremiumUser());
        AppPrefs.setOnetimePurchased(true);
        assertTrue(AppPrefs.isPremiumUser());
        // Ending the promo clears every paid flag; this is asserted only after the main looper has
        // run.
        AppPrefs.setPromoUser(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.isPremiumUser());
    }

    @Test
    public void l15_verifiedStartActivatesTheFetchedValuesOverTheDefaults() throws Exception {
        // Before launch the key holds only its default; after a verified launch the fetched value
        // 38 is active, so activation follows the fetch within the start.
        assertEquals("", FirebaseRemoteConfig.getInstance().getString("update_current_version"));
        installedFromPlayStore();
        launch();
        assertEquals("38", FirebaseRemoteConfig.getInstance().getString("update_current_version"));
    }

    // ---- A4

    @Test
    public void a4_firstRunPagesAndGetStartedLeadToSignUp() throws Exception {
        installedFromPlayStore();
        OnBoardingActivity activity = launch();

        // Four onboarding pages, starting on page 0 with only the first animation visible.
        assertEquals(4, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.binding.introLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.animation1.getVisibility());
        assertEquals(View.GONE, activity.binding.animation2.getVisibility());
        // Four seconds of looper time let the get-started button fade in to full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(1f, activity.binding.getStartedButton.getAlpha(), 0.01f);

        // Each of the first three clicks moves one page, to 1, 2 and 3, without starting anything.
        for (int page = 1; page <= 3; page++) {
            activity.binding.getStartedButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.binding.viewPager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, activity.binding.animation4.getVisibility());
        assertEquals(View.GONE, activity.binding.animation1.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The fourth click, on the last page, leaves for sign-up with source Onboarding and
        // skip.status true, and sets firstTime false.
        activity.binding.getStartedButton.performClick();
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.signup.SignUpActivity", signUp.getComponent().getClassName());
        assertEquals("Onboarding", signUp.getStringExtra("source"));
        assertTrue(signUp.getBooleanExtra("skip.status", false));
        assertFalse(AppPrefs.getPreferences().getBoolean("firstTime", true));
        assertTrue(activity.isFinishing());
    }

    // ---- A5

    @Test
    public void a5_returningOnlineUserInATrialCurrencyStoreLoadsProgressAndGoesOn() throws Exception {
        Gson gson = new Gson();
        // Language 11 and a course with two subtopics, none marked learning, give the start
        // something to mark as in progress.
        ModelLanguage language = gson.fromJson("{\"languageId\":11,\"name\":\"Ruby\",\"course\":true,\"learning\":true}", ModelLanguage.class);
        ModelCourse course = gson.fromJson("{\"uriKey\":\"ruby-basics\",\"sequence\":1,\"languageId\":11,\"learning\":false,"
                + "\"modelSubtopics\":[{\"uriKey\":\"ruby-hello\",\"sequence\":1,\"languageId\":11},{\"uriKey\":\"ruby-vars\",\"sequence\":2,\"languageId\":11}]}", ModelCourse.class);
        Realm realm = Realm.getDefaultInstance();
        // Both rows are written in one transaction, and this instance is closed before the launch.
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(language);
            r.copyToRealmOrUpdate(course);
        });
        realm.close();
        installedFromPlayStore();
        playServicesInstalled();
        returningUser();

        OnBoardingActivity activity = launch();

        // the store prices the lifetime card in USD, outside the no-trial list: the trial stays and the launcher goes on
        assertEquals("com.torlania.java.modules.home.MainActivity", nextStartedClass(activity));
        assertTrue(AppPrefs.isTrialPeriodEnabled());
        assertTrue(AppPrefs.getPreferences().getBoolean("coming.back", false));
        assertTrue(activity.dataLoaded);
        Realm check = Realm.getDefaultInstance();
        ModelCourse started = check.where(ModelCourse.class).equalTo("uriKey", "ruby-basics").findFirst();
        // After the start, the course and only the first of its two subtopics are marked learning.
        assertTrue(started.isLearning());
        ModelSubtopic first = started.getModelSubtopics().get(0);
        assertTrue(first.isLearning());
        assertFalse(started.getModelSubtopics().get(1).isLearning());
        check.close();
    }

    // ---- A6

    @Test
    public void a6_storeCurrencyInTheNoTrialListEndsTheTrialAndEnablesTheOffer() throws Exception {
        // The server's pro data is shared by every test in the class, so the original list is
        // saved here and restored in finally.
        JsonObject extra = server.data.pro.getAsJsonObject("extraProData");
        String before = extra.get("currencyCodesOfNoTrialPeriod").getAsString();
        // Adding USD to the no-trial list makes the store's price currency one of them.
        extra.addProperty("currencyCodesOfNoTrialPeriod", "INR,USD");
        try {
            installedFromPlayStore();
            playServicesInstalled();
            assertTrue(AppPrefs.isTrialPeriodEnabled());

            OnBoardingActivity activity = launch();

            String stored = AppPrefs.getPreferences().getString("pro.extra.data", null);
            assertNotNull(stored);
            assertTrue(stored.contains("currencyCodesOfNoTrialPeriod"));
            // A non-null billingResponse shows the store was queried, which needs the Play
            // services package.
            assertNotNull(activity.billingResponse);
            // the store prices the card's cut-price SKU in USD, a no-trial currency: the trial ends
            // and the store's currency becomes the country the pro data is asked for again
            assertFalse(AppPrefs.isTrialPeriodEnabled());
            assertEquals("USD", AppPrefs.getCurrentCountry());
            assertTrue(AppPrefs.isOfferEnabled());
            // a first-time user stays on the pages
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            extra.addProperty("currencyCodesOfNoTrialPeriod", before);
        }
    }

    @Test
    public void a6_storeCurrencyOutsideTheListKeepsTheTrial() throws Exception {
        installedFromPlayStore();
        playServicesInstalled();

        OnBoardingActivity activity = launch();

        // The trial decision is written after the launch returns, so the test waits for
        // is.trial.period.enable before reading the trial flag.
        assertEquals("INR", activity.currencyCode);
        assertNotNull(activity.billingResponse);
        assertFalse("no country known: no offer", AppPrefs.isOfferEnabled());
        AppTestSupport.idleUntil("the trial decision", () -> AppPrefs.getPreferences().contains("is.trial.period.enable"));
        assertTrue(AppPrefs.isTrialPeriodEnabled());
        assertEquals("", AppPrefs.getCurrentCountry());
    }

    @Test
    public void a6_withoutPlayServicesTheLifetimeOfferIsNotAsked() throws Exception {
        installedFromPlayStore();
        OnBoardingActivity activity = launch();
        assertNotNull(AppPrefs.getPreferences().getString("pro.extra.data", null));
        // Without the Play services package, pro data is still stored, but no billing response
        // arrives and no trial decision is written.
        assertNull(activity.billingResponse);
        assertFalse(AppPrefs.getPreferences().contains("is.trial.period.enable"));
    }

    // ---- A7

    /** A returning user whose trial question was settled on an earlier start: the route follows the pro data. */
    private Intent deepLink(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(app.getPackageName() + "://open/" + path))
                .setClassName(app, OnBoardingActivity.class.getName());
    }

    private void returningWithTrialDecided() throws Exception {
        installedFromPlayStore();
        // came back before: no pages, and the store load is not waited for
        AppPrefs.setComingBack(true);
        // is.trial.period.enable is the key the a6 tests wait for; presetting it stands for a
        // decision taken on an earlier start.
        AppPrefs.getPreferences().edit().putBoolean("is.trial.period.enable", true).commit();
    }

    @Test
    public void a7_loggedInDeepLinkOpensTheOfferScreen() throws Exception {
        returningWithTrialDecided();
        loggedIn();

        OnBoardingActivity activity = launch(deepLink("ph_oilt_offer"));

        // ph_oilt_offer sends a logged-in user to CleverTapOfferActivity, and the launcher
        // finishes.
        assertEquals("com.torlania.java.modules.pro.CleverTapOfferActivity", nextStartedClass(activity));
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.getPreferences().getBoolean("firstTime", true));
    }

    @Test
    public void a7_loggedInDynamicOfferLinkOpensProOffer1() throws Exception {
        returningWithTrialDecided();
        loggedIn();
        assertEquals("com.torlania.java.modules.pro.ProOffer1Activity", nextStartedClass(launch(deepLink("ph_dynamic_offer_1"))));
    }

    @Test
    public void a7_loggedInProScreenLinkOpensHomeWithTheLink() throws Exception {
        returningWithTrialDecided();
        loggedIn();
        OnBoardingActivity activity = launch(deepLink("ph_pro_screen"));
        // Read without polling. The link is not opened as its own screen but passed on as
        // MainActivity's intent data.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.home.MainActivity", next.getComponent().getClassName());
        assertEquals(Uri.parse(app.getPackageName() + "://open/ph_pro_screen"), next.getData());
    }

    @Test
    public void a7_premiumUserGoesHomeWhateverTheLink() throws Exception {
        returningWithTrialDecided();
        loggedIn();
        // The store is given an owned subscription purchase for this package; its SKU and token
        // are registered on the server below.
        Purchase purchase = StoreState.own(BillingClient.SkuType.SUBS, "subs_v1_1year_show_price", app.getPackageName());
        // the store's record of the purchase, which the backend checks the token against
        server.state.addVerifiedPurchase(purchase.getSku(), purchase.getPurchaseToken());
        // subscribed on an earlier start: the route doesn't race the purchase sync, which confirms it
        AppPrefs.setSubscribed(true);
        OnBoardingActivity activity = launch(deepLink("proOffer1"));
        // Checked after launch, once the purchase sync has run; the proOffer1 link is then ignored
        // and home opens.
        assertTrue("the purchase sync found the subscription", AppPrefs.isPremiumUser());
        assertEquals("com.torlania.java.modules.home.MainActivity", nextStartedClass(activity));
    }

    @Test
    public void a7_returningGuestMaySkipSignUpOffline() throws Exception {
        installedFromPlayStore();
        // With no network, no session and firstTime false, the guest is still sent home.
        offline();
        returningUser();
        OnBoardingActivity activity = launch();
        assertEquals("com.torlania.java.modules.home.MainActivity", nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }

    // ---- A8

    @Test
    public void a8_newUserGetsTheIntroCourseFromTheServer() throws Exception {
        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class).setup().get();
        // Tapping new user shows the progress bar and disables the returning-user button while the
        // intro course is fetched from the server.
        activity.binding.buttonNewUser.performClick();
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        assertFalse(activity.binding.buttonReturningUser.isEnabled());
        settle();

        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroCourseActivity.class.getName(), intro.getComponent().getClassName());
        // The subtopic travels as JSON in model_subtopic; it must be for language 11, carry
        // screens and match the activity's selectedSubtopic.
        ModelSubtopic subtopic = new Gson().fromJson(intro.getStringExtra("model_subtopic"), ModelSubtopic.class);
        assertEquals(Integer.valueOf(11), subtopic.getLanguageId());
        assertFalse(subtopic.getModelScreensContent().isEmpty());
        assertEquals(subtopic.getUriKey(), activity.selectedSubtopic.getUriKey());
    }

    @Test
    public void a8_returningUserGoesToSignUp() throws Exception {
        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class).setup().get();
        // Returning users go to sign-up without any request, so the intent is read straight away
        // with no settle().
        activity.binding.buttonReturningUser.performClick();
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.signup.SignUpActivity", signUp.getComponent().getClassName());
        assertEquals("ReturningUser", signUp.getStringExtra("source"));
        assertTrue(signUp.getBooleanExtra("skip.status", false));
        assertTrue(activity.isFinishing());
    }

    // ---- A9

    @Test
    public void a9_startOpensTheTopCourseAndSearchOpensCourseSearch() throws Exception {
        UserTypeActivity2 activity = Robolectric.buildActivity(UserTypeActivity2.class).setup().get();
        // Start hides the content while the top course is loaded; settle() lets the reply arrive.
        activity.binding.buttonStart.performClick();
        assertEquals(View.GONE, activity.binding.layoutContent.getVisibility());
        settle();

        Intent getStarted = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.getstarted.GetStartedActivity", getStarted.getComponent().getClassName());
        // Only a positive languageId and some language name are required, not a particular course.
        assertTrue(getStarted.getIntExtra("languageId", 0) > 0);
        assertNotNull(getStarted.getStringExtra("language"));

        activity.binding.buttonSearch.performClick();
        // Read through nextStartedClass, which keeps idling if the intent is not there yet.
        assertEquals("com.torlania.java.modules.home.SearchCourseActivity", nextStartedClass(activity));
    }
}
