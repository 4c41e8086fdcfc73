package browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the link in any app that views it when no Custom Tabs browser is there. */
public class CustomTabFallback {

    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
