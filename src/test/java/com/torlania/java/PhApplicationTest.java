package com.torlania.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhApplicationTest {

    @Test
    public void L15_remoteConfigDefaultsAreReadAfterStart() {
        assertSame(RuntimeEnvironment.getApplication(), PhApplication.instance);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean("is_show_skip_login"));
        assertTrue(config.getBoolean("is_lifetime_offer_enabled"));
        assertEquals("0", config.getString("n_hack_key"));
        assertEquals("", config.getString("update_current_version"));
    }
}
