package sync;

import android.content.ContentResolver;

/** Whether the device lets apps sync in the background (the system's auto-sync switch). */
public final class SyncHelper {

    private SyncHelper() {
    }

    public static boolean isSyncEnabled() {
        return ContentResolver.getMasterSyncAutomatically();
    }
}
