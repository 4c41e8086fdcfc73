/*
 * Drives the sign-up host, the logout settings screen and the profile screen under Robolectric,
 * against a StubServer started once per class and shared by every test, whose state the tests both
 * seed and inspect. Each test builds its screens through signUp or open, which record the
 * controller in screens so closeScreens can tear them down afterwards. After every tap or event,
 * settle runs the main looper so posted fragment switches and delayed work land before the
 * assertions. Screens started for a result are completed by answer, which builds the named
 * activity from the captured intent and feeds its result back. Outcomes are read from the server's
 * user records, SessionManager, AppPrefs, Realm, toasts and snackbars.
 */
package com.torlania.java.modules.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;
import app.course.ui.GuestChecker;
import app.payload.StringHolder;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;
import server.StubServer;
import session.SessionManager;

/**
 * Jobs H1 to H10: sign-up, sign-in and the session, driven through the app's screens against the
 * backend stand-in. The sign-in screens reach the dispatchers of other issues, so the screen tests
 * run once those classes are built (until then they are skipped).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class SignUpJobsTest {

    /**
     * Set once in startServer and shared by all tests; its state is used both to seed users and to
     * check what the app sent.
     */
    private static StubServer server;
    private Context app;
    /**
     * Every controller built by signUp or open goes here, so closeScreens can shut them after each
     * test, including tests that fail midway.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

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
        // Cleared per test so that snackbarText sees only messages shown by the current test.
        AppTestSupport.resetSnackbars();
        // Android creates the Facebook SDK's init provider when the app starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
    }

    @After
    public void closeScreens() {
        AppTestSupport.close(screens);
    }

    // ---- helpers

    private SignUpActivity signUp(Boolean skip, boolean forResult) {
        // A null skip leaves the skip.status extra out entirely rather than sending false, which
        // gives the tests a third case: h2 passes false and gets a confirm alert, and h4 passes
        // true and Google sign-in starts at once.
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("source", "Profile");
        if (skip != null) {
            intent.putExtra("skip.status", skip);
        }
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class, intent);
        // A calling activity makes the screen one started for a result, so its RESULT_OK can be
        // read from the shadow; h1_skipFromOnboardingGoesHome builds it without one and expects
        // MainActivity to start instead.
        if (forResult) {
            shadowOf(controller.get()).setCallingActivity(new ComponentName(app, "com.torlania.java.modules.course.CourseLearnActivity"));
        }
        // setup runs create, start, postCreate, resume and visible, so the views exist before the
        // first click.
        screens.add(controller.setup());
        settle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String className, Intent intent) throws Exception {
        // The class is looked up by name; an unknown name throws ClassNotFoundException here, and
        // a class that is not a T fails as a ClassCastException at the caller.
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(className), intent);
        screens.add(controller.setup());
        settle();
        return controller.get();
    }

    /** Runs the main looper, past the pause that follows a screen switch. */
    private static void settle() {
        // idleFor advances the paused main looper's clock by one second and runs every task due by
        // then, delayed posts included; anything scheduled further out stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String screen(FragmentActivity activity) {
        // Reads whichever fragment currently sits in R.id.container; null means none has been
        // added yet, and tests compare the simple class name as a string.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment == null ? null : fragment.getClass().getSimpleName();
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // taps on views that do nothing; settle then lets the work the tap posted run.
        assertTrue(view.performClick());
        settle();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void addAccount(String name, String type) {
        // The shadow AccountManager holds these accounts only for the test; the Facebook and
        // Google sign-in tests pick them up by account type, and tests that add none get a
        // cancelled sign-in.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, type));
    }

    /** Runs the login screen (event 10 from the chooser's "Log in with email"). */
    private SignUpActivity loginScreen() {
        // forResult is true so a successful login finishes with a result the tests can read; the
        // tap on textNext must land on LoginFragment, checked here so later steps fail early if it
        // does not.
        SignUpActivity activity = signUp(null, true);
        click(activity.findViewById(R.id.textNext));
        assertEquals("LoginFragment", screen(activity));
        return activity;
    }

    private static void loggedIn(String userId, String email, String name) {
        // Builds LoginData from JSON with Gson, filling the fields as a server reply would; the
        // token is t- plus the id, so u8 gives t-u8, and active is true. The values are pasted
        // into the JSON unescaped, so they must not contain quotes.
        LoginData data = new Gson().fromJson("{\"userid\":\"" + userId + "\",\"email\":\"" + email + "\",\"name\":\"" + name
                + "\",\"token\":\"t-" + userId + "\",\"active\":true}", LoginData.class);
        AppTestSupport.saveSession(data);
    }

    /** Sends the intent the screen started for a result to the activity it names, and hands back its result. */
    private static void answer(Activity activity, Class<? extends Activity> expected) {
        // The next intent started for a result is taken and consumed, so a second call sees the
        // one after it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("a screen was started for a result", started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // Only create runs, so the result handed back is whatever the answering activity set by
        // the end of onCreate; if it set none, the shadow reports RESULT_CANCELED.
        Activity answering = Robolectric.buildActivity(expected, started.intent).create().get();
        // receiveResult calls the screen's onActivityResult with the request code it used, as
        // Android does when the started screen returns.
        shadowOf(activity).receiveResult(started.intent, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
        settle();
    }

    // ---- H1

    @Test
    public void h1_hostSwitchesScreensOnTheirEventsAndEndsWithTheResult() {
        // The chooser is the first fragment the host shows.
        SignUpActivity activity = signUp(null, true);
        assertEquals("SignInFragment", screen(activity));

        // Screen switches travel over the default EventBus as StringHolder numbers: as the
        // assertions show, 11 swaps in the email sign-up form and 14 returns to the chooser.
        EventBus.getDefault().post(new StringHolder(11));
        settle();
        assertEquals("SignUpEmailFragment", screen(activity));
        EventBus.getDefault().post(new StringHolder(14));
        settle();
        assertEquals("SignInFragment", screen(activity));

        // Event 30 finishes the host, and because a calling activity is set, it reports RESULT_OK.
        EventBus.getDefault().post(new StringHolder(30));
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void h1_skipFromOnboardingGoesHome() {
        // Built with no calling activity; here event 12 finishes the host and starts the home
        // screen rather than returning a result.
        SignUpActivity activity = signUp(null, false);
        EventBus.getDefault().post(new StringHolder(12));
        settle();
        assertTrue(activity.isFinishing());
        assertEquals("com.torlania.java.modules.home.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- H2

    @Test
    public void h2_chooserAsksFirstThenStartsGoogleAndOffersEmail() {
        // With skip.status false, the chooser asks before starting Google: the alert carries
        // msg_login_alert and textPrev stays invisible.
        SignUpActivity activity = signUp(false, true);
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals(app.getString(R.string.msg_login_alert), shadowOf(alert).getMessage().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textPrev).getVisibility());

        // Confirming the alert starts Google's SignInHubActivity for a result; the test checks
        // only the intent and never answers it.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(SignInHubActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // While that request is still pending, textNext still opens the login form.
        click(activity.findViewById(R.id.textNext));
        assertEquals("LoginFragment", screen(activity));
    }

    // ---- H3

    @Test
    public void h3_facebookSignInWithTheDeviceAccountSignsUpOnTheServer() {
        // The answered FacebookActivity signs in with this device account of Facebook's type, so
        // the server should record a facebook sign-in for this email.
        addAccount("dana@example.org", FacebookActivity.ACCOUNT_TYPE);
        SignUpActivity activity = signUp(null, true);

        // Tapping imageClose starts FacebookActivity for a result, which answer checks and
        // completes.
        click(activity.findViewById(R.id.imageClose));
        answer(activity, FacebookActivity.class);
        // The sign-up reply arrives asynchronously, so the test idles until the screen finishes
        // instead of asserting after a single settle.
        AppTestSupport.idleUntil("the Facebook sign-in", activity::isFinishing);

        ServerState.User user = server.state.userByEmail("dana@example.org");
        assertEquals("facebook", user.signinMode);
        assertEquals(user.userId, SessionManager.getInstance().getLoginData().getUserid());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("Facebook", AppPrefs.getLoginType());
        assertEquals(app.getString(R.string.msg_success_sign_up), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void h3_withoutAFacebookAccountTheSignInIsCancelled() {
        // With no account of Facebook's type, the answered sign-in yields no session and the
        // screen stays open.
        SignUpActivity activity = signUp(null, true);
        click(activity.findViewById(R.id.imageClose));
        answer(activity, FacebookActivity.class);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    // ---- H4

    @Test
    public void h4_googleSignInStartsAtOnceWithSkipAndLogsInOnTheServer() {
        // com.google is the account type Google sign-in reads from the device.
        addAccount("ben@example.org", "com.google");
        // skip.status true starts Google sign-in straight away, with no alert, so answer finds
        // SignInHubActivity without any tap; textPrev is shown in this mode.
        SignUpActivity activity = signUp(true, true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textPrev).getVisibility());

        answer(activity, SignInHubActivity.class);
        AppTestSupport.idleUntil("the Google sign-in", activity::isFinishing);

        assertEquals("google", server.state.userByEmail("ben@example.org").signinMode);
        assertEquals("ben@example.org", SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Google", AppPrefs.getLoginType());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void h4_withoutAGoogleAccountTheSignInIsCancelledAndTheProgressHides() {
        SignUpActivity activity = signUp(null, true);
        // imageMagnify starts Google sign-in and shows progressQue while it runs; a cancelled
        // result must hide it again, or the spinner would stay on screen.
        click(activity.findViewById(R.id.imageMagnify));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressQue).getVisibility());
        answer(activity, SignInHubActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.progressQue).getVisibility());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    // ---- H5

    @Test
    public void h5_emailLoginChecksTheFieldsAndSavesTheSession() {
        // Seeds the account that the wrong and right passwords are checked against.
        server.state.addUser("Ana", "ana@example.org", "secret123");
        SignUpActivity activity = loginScreen();

        // Only the email is filled, so the screen refuses before sending any request and shows
        // err_fields_empty.
        type(activity.getWindow().getDecorView(), R.id.edtEmail, "ana@example.org");
        click(activity.findViewById(R.id.btnLogin));
        assertEquals(app.getString(R.string.err_fields_empty), AppTestSupport.snackbarText(activity));

        type(activity.getWindow().getDecorView(), R.id.edtPassword, "wrongpass1");
        click(activity.findViewById(R.id.btnLogin));
        // The test treats btnLogin turning enabled again as the sign that the failed answer has
        // arrived; the snackbar then shows the server's own message text.
        AppTestSupport.idleUntil("the login answer", () -> activity.findViewById(R.id.btnLogin).isEnabled());
        assertEquals("Incorrect password", AppTestSupport.snackbarText(activity));
        assertFalse(SessionManager.getInstance().isLoggedIn());

        type(activity.getWindow().getDecorView(), R.id.edtPassword, "secret123");
        click(activity.findViewById(R.id.btnLogin));
        AppTestSupport.idleUntil("the login", activity::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("ana@example.org", SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Email", AppPrefs.getLoginType());
        assertEquals(app.getString(R.string.msg_success_login), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // ---- H6

    private static void enterCode(View sheet, String code) {
        // Puts one character in each code box, focusing each box first; boxes past the code's
        // length are cleared, so 123 fills three boxes and empties the rest.
        LinearLayout boxes = sheet.findViewById(R.id.container_code);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            EditText box = (EditText) boxes.getChildAt(i);
            box.requestFocus();
            box.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    private static View sheet() {
        // The sheets are dialogs, so their views are reached through the latest dialog's window
        // rather than through the activity.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void h6_forgotPasswordGoesThroughTheThreeSheetsWithTheServersCode() {
        ServerState.User user = server.state.addUser("Cleo", "cleo@example.org", "oldsecret1");
        SignUpActivity activity = loginScreen();

        click(activity.findViewById(R.id.txtForgotPassword));
        // Kept so the test can tell when the code sheet has replaced it.
        Dialog emailSheet = ShadowDialog.getLatestDialog();
        click(sheet().findViewById(R.id.btn_send_code));
        assertEquals(app.getString(R.string.err_empty_email), AppTestSupport.snackbarText(activity));
        type(sheet(), R.id.edt_email, "cleo@example.org");
        click(sheet().findViewById(R.id.btn_send_code));
        AppTestSupport.idleUntil("the code sheet", () -> ShadowDialog.getLatestDialog() != emailSheet);
        // The recovery start reply stores the user's id in the session, and the later code and
        // reset steps run on that session.
        assertEquals(user.userId, SessionManager.getInstance().getLoginData().getUserid());

        Dialog codeSheet = ShadowDialog.getLatestDialog();
        enterCode(sheet(), "123");
        click(sheet().findViewById(R.id.btn_verify));
        assertEquals(app.getString(R.string.err_empty_code), AppTestSupport.snackbarText(activity));
        // Picks a six-digit code that surely differs from the server's reset code, so the
        // invalid-code path runs whatever code was issued.
        String wrong = "000000".equals(user.resetCode) ? "111111" : "000000";
        enterCode(sheet(), wrong);
        click(sheet().findViewById(R.id.btn_verify));
        // progress_sync on the code sheet goes GONE once the verify answer has arrived.
        AppTestSupport.idleUntil("the code answer", () -> sheet().findViewById(R.id.progress_sync).getVisibility() == View.GONE);
        // the earlier message slides away (on the clock) before this one shows
        settle();
        assertEquals("Invalid code", AppTestSupport.snackbarText(activity));

        // The code the server actually issued passes, and the reset sheet replaces the code sheet.
        enterCode(sheet(), user.resetCode);
        click(sheet().findViewById(R.id.btn_verify));
        AppTestSupport.idleUntil("the reset sheet", () -> ShadowDialog.getLatestDialog() != codeSheet);

        click(sheet().findViewById(R.id.btn_update_password));
        assertEquals(app.getString(R.string.err_empty_password), AppTestSupport.snackbarText(activity));
        type(sheet(), R.id.edt_password, "newsecret1");
        click(sheet().findViewById(R.id.btn_update_password));
        // The reset sheet is dismissed once the update is accepted, and the server's record then
        // holds the new password.
        AppTestSupport.idleUntil("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("newsecret1", user.password);
        assertEquals(app.getString(R.string.msg_password_update), ShadowToast.getTextOfLatestToast());
    }

    // ---- H7

    @Test
    public void h7_emailSignUpChecksTheFieldsAndCreatesTheAccount() {
        SignUpActivity activity = signUp(null, true);
        // textLabel on the chooser opens the email sign-up form.
        click(activity.findViewById(R.id.textLabel));
        assertEquals("SignUpEmailFragment", screen(activity));
        View root = activity.getWindow().getDecorView();

        // A name alone is refused; the form needs the name, email and password together.
        type(root, R.id.nameInput, "Eve");
        click(activity.findViewById(R.id.signUpButton));
        assertEquals(app.getString(R.string.err_fields_empty), AppTestSupport.snackbarText(activity));

        type(root, R.id.emailInput, "eve@example.org");
        type(root, R.id.passwordInput, "secret123");
        click(activity.findViewById(R.id.signUpButton));
        AppTestSupport.idleUntil("the sign-up", activity::isFinishing);

        ServerState.User user = server.state.userByEmail("eve@example.org");
        assertEquals("secret123", user.password);
        assertEquals("Eve", SessionManager.getInstance().getLoginData().getName());
        assertEquals("eve@example.org", SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Email", AppPrefs.getLoginType());
        // A new email sign-up stores student.mobile.isVerified as false; the default of true in
        // the read makes a missing key fail the check.
        assertFalse(AppPrefs.getPreferences().getBoolean("student.mobile.isVerified", true));
        assertEquals(app.getString(R.string.msg_success_sign_up), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void h7_socialLoginWithoutAnEmailCompletesTheProfile() {
        // An account name that is not an email leaves the social login without an email, so the
        // host shows SignUpEmailFragment to complete the profile instead of finishing.
        addAccount("finn", FacebookActivity.ACCOUNT_TYPE);
        SignUpActivity activity = signUp(null, true);
        click(activity.findViewById(R.id.imageClose));
        answer(activity, FacebookActivity.class);
        AppTestSupport.idleUntil("the profile screen", () -> "SignUpEmailFragment".equals(screen(activity)));

        View root = activity.getWindow().getDecorView();
        // In this completion mode the password field is hidden and the name is prefilled from the
        // account.
        assertEquals(View.GONE, root.findViewById(R.id.passwordLayout).getVisibility());
        assertEquals("finn", ((EditText) root.findViewById(R.id.nameInput)).getText().toString());
        type(root, R.id.emailInput, "finn@example.org");
        click(activity.findViewById(R.id.signUpButton));
        AppTestSupport.idleUntil("the profile update", activity::isFinishing);

        assertEquals("facebook", server.state.userByEmail("finn@example.org").signinMode);
        assertEquals("finn@example.org", SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Facebook", AppPrefs.getLoginType());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // ---- H8

    @Test
    public void h8_logoutClearsTheSessionAndTheLocalData() throws Exception {
        // Seeds a logged-in session and local data of two kinds, keys that logout keeps and keys
        // it removes, so both outcomes can be checked.
        loggedIn("u8", "gus@example.org", "Gus");
        AppPrefs.setLoginType("Email");
        AppPrefs.getPreferences().edit().putBoolean("isVisitedIntroCourse", true).putInt("app.visit.count", 4)
                .putBoolean("subscribed", true).putString("avatar.uri", "content://avatar").commit();
        // A language marked as learning with progress 40 is stored in Realm, so the test can check
        // that logout resets the row rather than deleting it.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            ModelLanguage language = new ModelLanguage();
            language.realmSet$languageId(11);
            language.setLearning(true);
            language.setProgress(40);
            r.copyToRealmOrUpdate(language);
        });

        // The settings screen is opened by class name with settings set to Logout, which is the
        // mode that offers btnLogout.
        Activity settings = open("com.torlania.java.modules.settings.SubSettingsActivity",
                new Intent().setClassName(app, "com.torlania.java.modules.settings.SubSettingsActivity").putExtra("settings", "Logout"));
        click(settings.findViewById(R.id.btnLogout));
        AppTestSupport.idleUntil("the logout", settings::isFinishing);

        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(GuestChecker.isGuest());
        assertEquals(2, shadowOf(settings).getResultCode());
        // The intro visit flag and the visit count survive logout, the subscription and avatar
        // keys are removed, and coming.back is set.
        assertTrue(AppPrefs.getPreferences().getBoolean("isVisitedIntroCourse", false));
        assertEquals(4, AppPrefs.getAppVisitCount());
        assertFalse(AppPrefs.getPreferences().contains("subscribed"));
        assertFalse(AppPrefs.getPreferences().contains("avatar.uri"));
        assertTrue(AppPrefs.getPreferences().getBoolean("coming.back", false));
        // The language row still exists after logout, but it is no longer marked as learning and
        // its progress is 0.
        ModelLanguage language = realm.where(ModelLanguage.class).equalTo("languageId", 11).findFirst();
        assertFalse(language.isLearning());
        assertEquals(0, language.getProgress());
        realm.close();
    }

    // ---- H9

    @Test
    public void h9_theChosenAvatarIsTheOneSaved() throws Exception {
        loggedIn("u9", "hal@example.org", "Hal");
        Activity profile = open("com.torlania.java.modules.settings.profile.ProfileActivity",
                new Intent().setClassName(app, "com.torlania.java.modules.settings.profile.ProfileActivity"));

        click(profile.findViewById(R.id.flProfile));
        RecyclerView avatars = sheet().findViewById(R.id.rvAvatar);
        // RecyclerView creates child views only when laid out, so the list is measured and laid
        // out by hand; this is what lets getChildAt(0) return the first avatar.
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1000, 400);
        assertEquals(3, avatars.getAdapter().getItemCount());
        click(avatars.getChildAt(0));
        click(sheet().findViewById(R.id.btn_save_changes));

        // Avatar positions count from zero, so tapping the first child saves position 0.
        assertEquals(0, AppPrefs.getAvatarPosition());

        // Saving again without a tap keeps the avatar that the sheet shows as selected.
        Activity again = open("com.torlania.java.modules.settings.profile.ProfileActivity",
                new Intent().setClassName(app, "com.torlania.java.modules.settings.profile.ProfileActivity"));
        click(again.findViewById(R.id.flProfile));
        click(sheet().findViewById(R.id.btn_save_changes));
        assertEquals(0, AppPrefs.getAvatarPosition());
    }

    // ---- H10

    @Test
    public void h10_sessionFieldsByNumberAndTheGuestCheck() {
        // With nothing saved yet, the checker reports a guest.
        assertTrue(GuestChecker.isGuest());
        SessionManager session = SessionManager.getInstance();
        boolean[] done = new boolean[1];
        // updateUserData writes one session field per number; the assertions below read 4 as the
        // user id, 5 as the name, 7 as the token and 9 as the email, while the value under 8 is
        // written but not read back.
        session.updateUserData(4, "u10", null);
        session.updateUserData(5, "Ida", null);
        session.updateUserData(7, "reset-token", null);
        session.updateUserData(8, "secret123", null);
        // Only the last write carries a completion callback, and the test waits for it before
        // reading the session.
        session.updateUserData(9, "ida@example.org", AppTestSupport.done(done));
        AppTestSupport.idleUntil("the session write", () -> done[0]);

        LoginData data = session.getLoginData();
        assertEquals("u10", data.getUserid());
        assertEquals("Ida", data.getName());
        assertEquals("reset-token", data.getToken());
        assertEquals("ida@example.org", data.getEmail());
        // Once these fields are saved, the guest check turns false even though isLoggedIn stays
        // false.
        assertFalse(GuestChecker.isGuest());
        assertFalse("only the server's login reply logs in", session.isLoggedIn());
    }
}
