// Stand-in for CleverTap's event queue manager (shrunk name): U0 = pushDeviceTokenEvent, (un)registers a push token of a type.
package com.clevertap.android.sdk;

import android.util.Log;

import com.clevertap.android.sdk.pushnotification.d;

import java.util.HashMap;
import java.util.Map;

public class q_2 {
    private final Map<d.a_2, String> registered = new HashMap<>();

    public synchronized void U0(String token, boolean register, d.a_2 type) {
        if (token == null) {
            return;
        }
        if (register) {
            registered.put(type, token);
        } else {
            registered.remove(type);
        }
        Log.d("CleverTap", (register ? "Push token registered: " : "Push token unregistered: ") + type + " " + token);
    }
}
