/*
 * Opens the special trigger discount screen with no extras while the test server runs, and waits
 * until its action button turns visible before each test. The server is started and stopped around
 * each test here. One test checks that the button passes the server's code on to the paywall, and
 * the other that the close icon closes the screen.
 */
package com.torlania.java.modules.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** B11: the special trigger discount, started as the paywall's exit starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class SpecialTriggerDiscountActivityTest {

    private SpecialTriggerDiscountActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(SpecialTriggerDiscountActivity.class, new Intent(app, SpecialTriggerDiscountActivity.class)).setup().get();
        // The tests start only once the button is visible, the state in which the discount text
        // and the button are in place.
        AppTestSupport.idleUntil("the discount", () -> activity.binding.actionButton.getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void b11_discountFromTheServerOpensThePaywallWithItsCode() {
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("Special discount", activity.binding.discountText.getText().toString());
        activity.binding.actionButton.performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), next.getComponent().getClassName());
        // The code can only come from the server's answer, since the starting intent carried no
        // extras.
        assertEquals("RUBY50", next.getStringExtra("code"));
    }

    @Test
    public void b11_closeIconCloses() {
        activity.binding.closeIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
