package com.torlania.java.modules.notification;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.CallbackDispatcher;

/**
 * Invisible screen started by alarms (extras "action", "key"): "notification" shows the stored
 * notification of "key" (NotificationHelper.saveNotification scheduled it); "alarm" (the push-check
 * alarm set by OnBoardingActivity) fetches Remote Config and lets CallbackDispatcher (kind 3) store
 * or show the notification held in "n_hack_data". It closes at once.
 */
public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra("action");
        if ("notification".equals(action)) {
            NotificationHelper.handleStoredNotification(getApplicationContext(), getIntent().getIntExtra("key", NotificationHelper.NONE_ID));
        } else if ("alarm".equals(action)) {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            CallbackDispatcher listener = new CallbackDispatcher(this, remoteConfig);
            remoteConfig.fetch().addOnSuccessListener(listener::b);
        }
        finish();
    }
}
