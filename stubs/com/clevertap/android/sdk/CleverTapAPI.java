// Stand-in for the CleverTap Android SDK (com.clevertap.android.sdk.CleverTapAPI): no CleverTap server is
// reachable here, so events, profile updates, screens and push tokens are kept in memory and logged;
// push payloads are shown as plain notifications.
package com.clevertap.android.sdk;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI defaultInstance;
    /** Internals the app inlines, under the names it reads: w0 = instances by account id, t0 = the SDK's "do not process pushes" flag, t = the config. */
    public static final HashMap<String, CleverTapAPI> w0 = new HashMap<>();
    public static boolean t0;
    public final CleverTapInstanceConfig t = new CleverTapInstanceConfig("default");

    private final Context context;
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final Map<String, Object> profile = new HashMap<>();
    private final List<String> screens = new ArrayList<>();
    private Location location;
    private String fcmToken;

    private CleverTapAPI(Context context) {
        this.context = context;
    }

    /**
     * Never null here, and the account id is always "default"; the SDK instead reads the account
     * id and token from the manifest and returns null when they are missing.
     */
    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultInstance == null || defaultInstance.context != app) {
            defaultInstance = new CleverTapAPI(app);
            w0.put(defaultInstance.t.f, defaultInstance);
        }
        return defaultInstance;
    }

    /** postAsyncSafely: runs a task off the caller's thread. */
    public void G0(Runnable task) {
        // Each task gets a thread of its own, so tasks may run at the same time and in any order;
        // the SDK runs them one after another on a single background executor.
        new Thread(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e(TAG, "Failed to complete the scheduled task", t);
            }
        }, "CleverTap").start();
    }

    /** The config's logger. */
    public Logger Z() {
        return t.A;
    }

    public void pushEvent(String eventName) {
        pushEvent(eventName, null);
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> eventActions) {
        Map<String, Object> event = new HashMap<>();
        if (eventActions != null) {
            event.putAll(eventActions);
        }
        // Any name is kept here, null or empty included; the SDK checks event names and drops ones
        // it finds invalid.
        event.put("evtName", eventName);
        events.add(event);
        Log.d(TAG, "Event pushed: " + eventName + " " + (eventActions == null ? "{}" : eventActions));
    }

    public synchronized void pushProfile(Map<String, Object> profileUpdate) {
        if (profileUpdate == null || profileUpdate.isEmpty()) {
            return;
        }
        profile.putAll(profileUpdate);
        Log.d(TAG, "Profile pushed: " + profileUpdate);
    }

    /** A new user logs in: the profile starts again from these values. */
    public synchronized void onUserLogin(Map<String, Object> profileUpdate) {
        profile.clear();
        if (profileUpdate != null) {
            profile.putAll(profileUpdate);
        }
        Log.d(TAG, "onUserLogin: " + profileUpdate);
    }

    public synchronized void recordScreen(String screenName) {
        screens.add(screenName);
        Log.d(TAG, "Screen recorded: " + screenName);
    }

    /** The device's last known location, or null when none is known or it may not be read. */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            } catch (SecurityException e) {
                Log.d(TAG, "Location permission not granted");
            }
        }
        return best;
    }

    public synchronized void setLocation(Location location) {
        this.location = location;
    }

    public synchronized void pushFcmRegistrationId(String fcmId, boolean register) {
        fcmToken = register ? fcmId : null;
        Log.d(TAG, (register ? "FCM token registered: " : "FCM token unregistered: ") + fcmId);
    }

    /** Shows a push payload (title "nt", message "nm", channel "wzrk_cid") as a notification. */
    public static void createNotification(Context context, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || extras == null) {
            return;
        }
        String title = extras.getString("nt", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        String message = extras.getString("nm", "");
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = extras.getString("wzrk_cid", "fcm_fallback_notification_channel");
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "Misc", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(title).setContentText(message).setSmallIcon(context.getApplicationInfo().icon != 0
                ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info).setAutoCancel(true);
        manager.notify((int) (Math.random() * 100), builder.build());
        Log.d(TAG, "Notification rendered: " + title);
    }

    synchronized List<Map<String, Object>> recordedEvents() {
        return new ArrayList<>(events);
    }

    synchronized Map<String, Object> recordedProfile() {
        return new HashMap<>(profile);
    }

    synchronized List<String> recordedScreens() {
        return new ArrayList<>(screens);
    }

    synchronized Location recordedLocation() {
        return location;
    }

    synchronized String recordedFcmToken() {
        return fcmToken;
    }
}
