/*
 * Drives the settings, about, help, rating, feedback and profile screens under Robolectric and
 * checks what each screen starts and what reaches the server's recorded state. One server is
 * started for the whole class, and every test shares it. Tests that expect a new server record
 * first read the size of the relevant list, then read the new entry at that index, so records left
 * by earlier tests do not matter. Replies arrive asynchronously, so tests pump the main looper
 * through idleUntil until a visible effect appears. logIn creates a fresh user and session on each
 * call, and pages opened through subSettings are destroyed after each test.
 */
package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.FeedbackActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.course.RatingActivityNew;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.testing.AppTestSupport;

import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import analytics.Analytics;
import app.common.AppPrefs;
import app.data.realm.InsertItemsTransaction;
import fragments.LogoutFragment;
import fragments.NotificationsFragment;
import fragments.SoundFragment;
import fragments.TermsPrivacyFragment;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;

import server.StubServer;

/** Area I jobs driven through their screens; the messages are read from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Shared by all tests. Its state lists are not cleared between tests, which is why tests read
     * list sizes before acting.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every test talks to the same server and sees the records
        // earlier tests left behind.
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    @Before
    public void setUp() {
        // Clears recorded snackbars so that AppTestSupport.snackbarText reports only messages
        // shown during the current test.
        AppTestSupport.resetSnackbars();
    }

    /**
     * Pumps the main looper until the condition holds, failing with "timed out" after about ten
     * seconds of wall-clock time. Thread.yield lets other threads run between passes, so work they
     * post to the main looper is picked up on a later pass.
     */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is still false, so a condition that
            // already holds returns at once without idling the looper.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Registers a new user on the shared server and saves its login data as the current session.
     * The System.nanoTime() suffix gives repeated calls distinct e-mails, and the returned user
     * lets tests compare e-mail and progress records.
     */
    private static ServerState.User logIn() {
        ServerState.User user = server.state.addUser("Ivy", "ivy" + System.nanoTime() + "@example.com", "rubyrocks1");
        AppTestSupport.saveSession(AppTestSupport.loginData(user));
        return user;
    }

    /**
     * Pops the next intent the activity started, so each call consumes one launch. Consecutive
     * calls therefore check consecutive launches in order, and the call fails if nothing is left.
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * Expects an explicit intent, since getComponent returns null for an implicit one.
     */
    private static String startedClass(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** Taps the toolbar's navigation (back) button. */
    private static void navigateUp(Toolbar toolbar) {
        // The navigation button is taken to be the first ImageButton child of the toolbar. A
        // toolbar without one ends in an AssertionError.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Keeps overwriting found while walking the recorded events, so it returns the most recent
     * event with that name. It returns null if there is none, and callers that read properties
     * from it would then throw NullPointerException.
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

    /**
     * Idles first so that a dialog shown from a posted call has been created, then asserts that
     * the last created dialog is actually showing.
     */
    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void i1_aboutShowsTheVersionAndOpensTheLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 2.1.38", activity.binding.tvVersion.getText().toString());
        // rows and urls are parallel arrays: the row at index i must open the URL at index i. For
        // example, index 4 pairs container_play_store with url_play_store.
        int[] rows = {R.id.container_instagram, R.id.container_facebook, R.id.container_linkedin, R.id.container_twitter, R.id.container_play_store};
        int[] urls = {R.string.url_insta_page, R.string.url_fb_page, R.string.url_linkedin_page, R.string.url_tw_page, R.string.url_play_store};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Each click must start exactly one ACTION_VIEW intent. Consuming it here means the
            // next pass sees the next row's launch.
            Intent tab = started(activity);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(activity.getString(urls[i]), tab.getDataString());
        }
        // The toolbar's back button finishes the about screen.
        navigateUp(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void i2_settingsListOpensPagesLinksAndRestartsAfterLogout() {
        // Built before logIn, so no fresh session exists yet and the account-only sections are
        // expected to be hidden.
        MainSettingsActivity guest = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertEquals(View.GONE, guest.binding.loggedInSection.getVisibility());
        assertEquals(View.GONE, guest.binding.containerLogout.getVisibility());
        assertEquals(View.GONE, guest.binding.containerBeta.getVisibility());

        logIn();
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.containerLogout.getVisibility());
        // pages and titles are parallel. Each row must open SubSettingsActivity for result with
        // request code 1, carrying its title in the "settings" extra, which is what selects the
        // page shown in i3.
        View[] pages = {activity.binding.containerNotifications, activity.binding.containerSound, activity.binding.containerTerms, activity.binding.containerLogout};
        String[] titles = {"Notifications", "Sound", "Terms & Privacy Policy", "Logout"};
        for (int i = 0; i < pages.length; i++) {
            pages[i].performClick();
            ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SubSettingsActivity.class.getName(), page.intent.getComponent().getClassName());
            assertEquals(titles[i], page.intent.getStringExtra("settings"));
            assertEquals(1, page.requestCode);
        }
        activity.binding.containerFaq.performClick();
        assertEquals(activity.getString(R.string.url_faq), started(activity).getDataString());
        activity.binding.containerBlog.performClick();
        assertEquals(activity.getString(R.string.url_blog), started(activity).getDataString());
        activity.binding.containerPro.performClick();
        Intent pro = started(activity);
        assertEquals("com.torlania.java.modules.pro.ProActivityV2", pro.getComponent().getClassName());
        assertEquals("Settings", pro.getStringExtra("source"));

        // the logout page answers 2: the app starts again from onboarding
        shadowOf(activity).receiveResult(new Intent(activity, SubSettingsActivity.class).putExtra("settings", "Logout"), 2, null);
        Intent restart = started(activity);
        assertEquals("com.torlania.java.modules.onboarding.OnBoardingActivity", restart.getComponent().getClassName());
        // Tested as a bit mask, since other flags may be set alongside FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    /** Settings pages a test opened: closed after it, so that none stays subscribed to the event bus. */
    private final java.util.List<ActivityController<SubSettingsActivity>> pages = new java.util.ArrayList<>();

    @After
    public void closePages() {
        // Skips pages that are already destroyed, such as one that finished itself, so their
        // lifecycle is not driven a second time.
        for (ActivityController<SubSettingsActivity> page : pages) {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    /**
     * Registers the controller in pages before idling, so the page is closed after the test even
     * if a later step fails. The idle lets the page's fragment transaction commit before
     * findFragmentById looks for it.
     */
    private SubSettingsActivity subSettings(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSettingsActivity.class).putExtra("settings", title);
        ActivityController<SubSettingsActivity> page = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup();
        pages.add(page);
        shadowOf(Looper.getMainLooper()).idle();
        return page.get();
    }

    private static Fragment page(SubSettingsActivity activity) {
        // Returns null if no fragment has been committed into R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void i3_subSettingsShowsThePageOfItsTitle() {
        SubSettingsActivity notifications = subSettings("Notifications");
        // The "settings" title decides which fragment fills the page and also becomes the toolbar
        // title.
        assertTrue(page(notifications) instanceof NotificationsFragment);
        assertEquals("Notifications", ((TextView) notifications.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(page(subSettings("Sound")) instanceof SoundFragment);
        assertTrue(page(subSettings("Logout")) instanceof LogoutFragment);
        assertTrue(page(subSettings("Programming Hub Beta")) instanceof app.lessons.LessonFragment);

        SubSettingsActivity terms = subSettings("Terms & Privacy Policy");
        TermsPrivacyFragment termsPage = (TermsPrivacyFragment) page(terms);
        // Reaches the terms row by position: the first child of the root's first child. Reordering
        // that layout changes which row this clicks.
        ViewGroup column = (ViewGroup) ((ViewGroup) termsPage.binding.getRoot()).getChildAt(0);
        column.getChildAt(0).performClick();
        assertEquals(terms.getString(R.string.url_terms), started(terms).getDataString());

        // The FAQ title shows no page: the screen opens the FAQ link and finishes straight away.
        SubSettingsActivity faq = subSettings("Help & FAQ");
        assertEquals(faq.getString(R.string.url_faq), started(faq).getDataString());
        assertTrue(faq.isFinishing());

        // The notifications page built first is still alive; back on its toolbar finishes it.
        navigateUp(notifications.binding.toolbar);
        assertTrue(notifications.isFinishing());
    }

    @Test
    public void i4_needHelpSendsPhoneAndMessage() {
        NeedHelpActivity activity = Robolectric.buildActivity(NeedHelpActivity.class).setup().get();
        // Counted before sending, so the new request sits at index before even when earlier tests
        // already added requests.
        int before = server.state.helpRequests.size();
        activity.binding.countryCodePicker.setCountryForNameCode("US");
        activity.binding.etPhone.setText("2015550123");
        activity.binding.etEmail.setText("help@example.com");
        // Padded with spaces on purpose; the server must receive the message trimmed.
        activity.binding.etMessage.setText("  Purchase failed  ");
        activity.binding.btnSend.performClick();
        // Finishing is the screen's signal that the request completed.
        idleUntil(() -> activity.isFinishing());
        JsonObject sent = server.state.helpRequests.get(before);
        assertEquals("help@example.com", sent.get("email").getAsString());
        assertEquals("Purchase failed", sent.get("message").getAsString());
        // Compares digits only: replaceAll("\\D", "") removes every non-digit, so country prefixes
        // and formatting are ignored and only the trailing national number has to match.
        assertTrue(sent.get("phone").getAsString().replaceAll("\\D", "").endsWith("2015550123"));
    }

    @Test
    public void i7_starRatingSendsFeedback() {
        RatingActivityNew activity = Robolectric.buildActivity(RatingActivityNew.class).setup().get();
        int before = server.state.feedback.size();
        // A three-star rating must reveal the feedback section, which the next assertion checks
        // before the fields are filled.
        activity.binding.ratingBar.setRating(3f);
        assertEquals(android.view.View.VISIBLE, activity.binding.layoutFeedback.getVisibility());
        activity.binding.etEmail.setText("rate@example.com");
        activity.binding.etFeedback.setText("More exercises please");
        activity.binding.btnSubmit.performClick();
        // Waits for both a new feedback record and a re-enabled submit button, so the whole
        // request round trip is over before reading the record.
        idleUntil(() -> server.state.feedback.size() > before && activity.binding.btnSubmit.isEnabled());
        JsonObject sent = server.state.feedback.get(before);
        assertEquals("rate@example.com", sent.get("email_id").getAsString());
        assertEquals("More exercises please", sent.get("message").getAsString());
    }

    @Test
    public void i5_rateUsOpensTheRatingAndSendsWrittenFeedback() {
        RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class).setup().get();
        activity.findViewById(R.id.btn_rate_now).performClick();
        Intent rating = started(activity);
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("Drawer", rating.getStringExtra("source"));

        // a guest signs up first; the sheet opens on the sign-up's OK
        activity.findViewById(R.id.btn_give_feedback).performClick();
        // Without a session, the feedback button starts sign-up for result with request code 101
        // instead of opening the sheet.
        ShadowActivity.IntentForResult signUp = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.torlania.java.modules.signup.SignUpActivity", signUp.intent.getComponent().getClassName());
        assertEquals(101, signUp.requestCode);
        // The session is saved before RESULT_OK is delivered, so the screen finds a logged-in user
        // when it reacts and opens the feedback sheet.
        ServerState.User user = logIn();
        shadowOf(activity).receiveResult(signUp.intent, Activity.RESULT_OK, new Intent());
        Dialog sheet = latestDialog();

        // Submitting with an empty field only shows a snackbar, and the sheet stays open.
        sheet.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter your feedback", AppTestSupport.snackbarText(activity));
        // Counted after the empty submit, so only the real submission below is looked up.
        int before = server.state.feedback.size();
        ((EditText) sheet.findViewById(R.id.edt_feedback)).setText("  Loving the Ruby course  ");
        sheet.findViewById(R.id.btn_submit).performClick();
        // Dismissal of the sheet marks completion. The record must then hold the trimmed text, the
        // session user's e-mail and the app version, and the rated flag must be set.
        idleUntil(() -> !sheet.isShowing());
        JsonObject sent = server.state.feedback.get(before);
        assertEquals("Loving the Ruby course", sent.get("message").getAsString());
        assertEquals(user.email, sent.get("email_id").getAsString());
        assertEquals("2.1.38", sent.get("app_version").getAsString());
        assertTrue(AppPrefs.isRated());

        // logged in, the sheet opens at once and its cross closes it
        activity.findViewById(R.id.btn_give_feedback).performClick();
        Dialog again = latestDialog();
        again.findViewById(R.id.img_cross).performClick();
        assertFalse(again.isShowing());
        navigateUp(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    private static RatingActivity rating(String source) {
        // Uses RatingActivity.createIntent so the source extra is set the way the screen reads it.
        return Robolectric.buildActivity(RatingActivity.class,
                RatingActivity.createIntent(RuntimeEnvironment.getApplication(), source)).setup().get();
    }

    @Test
    public void i6_likeTheAppLeadsToTheStoreOrToFeedback() throws Exception {
        RatingActivity no = rating("Drawer");
        // Opening the prompt logs a ViewRatingsDialogue event carrying the source passed in.
        assertEquals("Drawer", lastEvent("ViewRatingsDialogue").properties.getString("Source"));
        // Answering no logs LikeApp as "No", forwards the source to FeedbackActivity, and finishes
        // the prompt.
        no.findViewById(R.id.btnNo).performClick();
        assertEquals("No", lastEvent("LikeApp").properties.getString("Like"));
        Intent feedback = started(no);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("Drawer", feedback.getStringExtra("source"));
        assertTrue(no.isFinishing());

        // yes: the rate-us sheet; closing it with "never ask" ticked counts as rated
        RatingActivity never = rating("CourseShare");
        never.findViewById(R.id.btnYes).performClick();
        Dialog sheet = latestDialog();
        // While the rate-us sheet is up, the prompt shows its blur view behind it.
        assertEquals(View.VISIBLE, never.binding.blurView.getVisibility());
        ((CheckBox) sheet.findViewById(R.id.cbNeverAsk)).setChecked(true);
        sheet.findViewById(R.id.image_close).performClick();
        assertTrue(AppPrefs.isRated());
        assertTrue(never.isFinishing());

        // yes, then rate: the store listing opens
        AppPrefs.setRated(false);
        RatingActivity yes = rating("2ndTopic");
        yes.findViewById(R.id.btnYes).performClick();
        // Tapping rate in the sheet opens the store URL, logs GiveRatings as "Yes" and marks the
        // app rated.
        latestDialog().findViewById(R.id.btnRateUs).performClick();
        assertEquals(yes.getString(R.string.url_play_store), started(yes).getDataString());
        assertEquals("Yes", lastEvent("GiveRatings").properties.getString("GiveRatings"));
        assertTrue(AppPrefs.isRated());
        assertTrue(yes.isFinishing());

        RatingActivity closed = rating("Drawer");
        // The close icon alone finishes the prompt.
        closed.findViewById(R.id.ivClose).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void i8_feedbackChecksTheEmailAndReachesTheServer() throws Exception {
        ServerState.User user = logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("source", "Drawer");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // With a session, the e-mail field is pre-filled with the logged-in user's e-mail.
        assertEquals(user.email, activity.binding.etEmail.getText().toString());

        activity.binding.etEmail.setText("not-an-email");
        // A malformed e-mail is rejected with a snackbar before anything is sent.
        activity.binding.btnSend.performClick();
        assertEquals("Please enter a valid email", AppTestSupport.snackbarText(activity));

        int before = server.state.feedback.size();
        activity.binding.etEmail.setText("ivy@example.org");
        activity.binding.etMessage.setText("The quiz timer is too short");
        activity.binding.btnSend.performClick();
        // Checked before idling, so it sees the state while the request is in flight: the send
        // button is disabled.
        assertFalse(activity.binding.btnSend.isEnabled());
        idleUntil(activity::isFinishing);
        JsonObject sent = server.state.feedback.get(before);
        assertEquals("ivy@example.org", sent.get("email_id").getAsString());
        assertEquals("The quiz timer is too short", sent.get("message").getAsString());
        // Sending feedback also sets the rated flag, and the FeedBack event records the source
        // with Submit "Yes".
        assertTrue(AppPrefs.isRated());
        assertEquals("Drawer", lastEvent("FeedBack").properties.getString("Source"));
        assertEquals("Yes", lastEvent("FeedBack").properties.getString("Submit"));

        // closing without sending goes back to the rating prompt
        FeedbackActivity closed = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // Closing without sending logs Submit "No", returns to the rating prompt and finishes.
        closed.binding.ivClose.performClick();
        assertEquals("No", lastEvent("FeedBack").properties.getString("Submit"));
        assertEquals(RatingActivity.class.getName(), startedClass(closed));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void i9_profileListsProgressAndCertificatesAndSyncsBeforeTheCertificate() {
        // Built before logIn in this test; the assertion expects the profile to close when it
        // finds no session.
        assertTrue("no session: the profile closes", Robolectric.buildActivity(ProfileActivity.class).setup().get().isFinishing());

        // Stores the catalogue, then fetches course content for language 11 through the app's own
        // API repository so it can be written to Realm.
        AppTestSupport.storeCatalogue();
        final ModelCourseNew[] content = new ModelCourseNew[1];
        PhApplication.instance.getApiRepository().fetchAllCourseNew("[11]").enqueue(new app.network.ApiCallback<ModelCourseNew>() {
            @Override
            public void onResponse(app.network.ApiCall<ModelCourseNew> call, retrofit2.Response<ModelCourseNew> response) {
                content[0] = response.body();
            }

            @Override
            public void onFailure(app.network.ApiCall<ModelCourseNew> call, Throwable t) {
                // A failed fetch throws from the callback instead of leaving content unset until
                // idleUntil times out.
                throw new AssertionError(t);
            }
        });
        // Waits until the callback has stored the response body.
        idleUntil(() -> content[0] != null);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new InsertItemsTransaction(content[0].getCourseContent(), 0));
        realm.executeTransaction(r -> {
            // Each pair is {languageId, progress}: language 11 at 100 and language 5 at 40.
            for (Object[] progress : new Object[][]{{11, 100}, {5, 40}}) {
                // findFirst returns null when the id is not stored, which would make setProgress
                // throw. Both ids must already exist in the stored catalogue.
                ModelLanguage language = r.where(ModelLanguage.class).equalTo("languageId", (Integer) progress[0]).findFirst();
                language.setProgress((Integer) progress[1]);
                r.copyToRealmOrUpdate(language);
            }
        });
        ServerState.User user = logIn();

        // the course home's drawer profile row opens the profile
        CourseLearnActivity home = Robolectric.buildActivity(CourseLearnActivity.class,
                CourseLearnActivity.newIntent(RuntimeEnvironment.getApplication(), 11, "Ruby", "Learn")).setup().get();
        // The profile row in the course home's drawer must launch ProfileActivity.
        home.binding.drawerMenu.layoutProfile.performClick();
        Intent profile = started(home);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Built from the exact intent the course home started, so any extras it added are kept.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("Ivy", activity.binding.userNameText.getText().toString());
        // With the progress written above, the profile must report one achieved certificate out of
        // four.
        assertEquals("1 achieved", activity.binding.achievedCountText.getText().toString());
        assertEquals("4 in total", activity.binding.totalCountText.getText().toString());
        RecyclerView languages = activity.binding.languagesList;
        // A RecyclerView creates no view holders until it is measured and laid out. Measuring with
        // zero specs (unspecified) and laying out in a 1080-by-4000 box makes the first rows
        // exist, so findViewHolderForAdapterPosition does not return null.
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 4000);
        assertEquals("Ruby", ((TextView) languages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textName)).getText().toString());
        assertEquals("JavaScript", ((TextView) languages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textName)).getText().toString());

        // the certified row syncs the completed course, then opens the certificate
        RecyclerView certificates = activity.binding.certificatesList;
        certificates.measure(0, 0);
        certificates.layout(0, 0, 1080, 2000);
        // Clicks the certificate area of the first certificate row.
        certificates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutCertificate).performClick();
        // peekNextStartedActivity does not consume the launch, so started below still receives it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // By the time the certificate launches, the server already holds courseCompleted as 1 for
        // language 11 for this user, which shows the sync ran first.
        assertEquals(1, user.progress.get(11).get("courseCompleted").getAsInt());
        Intent certificate = started(activity);
        assertEquals("com.torlania.java.modules.certificate.CertificateActivity", certificate.getComponent().getClassName());
        assertEquals(11, certificate.getIntExtra("languageId", 0));
        // The certificate screen gets the language id and the isFromShowCertificate flag set to
        // true.
        assertTrue(certificate.getBooleanExtra("isFromShowCertificate", false));

        // The profile's own back icon finishes it.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
