// Stand-in for Google Analytics for Firebase (com.google.firebase.analytics.FirebaseAnalytics): events,
// user properties and the user id are kept in memory and written to the log; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private final Context context;
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /**
     * Takes any event name and any params, while Analytics checks names for length, characters and
     * reserved prefixes and drops invalid events.
     */
    public synchronized void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_name", name);
        events.add(event);
        Log.d(TAG, "Logging event: " + name + ", params: " + event);
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.d(TAG, "Setting user property: " + name + " = " + value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.d(TAG, "Setting user id: " + id);
    }

    synchronized List<Bundle> recordedEvents() {
        return new ArrayList<>(events);
    }

    synchronized Map<String, String> recordedUserProperties() {
        return new HashMap<>(userProperties);
    }

    synchronized String recordedUserId() {
        return userId;
    }
}
