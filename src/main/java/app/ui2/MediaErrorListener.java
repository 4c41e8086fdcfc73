/*
 * MediaPlayer error handler whose constructor fixes the kind by target type. For
 * FullScreenVideoActivity it finishes the activity; for LifetimeIntroActivity it logs a failed
 * watch event with the error's extra code, opens the lifetime offer and finishes. Both return
 * true, so the player treats the error as handled and does not go on to call its
 * OnCompletionListener.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;

import analytics.Analytics;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;

    public final Object target;

    public MediaErrorListener(FullScreenVideoActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MediaErrorListener(LifetimeIntroActivity target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (kind) {
            case 0: {
                FullScreenVideoActivity videoActivity = (FullScreenVideoActivity) target;
                int i = FullScreenVideoActivity.DEFAULT_VALUE;

                videoActivity.finish();
                return true;
            }
            default: {
                LifetimeIntroActivity introActivity = (LifetimeIntroActivity) target;

                // The extra code goes into the reason text, so an extra of 5 logs "Video Error =
                // 5".
                Analytics.logEvent("LifetimeOfferVideo",
                        LifetimeIntroActivity.buildWatchEventJson(introActivity.source, "No", "Video Error = " + extra));

                introActivity.startActivity(introActivity.lifetimeOfferIntent);
                introActivity.finish();

                return true;
            }
        }
    }
}
