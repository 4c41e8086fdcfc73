/*
 * Reschedules alarms after the device boots for notifications stored in Realm whose show time is
 * still ahead. It reads them into detached copies, closes the Realm, and only then hands each key
 * and time to NotificationHelper.scheduleAlarm.
 */
package com.torlania.java.modules.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlania.java.models.notification.ModelNotification;

import java.util.ArrayList;
import java.util.List;

import app.common.DialogUtils;
import io.realm.Realm;

/**
 * Enabled by NotificationHelper.scheduleAlarm (disabled until then): alarms do not survive a
 * reboot, so after boot every stored notification still due is scheduled again.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        List<ModelNotification> due = new ArrayList<>();
        try (Realm realm = Realm.getInstance(Realm.getDefaultConfiguration())) {
            for (ModelNotification notification : realm.where(ModelNotification.class).findAll()) {
                // Only show times later than now, counted in seconds, are kept, so a notification
                // whose time has already passed gets no alarm.
                if (notification.realmGet$showTime() > DialogUtils.getCurrentTimeSeconds()) {
                    // copyFromRealm detaches the object, so its key and time stay readable after
                    // the try block has closed the Realm.
                    due.add(realm.copyFromRealm(notification));
                }
            }
        }
        for (ModelNotification notification : due) {
            NotificationHelper.scheduleAlarm(context, notification.realmGet$key(), notification.realmGet$showTime());
        }
    }
}
