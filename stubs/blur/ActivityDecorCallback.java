// Stands in for the BlurView library's internal hook that ties the blur to the activity's window.
package blur;

import android.app.Activity;

public class ActivityDecorCallback {
    public final Activity activity;

    public ActivityDecorCallback(Activity activity) {
        this.activity = activity;
    }
}
