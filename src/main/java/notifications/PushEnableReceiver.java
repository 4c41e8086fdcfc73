/*
 * On any received broadcast, sets both the pushenable and pushverify flags to true in AppPrefs'
 * preferences, each through its own edit and apply.
 */
package notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.AppPrefs;

public class PushEnableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppPrefs.getPreferences().edit().putBoolean("pushenable", true).apply();
        AppPrefs.getPreferences().edit().putBoolean("pushverify", true).apply();
    }
}
