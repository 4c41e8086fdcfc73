// Stands in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield.CrashShieldHandler):
// a class that once threw is blocked from then on.
package app.errors;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ErrorReporter {

    private static final Set<Class<?>> blocked = Collections.synchronizedSet(new HashSet<>());

    private ErrorReporter() {
    }

    public static boolean isBlocked(Class<?> cls) {
        return blocked.contains(cls);
    }

    public static void report(Throwable error, Class<?> cls) {
        blocked.add(cls);
        Log.w("ErrorReporter", cls.getName() + " blocked", error);
    }
}
