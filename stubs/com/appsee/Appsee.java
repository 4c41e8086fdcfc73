// Stand-in for the Appsee session-recording SDK (com.appsee.Appsee, discontinued): start() records the
// key and logs that no session is recorded here.
package com.appsee;

import android.util.Log;

public final class Appsee {
    private static String apiKey;

    private Appsee() {
    }

    public static synchronized void start(String key) {
        apiKey = key;
        Log.i("Appsee", "Session recording is not available; start ignored.");
    }

    static synchronized String startedKey() {
        return apiKey;
    }
}
