package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.torlania.java.modules.course.RatingActivityNew;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
