package com.torlania.java.modules.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The alarm set by NotificationHelper.scheduleAlarm went off: shows the stored notification of "key" and deletes it. */
public class LocaltimeNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.handleStoredNotification(context, intent.getIntExtra("key", NotificationHelper.NONE_ID));
    }
}
