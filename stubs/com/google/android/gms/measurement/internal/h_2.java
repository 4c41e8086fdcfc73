// Stand-in for Firebase Analytics' measurement logger (shrunk name): m = debug channel, n = verbose channel; a(msg) / b(msg, arg) write one line.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class h_2 {
    public final a_3 m = new a_3(Log.DEBUG);
    public final a_3 n = new a_3(Log.VERBOSE);

    public static final class a_3 {
        private final int priority;

        a_3(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "FA", message);
        }

        public void b(String message, Object arg) {
            Log.println(priority, "FA", message + ", " + arg);
        }
    }
}
