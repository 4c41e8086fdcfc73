package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void L14_premiumIsAnyOfSubscribedOnetimeOrPromo() {
        assertFalse(AppPrefs.isPremiumUser());

        AppPrefs.setOnetimePurchased(true);
        assertTrue(AppPrefs.isPremiumUser());
        AppPrefs.setOnetimePurchased(false);
        assertFalse(AppPrefs.isPremiumUser());

        AppPrefs.setSubscribed(true);
        assertTrue(AppPrefs.isPremiumUser());
        AppPrefs.setSubscribed(false);

        AppPrefs.getPreferences().edit().putBoolean("promo.user", true).apply();
        assertTrue(AppPrefs.isPremiumUser());
    }

    @Test
    public void L14_endingPromoAlsoClearsPaidFlags() {
        AppPrefs.setSubscribed(true);
        AppPrefs.setOnetimePurchased(true);
        AppPrefs.setPromoUser(false);
        ShadowLooper.idleMainLooper();
        assertFalse(AppPrefs.isPremiumUser());
    }
}
