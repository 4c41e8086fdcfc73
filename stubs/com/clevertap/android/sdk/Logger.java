// Stand-in for CleverTap's Logger: p = verbose(suffix, message, throwable), written to the Android log.
package com.clevertap.android.sdk;

import android.util.Log;

public class Logger {
    public void p(String suffix, String message, Throwable t) {
        Log.v("CleverTap", suffix + ":" + message, t);
    }
}
