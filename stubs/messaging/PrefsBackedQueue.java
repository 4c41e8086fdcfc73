// Stand-in for FCM's SharedPreferencesQueue: items kept in memory and written to one preference, each followed by the separator.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PrefsBackedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PrefsBackedQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
