/*
 * Starts offer and top-banner screens through HomeOffersTest.start, with the server up around each
 * test, and checks where their buttons lead. The offer test first fetches pro data and enables the
 * offer, so the special discount screen has a code to pass on. The banner test takes three screen
 * types in turn and expects each close icon to finish its own screen.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.home.topbanner.AvailOfferActivity;
import com.torlania.java.modules.home.topbanner.BenefitsActivity;
import com.torlania.java.modules.home.topbanner.WhyLearnActivity;
import com.torlania.java.testing.AppTestSupport;

import app.common.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** B10's way to the paywall and B13: the parts that reach the pro screen and the click pool. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class HomeOffersExitTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void b10_offerButtonOpensThePaywallWithTheOffersCode() {
        // Pro data and the offer flag must both be in place before the screen opens.
        HomeOffersTest.fetchProData();
        AppPrefs.setOfferEnabled(true);
        SpecialDiscountActivity activity = HomeOffersTest.start(SpecialDiscountActivity.class);
        activity.binding.actionButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // This button leads to LifetimeIntroActivity, while the trigger discount leads to
        // ProActivityV2; both pass the same code.
        assertEquals(com.torlania.java.modules.pro.LifetimeIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RUBY50", next.getStringExtra("code"));
    }

    @Test
    public void b13_topBannerScreensCloseFromTheirCloseButton() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(AvailOfferActivity.class, BenefitsActivity.class, WhyLearnActivity.class)) {
            Activity activity = HomeOffersTest.start(type);
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.ivClose).performClick();
            // The simple class name is the failure message, naming the screen that did not close.
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }
}
