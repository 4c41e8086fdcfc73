/*
 * Stores one string under a key in the shared app preferences, applied asynchronously.
 */
package app.callbacks2;

import app.common.AppPrefs;

public final class PreferenceStore {

    public static void putString2(String key, String value) {
        AppPrefs.getPreferences().edit().putString(key, value).apply();
    }
}
