package com.torlania.java.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguageResponse;

import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.sync.LanguageSyncManager;
import app.util.ResultCallback;
import server.StubServer;

/** Runs the backend stand-in in-process and waits on the main looper for the app's answers. */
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

    /** The text of the snackbar shown last on the activity, or null. */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, null);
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
