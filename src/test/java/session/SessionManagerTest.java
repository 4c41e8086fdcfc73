package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torlania.java.models.signup.LoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.course.ui.GuestChecker;
import app.util.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private static boolean await(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.get(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return done.get();
    }

    private static ResultCallback doneWith(AtomicBoolean done) {
        return new ResultCallback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    @Test
    public void H10_loginDataFromServerLogsInAndLogoutClearsIt() throws Exception {
        SessionManager session = SessionManager.getInstance();
        assertFalse(session.isLoggedIn());
        assertTrue(GuestChecker.isGuest());

        LoginData reply = new Gson().fromJson(
                "{\"userid\":\"u7\",\"email\":\"ana@example.org\",\"name\":\"Ana\",\"token\":\"t1\",\"active\":true}",
                LoginData.class);
        AtomicBoolean saved = new AtomicBoolean();
        session.saveLoginData(reply, doneWith(saved));
        assertTrue(await(saved));
        assertTrue(session.isLoggedIn());
        assertFalse(GuestChecker.isGuest());
        assertEquals("Ana", session.getLoginData().getName());

        AtomicBoolean renamed = new AtomicBoolean();
        session.updateUserData(5, "Ana Lee", doneWith(renamed));
        assertTrue(await(renamed));
        assertEquals("Ana Lee", session.getLoginData().getName());
        assertEquals("u7", session.getLoginData().getUserid());

        LoginData cleared = session.getLoginData();
        cleared.setToken(null);
        cleared.setUserid(null);
        cleared.setEmail(null);
        cleared.setName(null);
        cleared.setActive(false);
        AtomicBoolean loggedOut = new AtomicBoolean();
        session.saveLoginData(cleared, doneWith(loggedOut));
        assertTrue(await(loggedOut));
        assertFalse(session.isLoggedIn());
        assertTrue(GuestChecker.isGuest());
    }

    @Test
    public void H10_passwordRecoveryFieldsDoNotLogIn() throws Exception {
        SessionManager session = SessionManager.getInstance();
        AtomicBoolean userId = new AtomicBoolean();
        session.updateUserData(4, "u9", doneWith(userId));
        assertTrue(await(userId));
        AtomicBoolean token = new AtomicBoolean();
        session.updateUserData(7, "reset-123", doneWith(token));
        assertTrue(await(token));

        assertEquals("u9", session.getLoginData().getUserid());
        assertEquals("reset-123", session.getLoginData().getToken());
        assertFalse(session.isLoggedIn());
    }
}
