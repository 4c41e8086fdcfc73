// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: a value is read from the activated configs, then from the defaults.
package config;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ParameterHandler {
    public final Map<String, String> activatedCache;
    public final Map<String, String> defaultsCache;

    public ParameterHandler(Map<String, String> activatedCache, Map<String, String> defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static Long readLong(Map<String, String> cache, String key) {
        String value = cache.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Map<String, String> readAll(Map<String, String> cache) {
        return new HashMap<>(cache);
    }

    /** Personalization listeners hear of activated values read; none are registered here. */
    public void notifyListeners(String key, Map<String, String> configs) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
