/*
 * Checks rules the app's jobs depend on: requests go through the ApiRepository held by
 * PhApplication to a StubServer started once per class, and the replies go to the app's own
 * callbacks, whose effects land in SessionManager, AppPrefs and Realm. The run helper wraps a
 * callback so it marks completion, then idles the main looper until it fires; AppTestSupport's
 * answer is used where a test needs the raw response body instead. Each test seeds the server's
 * state, such as users, reset codes and verified purchases, and compares what the app reports
 * against it.
 */
package com.torlania.java.repository.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torlania.java.testing.AppTestSupport.answer;
import static com.torlania.java.testing.AppTestSupport.idleUntil;


import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.signup.ModelLogin;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.torlania.java.models.signup.ModelRecoverPassInitiate;
import com.torlania.java.models.signup.ModelRecoverPassword;
import com.torlania.java.models.signup.RecoverCodeResponse;
import com.torlania.java.models.signup.RecoverInitiateResponse;
import com.torlania.java.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.Collections;

import app.billing.PaymentVerifyCallback;
import app.common.AppPrefs;
import app.data.realm.QuizRepository;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.signup.BaseResponseCallback;
import app.signup.LoginResponseCallback;
import app.util.ResultCallback;
import io.realm.Realm;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import session.SessionManager;
import server.ServerState;
import server.StubServer;

