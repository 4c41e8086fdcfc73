// Stand-in for the Facebook SDK (com.facebook.UserSettingsManager): the app-events setting, read from
// the manifest's "com.facebook.sdk.AutoLogAppEventsEnabled" (default on).
package com.facebook;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class UserSettingsManager {

    private UserSettingsManager() {
    }

    /**
     * Only the manifest flag is read; a value set while the app runs, which the SDK also honours,
     * is not kept here.
     */
    public static boolean getAutoLogAppEventsEnabled() {
        if (!FacebookSdk.isInitialized()) {
            return false;
        }
        try {
            ApplicationInfo info = FacebookSdk.getApplicationContext().getPackageManager().getApplicationInfo(
                    FacebookSdk.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
