// Stand-in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield.
// CrashShieldHandler), under the name the code uses: an object whose code threw is marked and skipped
// from then on.
package crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ErrorReporter {

    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ErrorReporter() {
    }

    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        crashing.add(o);
        Log.w("FacebookSdk", "Shielded error", e);
    }
}
