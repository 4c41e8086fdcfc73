// Stands in for Realm Java's io.realm.log.RealmLog (Realm's logger), writing to android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    public static void warn(String message, Object... args) {
        log(5, null, message, args);
    }

    /**
     * Levels as Realm numbers them: 2 trace ... 5 warn, 6 error, 7 fatal.
     */
    public static void log(int level, Throwable throwable, String message, Object... args) {
        String text = message == null ? "" : (args != null && args.length > 0 ? String.format(message, args) : message);
        Log.println(Math.max(Log.VERBOSE, Math.min(level, Log.ASSERT)), TAG, throwable == null ? text : text + "\n" + Log.getStackTraceString(throwable));
    }
}
