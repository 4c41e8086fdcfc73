// Stand-in for Google datatransport's Logging: tagged android.util.Log output.
package logging;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    /**
     * Unlike datatransport's Logging, this skips the Log.isLoggable check before writing.
     */
    public static void debug(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void info(String tag, String message) {
        Log.i("TRuntime." + tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
