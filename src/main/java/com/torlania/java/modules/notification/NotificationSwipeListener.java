package com.torlania.java.modules.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

/** One of the app's notifications was swiped away (action = its category, extras as on a click): recorded as dismissed. */
public class NotificationSwipeListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Key", intent.getIntExtra("key", 0));
            properties.put("Status", "Dismissed");
            properties.put("Category", intent.getAction());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.getInstance().logEvent("Notification", properties, true);
    }
}
