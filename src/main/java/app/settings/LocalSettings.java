package app.settings;

import app.common.AppPrefs;

/** Boolean writes to the app's preferences ("ph_application"). */
public final class LocalSettings {

    public static void putBoolean(String key, boolean value) {
        AppPrefs.getPreferences().edit().putBoolean(key, value).apply();
    }
}
