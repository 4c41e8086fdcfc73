package com.torlania.java.modules.notification;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible screen started by alarms (extras "action": "alarm" or "notification", "key"). Shell:
 * its work (the Remote Config notification, CallbackDispatcher kind 3, and stored notifications
 * through NotificationHelper) comes with the notifications issue (K7).
 */
public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