/** Rules the app's jobs rest on, checked through the app's repository against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Shared across tests; its state holds the seeded users, their reset codes and the verified
     * purchases.
     */
    private static StubServer server;
    private ApiRepository api;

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
        // Taken from the running application, so the calls go through the same repository and
        // client the app itself uses.
        api = PhApplication.instance.getApiRepository();
    }

    /** Enqueues the call and runs the main looper until its callback has run. */
    private static <T> void run(ApiCall<T> call, ApiCallback<T> callback) {
        // A one-element array gives the anonymous callback a flag it can change, since captured
        // locals must be effectively final.
        final boolean[] done = {false};
        call.enqueue(new ApiCallback<T>() {
            @Override
            public void onResponse(@NonNull ApiCall<T> c, @NonNull Response<T> response) {
                // The flag is set on both the response and the failure path, so the wait ends
                // whichever way the call completes.
                done[0] = true;
                callback.onResponse(c, response);
            }

            @Override
            public void onFailure(@NonNull ApiCall<T> c, @NonNull Throwable t) {
                done[0] = true;
                callback.onFailure(c, t);
            }
        });
        // The enqueued callback is delivered on the main looper, so the test runs that looper
        // until the flag is set.
        idleUntil("the answer", () -> done[0]);
    }

    /** Records what a ResultCallback was told. */
    private static final class Result implements ResultCallback {
        /**
         * Both fields keep their defaults until a callback fires; failure holds only the
         * throwable's message, so tests compare the exact text the callback passed on.
         */
        boolean success;
        String failure;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable.getMessage();
        }
    }

    /**
     * Builds a login body with a fixed client and version and a mutable course list holding course
     * 11.
     */
    private static ModelLogin login(String email, String password) {
        ModelLogin login = new ModelLogin();
        login.setEmail(email);
        login.setPassword(password);
        login.setClient("android");
        login.setVersion("123");
        login.setCourseList(new ArrayList<>(Collections.singletonList(11)));
        return login;
    }

    @Test
    public void signInWithWrongPasswordShowsTheServerReasonAndTheRightOneSavesTheSession() {
        server.state.addUser("Ann", "ann@example.com", "rubyrocks1");

        Result wrong = new Result();
        // LoginResponseCallback passes the server's reason to onFailure, both for a wrong password
        // and for an email with no account.
        run(api.login(login("ann@example.com", "rubyrocks2")), new LoginResponseCallback(null, wrong));
        assertEquals("Incorrect password", wrong.failure);
        Result unknown = new Result();
        run(api.login(login("nobody@example.com", "rubyrocks1")), new LoginResponseCallback(null, unknown));
        assertEquals("No account found with this email", unknown.failure);
        assertFalse(SessionManager.getInstance().isLoggedIn());

        Result right = new Result();
        run(api.login(login("ann@example.com", "rubyrocks1")), new LoginResponseCallback(null, right));
        // run returns once the response reaches the callback, but success can be reported later,
        // so the test idles again before reading the session.
        idleUntil("the session", () -> right.success);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("ann@example.com", SessionManager.getInstance().getLoginData().getEmail());
    }

    @Test
    public void passwordResetNeedsTheMailedCodeAndThenTheNewPasswordWorks() {
        ServerState.User user = server.state.addUser("Bo", "bo@example.com", "oldpassword");
        ModelRecoverPassInitiate initiate = new ModelRecoverPassInitiate();
        initiate.setClient("android");
        initiate.setEmail("bo@example.com");
        // The initiate reply carries the user's id, which the code and reset requests then send
        // back.
        RecoverInitiateResponse started = answer(api.recoverPasswordInitiate(initiate)).body();
        assertEquals(user.userId, started.getUserId());

        ModelRecoverCode code = new ModelRecoverCode();
        code.setClient("android");
        code.setUserId(user.userId);
        code.setVersion("123");
        // The code the server issued is read directly from its record.
        code.setCode(user.resetCode);
        RecoverCodeResponse verified = answer(api.recoverPasswordCode(code)).body();
        assertEquals("SUCCESS", verified.getMessage());

        ModelRecoverPassword password = new ModelRecoverPassword();
        password.setClient("android");
        password.setUserId(user.userId);
        password.setPassword("newpassword");
        // A token that does not match is refused with the server's expiry message even though the
        // code was verified; only the token from the verify reply is accepted.
        password.setToken("not-the-token");
        password.setVersion("123");
        Result refused = new Result();
        run(api.recoverPassword(password), new BaseResponseCallback(null, refused));
        assertEquals("The reset link has expired, please start again", refused.failure);

        password.setToken(verified.getToken());
        Result updated = new Result();
        run(api.recoverPassword(password), new BaseResponseCallback(null, updated));
        assertTrue(updated.success);
        // After the reset, the new password logs in and the reply message is SUCCESS.
        assertEquals("SUCCESS", answer(api.login(login("bo@example.com", "newpassword"))).body().getMessage());
    }

    @Test
    public void certificateStatusFollowsCompletionAndTheStoredQuizStatus() {
        ServerState.User user = server.state.addUser("Cy", "cy@example.com", "password1");
        // The course fetch for course 11 carries a quiz, which is stored in Realm so
        // QuizRepository can read its status for each certificate request.
        ModelQuiz quiz = answer(api.fetchAllCourseNew("[11]")).body().getQuizContent();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(quiz));
        QuizRepository quizzes = new QuizRepository(Realm.getDefaultConfiguration());
        // Before any progress sync, the server answers with course_not_completed.
        assertEquals("course_not_completed",
                answer(api.checkCertificateStatus(user.userId, 11, quizzes.getQuizStatus(11))).body().getReason());

        LanguageItem item = new LanguageItem();
        item.setLanguageId(11);
        item.setCurrentCourseSequence(3);
        item.setCurrentCourseUri("ruby_methods");
        item.setCurrentSubtopicSequence(1);
        item.setCurrentSubtopicUri("ruby_methods_intro");
        item.setLanguagePursuing(1);
        // courseCompleted 1 marks course 11 as complete on the server, after which the reason
        // moves on to the quiz.
        item.setCourseCompleted(1);
        item.setWasPro(0);
        RequestSyncProgress sync = new RequestSyncProgress();
        sync.setUserId(user.userId);
        sync.setLanguage(new ArrayList<>(Collections.singletonList(item)));
        assertEquals("SUCCESS", answer(api.syncToServer(sync)).body().getMessage());
        assertEquals("quiz_not_completed",
                answer(api.checkCertificateStatus(user.userId, 11, quizzes.getQuizStatus(11))).body().getReason());

        // Storing quiz status 2 locally changes what getQuizStatus sends, and the reason moves on
        // to user_not_pro.
        quiz.setQuizStatus(2);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(quiz));
        realm.close();
        assertEquals("user_not_pro",
                answer(api.checkCertificateStatus(user.userId, 11, quizzes.getQuizStatus(11))).body().getReason());
    }

    @Test
    public void restoredPurchaseTheStoreDidNotConfirmEndsTheSubscription() {
        // Starts subscribed, so the test can see the verify callback end the subscription.
        AppPrefs.setSubscribed(true);
        ArrayList<PaymentInfo> infos = new ArrayList<>();
        infos.add(new PaymentInfo("ruby.learnruby.learn.coding.programming.development.web.website", "lifetime_pro", "made-up-token"));
        ModelPaymentDetails details = new ModelPaymentDetails(infos, "android", "", false);
        // The server has no verified purchase for this product and token yet, so
        // PaymentVerifyCallback clears premium and leaves is.payment.verified false.
        run(api.checkPaymentDetails(details), new PaymentVerifyCallback(false));
        assertFalse(AppPrefs.isPremiumUser());
        assertFalse(AppPrefs.getPreferences().getBoolean("is.payment.verified", false));

        // Once the server lists the same product and token as verified, the same details make the
        // callback set is.payment.verified.
        server.state.addVerifiedPurchase("lifetime_pro", "made-up-token");
        run(api.checkPaymentDetails(details), new PaymentVerifyCallback(false));
        assertTrue(AppPrefs.getPreferences().getBoolean("is.payment.verified", false));
    }
}
