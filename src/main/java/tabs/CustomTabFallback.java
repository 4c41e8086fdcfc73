package tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a link in any browser when no Custom Tabs browser is installed. */
public class CustomTabFallback {

    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
