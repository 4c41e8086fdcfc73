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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.course.FeedbackActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.course.RatingActivityNew;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.testing.AppTestSupport;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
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
import app.util.ResultCallback;
import fragments.LogoutFragment;
import fragments.NotificationsFragment;
import fragments.SoundFragment;
import fragments.TermsPrivacyFragment;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;
import session.SessionManager;

import server.StubServer;

/** Area I jobs driven through their screens; the messages are read from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("app.base_url");
    }

    private static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static ServerState.User logIn() {
        ServerState.User user = server.state.addUser("Ivy", "ivy" + System.nanoTime() + "@example.com", "rubyrocks1");
        LoginData data = new LoginData();
        data.setUserid(user.userId);
        data.setName(user.name);
        data.setEmail(user.email);
        data.setToken(user.token);
        data.setActive(true);
        final boolean[] saved = new boolean[1];
        SessionManager.getInstance().saveLoginData(data, new ResultCallback() {
            @Override
            public void onSuccess() {
                saved[0] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        idleUntil(() -> saved[0]);
        return user;
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    private static String startedClass(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** Taps the toolbar's navigation (back) button. */
    private static void navigateUp(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static Analytics.Event lastEvent(String name) {
        Analytics.Event found = null;
        for (Analytics.Event event : Analytics.getInstance().getEvents()) {
            if (event.name.equals(name)) {
                found = event;
            }
        }
        return found;
    }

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
        int[] rows = {R.id.container_instagram, R.id.container_facebook, R.id.container_linkedin, R.id.container_twitter, R.id.container_play_store};
        int[] urls = {R.string.url_insta_page, R.string.url_fb_page, R.string.url_linkedin_page, R.string.url_tw_page, R.string.url_play_store};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent tab = started(activity);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(activity.getString(urls[i]), tab.getDataString());
        }
        navigateUp(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void i2_settingsListOpensPagesLinksAndRestartsAfterLogout() {
        MainSettingsActivity guest = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertEquals(View.GONE, guest.binding.loggedInSection.getVisibility());
        assertEquals(View.GONE, guest.binding.containerLogout.getVisibility());
        assertEquals(View.GONE, guest.binding.containerBeta.getVisibility());

        logIn();
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.containerLogout.getVisibility());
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
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    private static SubSettingsActivity subSettings(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSettingsActivity.class).putExtra("settings", title);
        SubSettingsActivity activity = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(SubSettingsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void i3_subSettingsShowsThePageOfItsTitle() {
        SubSettingsActivity notifications = subSettings("Notifications");
        assertTrue(page(notifications) instanceof NotificationsFragment);
        assertEquals("Notifications", ((TextView) notifications.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(page(subSettings("Sound")) instanceof SoundFragment);
        assertTrue(page(subSettings("Logout")) instanceof LogoutFragment);
        assertTrue(page(subSettings("Programming Hub Beta")) instanceof app.lessons.LessonFragment);

        SubSettingsActivity terms = subSettings("Terms & Privacy Policy");
        TermsPrivacyFragment termsPage = (TermsPrivacyFragment) page(terms);
        ViewGroup column = (ViewGroup) ((ViewGroup) termsPage.binding.getRoot()).getChildAt(0);
        column.getChildAt(0).performClick();
        assertEquals(terms.getString(R.string.url_terms), started(terms).getDataString());

        SubSettingsActivity faq = subSettings("Help & FAQ");
        assertEquals(faq.getString(R.string.url_faq), started(faq).getDataString());
        assertTrue(faq.isFinishing());

        navigateUp(notifications.binding.toolbar);
        assertTrue(notifications.isFinishing());
    }

    @Test
    public void i3_leavingASettingsPageKeepsTheGoogleSignIn() {
        shadowOf(android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new android.accounts.Account("gail@example.org", "com.google"));
        Intent signIn = GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
        GoogleSignIn.getSignedInAccountFromIntent(shadowOf(hub).getResultIntent());
        logIn();
        AppPrefs.setLoginType("Google");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSettingsActivity.class).putExtra("settings", "Sound");
        ActivityController<SubSettingsActivity> sound = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup();
        sound.pause().stop().destroy();
        assertNotNull(GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void i4_needHelpSendsPhoneAndMessage() {
        NeedHelpActivity activity = Robolectric.buildActivity(NeedHelpActivity.class).setup().get();
        int before = server.state.helpRequests.size();
        activity.binding.countryCodePicker.setCountryForNameCode("US");
        activity.binding.etPhone.setText("2015550123");
        activity.binding.etEmail.setText("help@example.com");
        activity.binding.etMessage.setText("  Purchase failed  ");
        activity.binding.btnSend.performClick();
        idleUntil(() -> activity.isFinishing());
        JsonObject sent = server.state.helpRequests.get(before);
        assertEquals("help@example.com", sent.get("email").getAsString());
        assertEquals("Purchase failed", sent.get("message").getAsString());
        assertTrue(sent.get("phone").getAsString().replaceAll("\\D", "").endsWith("2015550123"));
    }

    @Test
    public void i7_starRatingSendsFeedback() {
        RatingActivityNew activity = Robolectric.buildActivity(RatingActivityNew.class).setup().get();
        int before = server.state.feedback.size();
        activity.binding.ratingBar.setRating(3f);
        assertEquals(android.view.View.VISIBLE, activity.binding.layoutFeedback.getVisibility());
        activity.binding.etEmail.setText("rate@example.com");
        activity.binding.etFeedback.setText("More exercises please");
        activity.binding.btnSubmit.performClick();
        idleUntil(() -> server.state.feedback.size() > before && activity.binding.btnSubmit.isEnabled());
        JsonObject sent = server.state.feedback.get(before);
        assertEquals("rate@example.com", sent.get("email_id").getAsString());
        assertEquals("More exercises please", sent.get("message").getAsString());
    }
}
