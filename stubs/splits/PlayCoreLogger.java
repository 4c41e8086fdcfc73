// Stand-in for Play Core's internal logger (library internal of com.google.android.play.core, no public
// name): the log calls the inlined missing-splits check makes.
package splits;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    private final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        if (Log.isLoggable("PlayCore", priority)) {
            Log.println(priority, "PlayCore", String.format(Locale.US, "%s : %s", tag, String.format(Locale.US, format, args)));
        }
    }
}
