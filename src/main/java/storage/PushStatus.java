package storage;

import app.common.AppPrefs;

/** Whether push delivery has been seen working on this install ("pushenable", set by PushEnableReceiver). */
public final class PushStatus {

    private PushStatus() {
    }

    public static boolean isRegistered() {
        return AppPrefs.getPreferences().getBoolean("pushenable", false);
    }
}
