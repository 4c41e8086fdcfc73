/*
 * MediaPlayer prepared handler for FullScreenVideoActivity or LifetimeIntroActivity, chosen by the
 * constructor: it starts playback, then installs a MediaInfoListener for the same target, so the
 * loading indicator is removed only once the first frame renders.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;

import java.util.Objects;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public final Object target;

    public MediaPreparedListener(FullScreenVideoActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MediaPreparedListener(LifetimeIntroActivity target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                FullScreenVideoActivity videoActivity = (FullScreenVideoActivity) target;
                int i = FullScreenVideoActivity.DEFAULT_VALUE;

                Objects.requireNonNull(videoActivity);
                // Playback starts as soon as preparation ends; both kinds take the same two steps
                // and differ only in the target handed on.
                mediaPlayer.start();
                mediaPlayer.setOnInfoListener(new MediaInfoListener(videoActivity));
                break;
            }
            default: {
                LifetimeIntroActivity introActivity = (LifetimeIntroActivity) target;
                int i = LifetimeIntroActivity.DEFAULT_FLAG;

                Objects.requireNonNull(introActivity);
                mediaPlayer.start();
                mediaPlayer.setOnInfoListener(new MediaInfoListener(introActivity));
                break;
            }
        }
    }
}
