// Stand-in for CleverTap's static Logger as the app's push code calls it: a verbose line in the Android log.
package push;

import android.util.Log;

public final class PushLogger {
    private PushLogger() {
    }

    public static void log(String message) {
        Log.v("CleverTap", message);
    }
}
