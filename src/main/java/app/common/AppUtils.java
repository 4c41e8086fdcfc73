package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Store helpers. */
public final class AppUtils {

    /** True when some installed app handles store ("market:") links. */
    public static boolean isPlayStoreAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
