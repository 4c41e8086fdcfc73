package com.torlania.java.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.signup.LoginData;

import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.common.AppPrefs;
import app.data.realm.InsertItemsTransaction;
import app.data.realm.LanguageFlagTransaction;
import app.data.realm.LanguageRepository;
import app.data.realm.QuizTransaction;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.sync.LanguageSyncManager;
import app.util.ResultCallback;
import io.realm.Realm;
import retrofit2.Response;
import server.ServerState;
import server.StubServer;
import session.SessionManager;

/** Runs the backend stand-in in-process, waits on the main looper for the app's answers, and sets up the stored state the job tests share. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("app.base_url", server.baseUrl());
        return server;
    }

    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("app.base_url");
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The server's answer to one of the app's calls. */
    public static <T> Response<T> answer(ApiCall<T> call) {
        final Object[] result = new Object[1];
        call.enqueue(new ApiCallback<T>() {
            @Override
            public void onResponse(ApiCall<T> c, Response<T> response) {
                result[0] = response;
            }

            @Override
            public void onFailure(ApiCall<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        idleUntil("the server", () -> result[0] != null);
        @SuppressWarnings("unchecked") Response<T> response = (Response<T>) result[0];
        return response;
    }

    /** A callback that sets the flag when the write is done (and fails the test on an error). */
    public static ResultCallback done(boolean[] flag) {
        return new ResultCallback() {
            @Override
            public void onSuccess() {
                flag[0] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    /** The login data the server hands its user at sign-in. */
    public static LoginData loginData(ServerState.User user) {
        LoginData data = new LoginData();
        data.setUserid(user.userId);
        data.setName(user.name);
        data.setEmail(user.email);
        data.setToken(user.token);
        data.setActive(true);
        return data;
    }

    /** Saves the login data in the session, as a sign-in does, and waits for the write. */
    public static void saveSession(LoginData data) {
        final boolean[] saved = new boolean[1];
        SessionManager.getInstance().saveLoginData(data, done(saved));
        idleUntil("the session", () -> saved[0]);
    }

    /** The paid state, set in test code only. */
    public static void setPremium() {
        AppPrefs.getPreferences().edit().putBoolean("subscribed", true).apply();
    }

    /** Stores language 11 from the server as its download does: the language, its courses and quiz, learned and downloaded. */
    public static void storeLanguage11() {
        ModelLanguageResponse catalogue = answer(PhApplication.instance.getApiRepository().fetchLanguageById(11)).body();
        final boolean[] stored = new boolean[1];
        new LanguageSyncManager().syncLanguages(catalogue.getData(), done(stored));
        idleUntil("the stored catalogue", () -> stored[0]);
        ModelCourseNew content = answer(PhApplication.instance.getApiRepository().fetchAllCourseNew("[11]")).body();
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new InsertItemsTransaction(content.getCourseContent(), 0));
        realm.executeTransaction(new QuizTransaction(content.getQuizContent(), 1));
        realm.executeTransaction(new LanguageFlagTransaction(languages, 11, 0));
        realm.executeTransaction(new LanguageFlagTransaction(languages, 11, 1));
        realm.close();
    }

    /** Closes the screens a test opened, so that none stays subscribed to the event bus. */
    public static void close(List<ActivityController<?>> screens) {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Stores the server's languages (all categories), as the home screen stores its own. */
    public static void storeCatalogue() {
        final ModelLanguageResponse[] body = new ModelLanguageResponse[1];
        final boolean[] stored = new boolean[1];
        PhApplication.instance.getApiRepository().fetchLanguages().enqueue(new app.network.ApiCallback<ModelLanguageResponse>() {
            @Override
            public void onResponse(app.network.ApiCall<ModelLanguageResponse> call, retrofit2.Response<ModelLanguageResponse> response) {
                body[0] = response.body();
            }

            @Override
            public void onFailure(app.network.ApiCall<ModelLanguageResponse> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        idleUntil("the catalogue", () -> body[0] != null);
        new LanguageSyncManager().syncLanguages(body[0].getData(), new ResultCallback() {
            @Override
            public void onSuccess() {
                stored[0] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        idleUntil("the stored catalogue", () -> stored[0]);
    }

    /**
     * Forgets the snackbar an earlier test left shown: Material's SnackbarManager is a static
     * singleton that outlives the test, while the main looper's pending messages (its timeout) are
     * dropped, so that snackbar would stay current and hold back the next one. Call before each test
     * that reads a snackbar.
     */
    public static void resetSnackbars() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppTestSupport.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /** The text view of the snackbar shown last, in the dialog on top of the activity or else in the activity, or null. */
    public static TextView snackbarView(Activity activity) {
        int id = com.google.android.material.R.id.snackbar_text;
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), id, null) : null;
        return text != null ? text : find(activity.getWindow().getDecorView(), id, null);
    }

    /** The text of the snackbar shown last (see snackbarView), or null. */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = snackbarView(activity);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id, TextView last) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                last = find(((ViewGroup) view).getChildAt(i), id, last);
            }
        }
        return last;
    }
}
