/*
 * Robolectric tests for two screens the course home opens over itself: the special discount screen
 * and the in-app promotion card. Each test starts its activity with a bare intent through start,
 * which runs the full setup before any assertion. The discount tests first fetch pro data from the
 * stub server started in setUp and store it as JSON in shared preferences before the screen
 * starts. With that data and the offer flag on, the screen stays open; with the data alone, it
 * finishes during its own setup.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.testing.AppTestSupport;

import app.common.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** B10 and B12: screens the course home opens over itself, each with its plain intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class HomeOffersTest {

    @Before
    public void setUp() throws Exception {
        // Every test gets a fresh stub server, and tearDown stops it so the next test can start
        // its own.
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so bindings and views
     * exist when get() returns.
     */
    static <T extends Activity> T start(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    /** The pro data the start screen fetches and keeps, with the offer it turns on for the country. */
    static void fetchProData() {
        // A one-slot array lets the anonymous callback hand the body back out, because inner
        // classes may only capture effectively final locals.
        ExtraProData[] body = new ExtraProData[1];
        PhApplication.instance.getApiRepository().extraProData("android", "US").enqueue(new app.network.ApiCallback<ExtraProData>() {
            @Override
            public void onResponse(app.network.ApiCall<ExtraProData> call, retrofit2.Response<ExtraProData> response) {
                body[0] = response.body();
            }

            @Override
            public void onFailure(app.network.ApiCall<ExtraProData> call, Throwable t) {
                // A failed request fails the test at once instead of leaving idleUntil waiting for
                // a body that never comes.
                throw new AssertionError(t);
            }
        });
        // enqueue returns immediately, so this waits until the body arrives and the preference
        // write below never stores null.
        AppTestSupport.idleUntil("the pro data", () -> body[0] != null);
        // apply writes to disk in the background, but the in-memory preferences see the value at
        // once, before the screen starts.
        AppPrefs.getPreferences().edit().putString("pro.extra.data", new Gson().toJson(body[0])).apply();
    }

    @Test
    public void b10_offerGreetsTheUserWithTheOfferAndItsCode() {
        fetchProData();
        AppPrefs.setOfferEnabled(true);
        SpecialDiscountActivity activity = start(SpecialDiscountActivity.class);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.hi_buddy), activity.binding.greetingText.getText().toString());
        // The expected message spans two lines, with the code on the second.
        assertEquals("Your special discount is waiting\nRUBY50", activity.binding.messageText.getText().toString());
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void b10_withoutOfferOrDiscountTheScreenClosesAtOnce() {
        fetchProData();
        // The same stored data without the offer flag makes the screen call finish while it is
        // being set up.
        assertTrue(start(SpecialDiscountActivity.class).isFinishing());
    }

    @Test
    public void b12_promotionCardClosesOnlyThroughItsButtons() {
        InAppPromotionActivity activity = start(InAppPromotionActivity.class);
        assertEquals("Try the new Learn Ruby experience",
                ((android.widget.TextView) activity.findViewById(R.id.tvDes)).getText().toString());
        // Back is ignored, so the card stays open until its own button is tapped.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnNewExp).performClick();
        assertTrue(activity.isFinishing());
    }

}
