/*
 * Drives the course home screen, CourseLearnActivity, under Robolectric against a StubServer that
 * is started once for the whole class. The screen's tabs, drawer and header actions, first-visit
 * prompts, update sheet, phone check, activity-result routing and course index list are each
 * checked by one test. Before every test, @Before stores language 11 in Realm and sets the visit
 * count to 5. Most tests then open the screen through open(), which keeps its controller so @After
 * can tear it down. They read views, started intents, dialogs, preferences and recorded Analytics
 * events, and helpers force list layout, draw drawer frames and write Realm progress before a
 * screen is reopened.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torlania.java.testing.AppTestSupport.answer;
import static com.torlania.java.testing.AppTestSupport.idleUntil;
import static com.torlania.java.testing.AppTestSupport.setPremium;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hbb20.CountryCodePicker;
import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.learn.NightModeTutorialActivity;
import com.torlania.java.testing.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import app.common.AppPrefs;
import app.course.ui.UnlockProBottomSheet;
import app.course.ui2.CourseIndexFragment;
import app.course.ui2.CourseListAdapter;
import app.data.realm.LanguageRepository;
import app.payload.StringHolder;
import app.sync.LanguageSyncManager;
import app.ui.ActionHandler;
import app.ui.HandlerHolder;
import app.ui2.ComingSoonFragment;
import coursedescription.IndexFragment;
import io.realm.Realm;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;
import server.StubServer;

/** Jobs C1-C15: the course home as MainActivity opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class CourseHomeTest {

    /**
     * Static, so every test shares one server; tests add users to its state and read back phone,
     * OTP and progress values from it.
     */
    private static StubServer server;
    /**
     * Controller of the screen opened most recently. open() replaces it, so a test that opens a
     * second screen has to tear the first one down itself, or only the last screen is destroyed
     * after the test.
     */
    private ActivityController<CourseLearnActivity> controller;

    /**
     * Runs once for the class, so the server and everything it stores persist from one test to the
     * next.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    /**
     * Runs before each test, so every test starts with Ruby (id 11) in Realm and a known visit
     * count.
     */
    @Before
    public void storeLanguage11() {
        AppTestSupport.storeLanguage11();
        // Reads language 11 straight back from the default Realm. It depends on the previous line
        // having stored that language; otherwise getLanguageById returns nothing and the gradient
        // lookup fails.
        PhApplication.instance.backgroundGradient = new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).getBackgroundGradient();
        // c4 overrides this count with 0 and 2 to draw out the first-visit prompts. c1 checks that
        // a single opening raises 5 to 6.
        AppPrefs.getPreferences().edit().putInt("app.visit.count", 5).apply();
    }

    @After
    public void closeCourseHome() {
        // a course home left open would lay its compiler tab out again when a late answer reaches
        // it, during the next test's set-up
        if (controller != null && !controller.get().isDestroyed()) {
            // Tears down in lifecycle order; destroying a screen that is still resumed would skip
            // the pause and stop callbacks it relies on.
            controller.pause().stop().destroy();
        }
    }

    // ---- helpers

    private CourseLearnActivity open(int languageId, String name) {
        // setup() takes the activity through create, start and resume. The source "Learn" passed
        // here is what c1 reads back from the OpenLanguage event.
        controller = Robolectric.buildActivity(CourseLearnActivity.class,
                CourseLearnActivity.newIntent(RuntimeEnvironment.getApplication(), languageId, name, "Learn")).setup();
        // a frame passes, so the bindings' listeners are set
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns the live activity, so callers can reach its binding and public fields directly.
        return controller.get();
    }

    private CourseLearnActivity open() {
        // Id 11 and "Ruby" match the language stored by @Before, so the default opening always
        // finds its data.
        return open(11, "Ruby");
    }

    /**
     * Scans the attached fragments and returns the first course index it finds. The scan fails
     * with an AssertionError when the first tab is some other fragment, as for the coming-soon
     * page.
     */
    private static CourseIndexFragment index(CourseLearnActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseIndexFragment) {
                return (CourseIndexFragment) fragment;
            }
        }
        throw new AssertionError("no course index tab");
    }

    /** Lays the index list out tall enough for every row and returns the row at a position. */
    private static View row(CourseIndexFragment fragment, int position) {
        // Measures with exact specs of 1080 by 20000 pixels. The list then lays out enough height
        // to bind every row, and findViewHolderForAdapterPosition only returns holders for bound
        // positions.
        RecyclerView list = fragment.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The position is named in the message, so a row that was never bound fails with a
        // readable assertion instead of a NullPointerException.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Lays the list out again before the lookup, so the holder returned matches the current
     * binding even after a click has changed a row. Callers cast it to the holder type of that
     * row.
     */
    private static RecyclerView.ViewHolder holder(CourseIndexFragment fragment, int position) {
        row(fragment, position);
        return fragment.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Same layout trick for the nested subtopic list of one course row, with a 4000-pixel height.
     * It assumes the row at the position is bound, since the holder is dereferenced without a
     * check.
     */
    private static View subtopicRow(CourseListAdapter.CourseViewHolder course, int position) {
        RecyclerView list = course.binding.subtopicList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the drawer slide: frames are drawn while time passes. */
    private static void settle(Activity activity) {
        // Sixty rounds of 20 ms advance the main looper by 1200 ms in all. Each round draws the
        // decor view into a 1080 by 1920 bitmap, so the drawer's slide animation gets frames to
        // run on.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue. Each call
     * therefore yields the next start in order, or null once nothing is left; c14 depends on that
     * order.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asserts first, so a missing start fails with a message instead of a NullPointerException on
     * getComponent.
     */
    private static String startedClass(Intent intent) {
        assertNotNull("an activity was started", intent);
        return intent.getComponent().getClassName();
    }

    private static ServerState.User logIn(int student) {
        // The nanoTime suffix gives every call a distinct email. Repeated logins across the shared
        // server then add separate users instead of colliding.
        ServerState.User user = server.state.addUser("Ann", "ann" + System.nanoTime() + "@example.com", "rubyrocks1");
        LoginData data = AppTestSupport.loginData(user);
        // The student flag is set before the session is saved, so the screen reads it on opening;
        // c6 passes 1 to get the phone check, others pass 0.
        data.setStudent(student);
        AppTestSupport.saveSession(data);
        return user;
    }

    /**
     * Fetches the offer data from the server and stores its body as JSON under "pro.extra.data".
     * Tests then read it through ExtraProData.getInstance(), and c4 edits that stored JSON.
     */
    private static void storeExtraProData() {
        Response<ExtraProData> response = answer(PhApplication.instance.getApiRepository().extraProData("android", "US"));
        AppPrefs.getPreferences().edit().putString("pro.extra.data",
                new com.google.gson.Gson().toJson(response.body())).apply();
    }

    private static void markVisited(String courseUri, boolean visited) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // findFirst returns null for an unknown uriKey, and the next line would then throw, so
            // only course keys present in the stored language work here.
            ModelCourse course = r.where(ModelCourse.class).equalTo("uriKey", courseUri).findFirst();
            course.setLearning(true);
            course.setVisited(visited);
            // Every subtopic gets the same flags as its course. With visited true the whole course
            // counts as done; in c8, one course of three gives "33%".
            for (ModelSubtopic subtopic : course.getModelSubtopics()) {
                subtopic.setLearning(true);
                subtopic.setVisited(visited);
            }
            r.copyToRealmOrUpdate(course);
        });
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the string. It returns null when none matches, which callers test with assertNotNull or a
     * null check.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void installPlayStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = "com.android.vending";
        resolve.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName())), resolve);
    }

    /**
     * Walks all recorded events and keeps overwriting the match, so the latest event with that
     * name wins. It returns null when none was logged, and callers reading its properties would
     * then throw.
     */
    private static Analytics.Event lastEvent(String name) {
        Analytics.Event found = null;
        for (Analytics.Event event : Analytics.getInstance().getEvents()) {
            if (event.name.equals(name)) {
                found = event;
            }
        }
        return found;
    }

    // ---- jobs

    @Test
    public void c1_courseHomeBuildsTheTabsOfTheLanguage() throws Exception {
        // Opens Ruby with the source "Learn", which the checks on preferences and the OpenLanguage
        // event below depend on.
        CourseLearnActivity activity = open();

        ViewPager pager = activity.binding.viewPager;
        // Five tabs, whose titles are checked in pager order next.
        assertEquals(5, pager.getAdapter().getCount());
        String[] titles = {"Index", "Compiler", "Programs", "Reference", "Description"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        }
        assertTrue(((CourseLearnActivity.CoursePagerAdapter) pager.getAdapter()).getItem(0) instanceof CourseIndexFragment);
        // Opening raised the visit count from the 5 set in @Before to 6.
        assertEquals(6, AppPrefs.getPreferences().getInt("app.visit.count", 0));
        assertEquals(11, AppPrefs.getPreferences().getInt("get.individual.app.course.id", 0));
        assertEquals("Ruby", AppPrefs.getPreferences().getString("get.individual.app.course.name", null));
        assertEquals("Learn", lastEvent("OpenLanguage").properties.getString("Source"));

        // the description tab shows the language's description from the server
        pager.setCurrentItem(4, false);
        // The description text arrives from the server after the tab is selected, so the test
        // polls the window until "About Ruby" appears.
        idleUntil("the description", () -> findText(activity.getWindow().getDecorView(), "About Ruby") != null);
        assertTrue(((CourseLearnActivity.CoursePagerAdapter) pager.getAdapter()).getItem(4) instanceof IndexFragment);

        // a language without courses gets the coming-soon page as its first tab
        controller.pause().stop().destroy();
        // Fetches the full language list from the server and syncs it into Realm. The test then
        // waits until the callback built by AppTestSupport.done sets the flag in stored.
        ModelLanguageResponse all = answer(PhApplication.instance.getApiRepository().fetchLanguages()).body();
        final boolean[] stored = new boolean[1];
        new LanguageSyncManager().syncLanguages(all.getData(), AppTestSupport.done(stored));
        idleUntil("every language", () -> stored[0]);
        // Swift (id 20) has no courses, so its first tab is the coming-soon page, though it keeps
        // the title "Index".
        CourseLearnActivity swift = open(20, "Swift");
        assertTrue(((CourseLearnActivity.CoursePagerAdapter) swift.binding.viewPager.getAdapter()).getItem(0) instanceof ComingSoonFragment);
        assertEquals("Index", swift.binding.viewPager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void c2_drawerAndHeaderActionsOpenTheirScreens() {
        CourseLearnActivity activity = open();
        // No session has been saved, so the drawer header shows the guest name.
        assertEquals("Guest", activity.binding.drawerMenu.tvName.getText().toString());

        activity.binding.ivMenu.performClick();
        settle(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back first closes the open drawer; the two checks after settle show the drawer shut and
        // the activity not finishing.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // Each click's intent is popped by nextStarted right away, so the next assertion sees only
        // the start from the next click.
        activity.binding.drawerMenu.tvSettings.performClick();
        assertEquals("com.torlania.java.modules.settings.MainSettingsActivity", startedClass(nextStarted(activity)));
        activity.binding.drawerMenu.tvRateUs.performClick();
        assertEquals("com.torlania.java.modules.settings.RateUsActivity", startedClass(nextStarted(activity)));
        activity.binding.drawerMenu.tvAbout.performClick();
        assertEquals("com.torlania.java.modules.settings.AboutActivity", startedClass(nextStarted(activity)));

        // Without a login, the profile header starts sign-up for a result, with request code 101.
        activity.binding.drawerMenu.layoutProfile.performClick();
        ShadowActivity.IntentForResult signUp = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.torlania.java.modules.signup.SignUpActivity", startedClass(signUp.intent));
        assertEquals(101, signUp.requestCode);
        assertEquals("Profile", signUp.intent.getStringExtra("source"));
        // The default of true means a missing extra would fail this check, so the extra must be
        // present and false.
        assertFalse(signUp.intent.getBooleanExtra("skip.status", true));

        // The store has to resolve before the click, or the more-apps intent would have no handler
        // to target.
        installPlayStore();
        activity.binding.drawerMenu.tvMoreApps.performClick();
        Intent store = nextStarted(activity);
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("true", store.getData().getQueryParameter("launch"));

        activity.binding.btnPro.performClick();
        Intent pro = nextStarted(activity);
        assertEquals("com.torlania.java.modules.pro.ProActivityV2", startedClass(pro));
        assertEquals("Home", pro.getStringExtra("source"));

        // The switch's listener stores "night", sets the app-wide night mode, marks the tutorial
        // as visited and logs the NightMode event with Status "Enable".
        activity.binding.drawerMenu.switchNightMode.setChecked(true);
        assertEquals("night", AppPrefs.getDayNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(AppPrefs.getPreferences().getBoolean("isVisitedNightModeTutorial", false));
        assertEquals("Enable", lastEvent("NightMode").properties.optString("Status"));
        // The default night mode is static and outlives this activity, so it is reset to keep
        // later tests in day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void c3_proButtonFollowsPremiumAndTheOffer() {
        // The offer data and the enabled flag are set before opening, so the pro button takes the
        // offer's home title.
        storeExtraProData();
        AppPrefs.setOfferEnabled(true);
        CourseLearnActivity activity = open();
        ExtraProData data = ExtraProData.getInstance();
        assertEquals(View.VISIBLE, activity.binding.btnPro.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutProUser.getVisibility());
        assertEquals(data.getOffer().getHome().getProButton().getTitle(), activity.binding.btnPro.getText().toString());
        // Seven seconds pass on the main looper, and after them the screen holds an offer timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNotNull(activity.offerTimer);
        // Stopping the screen clears offerTimer, which the next assertion checks before the
        // destroy.
        controller.pause().stop();
        assertNull(activity.offerTimer);
        controller.destroy();

        // A non-student session plus premium swaps the pro button for the pro-user layout.
        logIn(0);
        setPremium();
        CourseLearnActivity pro = open();
        assertEquals(View.GONE, pro.binding.btnPro.getVisibility());
        assertEquals(View.VISIBLE, pro.binding.layoutProUser.getVisibility());
    }

    @Test
    public void c4_firstVisitPromptsFollowTheVisitCount() {
        // first visit after an update made before 2020
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        app.firstInstallTime = 1_400_000_000_000L;
        app.lastUpdateTime = 1_500_000_000_000L;
        // With the count at 0, opening starts the in-app promotion screen at once.
        AppPrefs.getPreferences().edit().putInt("app.visit.count", 0).apply();
        CourseLearnActivity first = open();
        assertEquals("com.torlania.java.modules.home.InAppPromotionActivity", startedClass(nextStarted(first)));
        controller.pause().stop().destroy();

        AppPrefs.getPreferences().edit().putInt("app.visit.count", 2).apply();
        CourseLearnActivity third = open();
        // At a count of 2, the night mode tutorial starts only after three seconds have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(NightModeTutorialActivity.class.getName(), startedClass(nextStarted(third)));
        controller.pause().stop().destroy();

        // a new show key of the offer data opens the discount screen once
        storeExtraProData();
        ExtraProData data = ExtraProData.getInstance();
        // The offer data is copied to JSON and given showDiscount true, then stored back under the
        // key ExtraProData reads.
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(data).getAsJsonObject();
        json.addProperty("showDiscount", true);
        AppPrefs.getPreferences().edit().putString("pro.extra.data", json.toString()).apply();
        AppPrefs.setOfferEnabled(true);
        CourseLearnActivity fourth = open();
        assertEquals("com.torlania.java.modules.home.SpecialDiscountActivity", startedClass(nextStarted(fourth)));
        // Opening saves the offer's show key, and the fifth opening compares against this saved
        // key.
        assertEquals(data.getShowKey(), AppPrefs.getPreferences().getInt("pro.extra.data.key", 0));
        controller.pause().stop().destroy();
        CourseLearnActivity fifth = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The same show key again starts nothing, even after three seconds, so the discount screen
        // opens once per key.
        assertNull(nextStarted(fifth));
    }

    @Test
    public void c5_updatePromptFollowsTheRemoteVersions() {
        CourseLearnActivity activity = open();
        // the console holds this build (38) as the current version: no sheet
        assertNull(ShadowDialog.getLatestDialog());

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, String> versions = new HashMap<>();
        versions.put("update_current_version", "40");
        versions.put("update_recommended_version", "38");
        // Puts current version 40 and recommended version 38 into the config's activated values
        // through h before the handler runs.
        config.h.activatedCache.putAll(versions);
        // Runs the update check for build 38 as if the fetch had just completed. Here the
        // recommended 38 is not above the build, while the current 40 is, so the optional sheet
        // shows the recommended_version message.
        new ActionHandler(new HandlerHolder(activity), config, 38).onComplete(Tasks.forResult(null));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(optional.isShowing());
        assertEquals(activity.getString(R.string.recommended_version),
                ((TextView) optional.findViewById(R.id.tvMessage)).getText().toString());
        installPlayStore();
        // Update opens the store, closes the sheet and leaves the activity running.
        optional.findViewById(R.id.btnUpdate).performClick();
        Intent store = nextStarted(activity);
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(optional.isShowing());
        assertFalse(activity.isFinishing());

        // Recommended 39 is now above build 38, so the same handler shows the too_old_version
        // message. Closing that sheet finishes the activity.
        versions.put("update_recommended_version", "39");
        config.h.activatedCache.putAll(versions);
        new ActionHandler(new HandlerHolder(activity), config, 38).onComplete(Tasks.forResult(null));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.too_old_version),
                ((TextView) forced.findViewById(R.id.tvMessage)).getText().toString());
        forced.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void c6_studentVerifiesThePhoneNumberWithTheOtp() {
        // logIn(1) marks the session as a student, and with the verified flag false the phone
        // sheet shows as soon as the screen opens.
        ServerState.User user = logIn(1);
        AppPrefs.getPreferences().edit().putBoolean("student.mobile.isVerified", false).apply();
        CourseLearnActivity activity = open();

        BottomSheetDialog phone = activity.phoneDialog;
        assertTrue(phone.isShowing());
        CountryCodePicker ccp = phone.findViewById(R.id.ccp);
        EditText number = phone.findViewById(R.id.etPhoneNumber);
        // Country code 1 with "12" is rejected, so nothing reaches the server and the user's phone
        // stays null.
        ccp.setCountryForPhoneCode(1);
        number.setText("12");
        phone.findViewById(R.id.btnNext).performClick();
        assertNull(user.phone);

        number.setText("2015550123");
        phone.findViewById(R.id.btnNext).performClick();
        // A valid number sends the request. The test waits until a newer dialog, the OTP sheet,
        // replaces the phone sheet as latest; the server has then stored "+1" joined with the
        // digits.
        idleUntil("the OTP sheet", () -> ShadowDialog.getLatestDialog() != phone);
        assertEquals("+12015550123", user.phone);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertTrue(otp.isShowing());
        assertEquals(View.INVISIBLE, otp.findViewById(R.id.tvResendOtp).getVisibility());

        // the resend link comes back after the minute and asks for a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.tvResendOtp).getVisibility());
        otp.findViewById(R.id.tvResendOtp).performClick();
        // Resending hides the link again, and the test waits for that before reading the new code
        // the server holds.
        idleUntil("the new code", () -> otp.findViewById(R.id.tvResendOtp).getVisibility() == View.INVISIBLE);
        assertNotNull(user.otp);

        LinearLayout boxes = otp.findViewById(R.id.container_code);
        // Types one digit of the server's code into each box. This assumes the code has exactly as
        // many characters as there are boxes.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(user.otp.charAt(i)));
        }
        otp.findViewById(R.id.btnNext).performClick();
        // Waits until the server marks the phone verified and the OTP sheet has closed. The
        // preference and the closed phone sheet confirm the screen's side.
        idleUntil("the verification", () -> user.phoneVerified && !otp.isShowing());
        assertTrue(AppPrefs.getPreferences().getBoolean("student.mobile.isVerified", false));
        assertFalse(phone.isShowing());
    }

    @Test
    public void c7_resultsRouteToCertificateCompletionAndOtherLanguages() {
        CourseLearnActivity activity = open();
        Intent finished = new Intent().putExtra("finished", true);
        // Request code 1004 with RESULT_OK and "finished" true starts the certificate screen for
        // language 11.
        activity.onActivityResult(1004, Activity.RESULT_OK, finished);
        Intent certificate = nextStarted(activity);
        assertEquals("com.torlania.java.modules.certificate.CertificateActivity", startedClass(certificate));
        assertEquals(11, certificate.getIntExtra("languageId", 0));

        // Request code 201 starts the course completion screen, with the current title and id as
        // extras.
        activity.onActivityResult(201, Activity.RESULT_OK, new Intent());
        Intent completed = nextStarted(activity);
        assertEquals(FullCourseCompletionActivity.class.getName(), startedClass(completed));
        assertEquals("Ruby", completed.getStringExtra("currTitle"));
        assertEquals(11, completed.getIntExtra("currId", 0));

        // another language not being learned yet goes to its get-started screen
        activity.onActivityResult(301, Activity.RESULT_OK, new Intent().putExtra("languageId", 2));
        Intent other = nextStarted(activity);
        assertEquals("com.torlania.java.modules.getstarted.GetStartedActivity", startedClass(other));
        assertEquals(2, other.getIntExtra("languageId", 0));
        assertTrue(activity.isFinishing());

        // A fresh screen is opened; the finishing one's controller is replaced and not destroyed
        // here.
        CourseLearnActivity again = open();
        StringHolder login = new StringHolder(10);
        login.label = "Certificate";
        // A StringHolder with code 10 and the label "Certificate", posted on the EventBus, places
        // LoginFragment in container_main with source "Certificate".
        EventBus.getDefault().post(login);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = again.getSupportFragmentManager().findFragmentById(R.id.container_main);
        assertEquals("app.signup.LoginFragment", shown.getClass().getName());
        assertEquals("Certificate", shown.getArguments().getString("source"));
        // Code 14 removes that fragment, leaving container_main empty.
        EventBus.getDefault().post(new StringHolder(14));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentById(R.id.container_main));

        // the same language shows its programs tab
        again.onActivityResult(301, Activity.RESULT_OK, new Intent().putExtra("languageId", 11));
        assertEquals("Programs", again.binding.viewPager.getAdapter().getPageTitle(again.binding.viewPager.getCurrentItem()).toString());
        assertFalse(again.isFinishing());

        // Request code 1007 finishes the screen.
        again.onActivityResult(1007, Activity.RESULT_OK, new Intent());
        assertTrue(again.isFinishing());
        controller.pause().stop().destroy();
        // Once the screen is destroyed, the first-time home flag has been stored as true.
        assertTrue(AppPrefs.getPreferences().getBoolean("home.screen.first.time", false));
    }

    @Test
    public void c8_courseIndexListsTheCoursesAndContinues() {
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        // 3 courses, the quiz, the certificate and the why-pro row for a free user
        assertEquals(6, fragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("0%", activity.binding.textProgress.getText().toString());
        assertEquals(0, fragment.currentPosition);
        // Opening set the first subtopic of the first course as the app's current subtopic.
        assertEquals("ruby_intro_what", PhApplication.instance.subtopic == null ? null : PhApplication.instance.subtopic.getUriKey());

        // The continue button starts the course screen at the current course and topic keys.
        fragment.binding.buttonAction.performClick();
        Intent course = nextStarted(activity);
        assertEquals(CourseActivity.class.getName(), startedClass(course));
        assertEquals(11, course.getIntExtra("languageId", 0));
        assertEquals("ruby_intro", course.getStringExtra("courseUriKey"));
        assertEquals("ruby_intro_what", course.getStringExtra("topicUriKey"));

        // One of three courses is marked visited, and reopening shows "33%" progress.
        markVisited("ruby_intro", true);
        controller.pause().stop().destroy();
        CourseLearnActivity later = open();
        assertEquals("33%", later.binding.textProgress.getText().toString());
    }

    @Test
    public void c9_courseRowsShowCountsHintAndExpand() {
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        // The intro course, with two subtopics and none done, shows "0/2 completed" and starts
        // with its subtopic list open.
        CourseListAdapter.CourseViewHolder intro = (CourseListAdapter.CourseViewHolder) holder(fragment, 0);
        assertEquals("0/2 completed", intro.binding.completedText.getText().toString());
        assertEquals(View.VISIBLE, intro.binding.subtopicList.getVisibility());
        // The second course for a free user shows the unlock layout, and its subtopic list starts
        // hidden.
        CourseListAdapter.CourseViewHolder vars = (CourseListAdapter.CourseViewHolder) holder(fragment, 1);
        assertEquals(View.VISIBLE, vars.binding.unlockLayout.getVisibility());
        assertEquals(View.GONE, vars.binding.subtopicList.getVisibility());

        // Clicking the course row opens its subtopic list, which the refetched holder confirms.
        row(fragment, 1).performClick();
        vars = (CourseListAdapter.CourseViewHolder) holder(fragment, 1);
        assertEquals(View.VISIBLE, vars.binding.subtopicList.getVisibility());

        // the quiz before the course is done asks to finish it first; continue resumes the course
        row(fragment, 3).findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnContinueCourse).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(CourseActivity.class.getName(), startedClass(nextStarted(activity)));

        // with every course done the quiz opens
        for (String course : new String[]{"ruby_intro", "ruby_vars", "ruby_methods"}) {
            markVisited(course, true);
        }
        row(fragment, 3).findViewById(R.id.actionButton).performClick();
        assertEquals(QuizActivity.class.getName(), startedClass(nextStarted(activity)));
    }

    @Test
    public void c10_subtopicRowsOpenOnlyWhatIsReached() {
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        CourseListAdapter.CourseViewHolder intro = (CourseListAdapter.CourseViewHolder) holder(fragment, 0);
        // The first subtopic, being the reached one, offers "Start" and a duration ending in "
        // min".
        View ongoing = subtopicRow(intro, 0);
        assertEquals("Start", ((TextView) ongoing.findViewById(R.id.textAction)).getText().toString());
        assertTrue(((TextView) ongoing.findViewById(R.id.textDuration)).getText().toString().endsWith(" min"));

        // The second subtopic is not reached yet, so clicking it starts nothing.
        subtopicRow(intro, 1).performClick();
        assertNull(nextStarted(activity));

        ongoing.performClick();
        Intent course = nextStarted(activity);
        assertEquals(CourseActivity.class.getName(), startedClass(course));
        assertEquals("ruby_intro_what", course.getStringExtra("topicUriKey"));

        // After the intro course is marked visited, the test calls onResume and clicks the course
        // row. Only then does the second subtopic open "ruby_intro_practice".
        markVisited("ruby_intro", true);
        fragment.onResume();
        intro = (CourseListAdapter.CourseViewHolder) holder(fragment, 0);
        row(fragment, 0).performClick();
        intro = (CourseListAdapter.CourseViewHolder) holder(fragment, 0);
        subtopicRow(intro, 1).performClick();
        assertEquals("ruby_intro_practice", nextStarted(activity).getStringExtra("topicUriKey"));
    }

    @Test
    public void c11_certificateRowSyncsTheCompletionFirst() {
        // Needs a logged-in user, so the server has a user whose progress can be checked after the
        // sync.
        ServerState.User user = logIn(0);
        for (String course : new String[]{"ruby_intro", "ruby_vars", "ruby_methods"}) {
            markVisited(course, true);
        }
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        row(fragment, 4).findViewById(R.id.buttonCertificate).performClick();
        // peekNextStartedActivity does not pop the intent, so the wait sees the certificate start
        // while nextStarted below can still take it.
        idleUntil("the sync", () -> user.progress.containsKey(11) && shadowOf(activity).peekNextStartedActivity() != null);
        // The server now holds the completion for language 11, with the last course as current.
        assertEquals(1, user.progress.get(11).get("courseCompleted").getAsInt());
        assertEquals("ruby_methods", user.progress.get(11).get("currentCourseUri").getAsString());
        Intent certificate = nextStarted(activity);
        assertEquals("com.torlania.java.modules.certificate.CertificateActivity", startedClass(certificate));
        // After the sync the row hides its progress bar and enables its button again.
        assertEquals(View.GONE, ((CourseListAdapter.CertificateViewHolder) holder(fragment, 4)).binding.progressBar.getVisibility());
        assertTrue(((CourseListAdapter.CertificateViewHolder) holder(fragment, 4)).binding.buttonCertificate.isEnabled());
    }

    @Test
    public void c12_lockedTopicOffersThePreview() {
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        Intent locked = new Intent().putExtra("currTitle", "Variables").putExtra("topicUriKey", "ruby_vars_intro");
        // Result code 1006 for request 1004, carrying the title and topic key, shows the unlock
        // sheet. It is found by its fragment tag.
        fragment.onActivityResult(1004, 1006, locked);
        shadowOf(Looper.getMainLooper()).idle();
        UnlockProBottomSheet sheet = (UnlockProBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("UnlockPreviewBottomSheet");
        assertNotNull(sheet);
        assertEquals("Unlock all courses including Variables",
                ((TextView) sheet.requireView().findViewById(R.id.tvHeader)).getText().toString());

        // Preview starts CoursePreviewActivity with the language name, topic key and title, and
        // removes the sheet.
        sheet.requireView().findViewById(R.id.btnPreview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = nextStarted(activity);
        assertEquals(CoursePreviewActivity.class.getName(), startedClass(preview));
        assertEquals("Ruby", preview.getStringExtra("language"));
        assertEquals("ruby_vars_intro", preview.getStringExtra("topicUriKey"));
        assertEquals("Variables", preview.getStringExtra("currTitle"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UnlockPreviewBottomSheet"));
    }

    @Test
    public void c13_whyProRowShowsTheSlidesAndOpensThePaywall() {
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        // Position 5 is the why-pro row, which holds three slides in its own pager.
        CourseListAdapter.WhyProViewHolder whyPro = (CourseListAdapter.WhyProViewHolder) holder(fragment, 5);
        assertEquals(3, whyPro.binding.viewPager.getAdapter().getCount());
        whyPro.binding.actionButton.performClick();
        Intent pro = nextStarted(activity);
        assertEquals("com.torlania.java.modules.pro.ProActivityV2", startedClass(pro));
        assertEquals("ProIllustrationCourse", pro.getStringExtra("source"));
        controller.pause().stop().destroy();

        // with the offer on, each slide shows the offer's index image at its position
        storeExtraProData();
        AppPrefs.setOfferEnabled(true);
        CourseLearnActivity offer = open();
        ViewPager slides = ((CourseListAdapter.WhyProViewHolder) holder(index(offer), 5)).binding.viewPager;
        slides.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(slides, ExtraProData.getInstance().getOffer().getIndex().getImages().get(2).getTitle()));
        controller.pause().stop().destroy();

        // Premium drops the why-pro row, leaving five rows.
        setPremium();
        CourseLearnActivity premium = open();
        assertEquals(5, index(premium).binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void c14_secondTopicAndSecondLastTopicAskForARating() {
        // The first course is visited and the second is not, so the index places the current
        // position on course 1.
        markVisited("ruby_intro", true);
        markVisited("ruby_vars", false);
        CourseLearnActivity activity = open();
        CourseIndexFragment fragment = index(activity);
        assertEquals(1, fragment.currentPosition);
        // A finished-and-visited result on request 1004 starts two rating screens. With three
        // courses, the second is also the second-last, and nextStarted pops "2ndLastTopic" first,
        // then "2ndTopic".
        fragment.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("isFinishAndVisitedTopic", true));
        // with three courses the second is also the second-last: both prompts start (latest first)
        Intent secondLast = nextStarted(activity);
        assertEquals(RatingActivity.class.getName(), startedClass(secondLast));
        assertEquals("2ndLastTopic", secondLast.getStringExtra("source"));
        assertEquals("2ndTopic", nextStarted(activity).getStringExtra("source"));
        // The same result sets the HotCourse user property to "TRUE".
        assertEquals("TRUE", Analytics.getInstance().getUserProperties().optString("HotCourse"));

        // Once rated, the same result starts no rating screen.
        AppPrefs.setRated(true);
        fragment.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("isFinishAndVisitedTopic", true));
        assertNull(nextStarted(activity));
    }

    @Test
    public void c15_completedCourseSuggestsSimilarLanguages() {
        // Built directly rather than through open(), so @After does not track this controller.
        ActivityController<FullCourseCompletionActivity> completion = Robolectric.buildActivity(FullCourseCompletionActivity.class,
                FullCourseCompletionActivity.createIntent(RuntimeEnvironment.getApplication(), "Ruby", 11)).setup();
        FullCourseCompletionActivity activity = completion.get();
        assertEquals("Congratulations! You have completed the Ruby course.", activity.binding.tvCongrats.getText().toString());
        // The similar languages come from the server, so the test waits for the list's adapter.
        // Then the list is visible, the shimmer is gone and at least one language is shown.
        idleUntil("similar languages", () -> activity.binding.rvSimilarLanguages.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.binding.rvSimilarLanguages.getVisibility());
        assertEquals(View.GONE, activity.binding.shimmerLayout.getVisibility());
        assertTrue(activity.binding.rvSimilarLanguages.getAdapter().getItemCount() > 0);
        // The close icon finishes the completion screen.
        activity.binding.imageClose.performClick();
        assertTrue(activity.isFinishing());
    }
}
