/*
 * MediaPlayer info handler, with its kind fixed by the constructor used, that waits for the first
 * rendered frame. For FullScreenVideoActivity it hides the progress bar; for LifetimeIntroActivity
 * it hides the loading view and makes the video and its overlay fully opaque. Only
 * MEDIA_INFO_VIDEO_RENDERING_START is handled and answered with true; every other info code
 * returns false.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.view.View;

import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;

import java.util.Objects;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
    public final int kind;

    public final Object target;

    public MediaInfoListener(FullScreenVideoActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MediaInfoListener(LifetimeIntroActivity target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        int kind = this.kind;
        boolean handled = false;
        switch (kind) {
            case 0: {
                FullScreenVideoActivity videoActivity = (FullScreenVideoActivity) target;
                int i = FullScreenVideoActivity.DEFAULT_VALUE;

                // Fails at once on a null target rather than later at the binding access.
                Objects.requireNonNull(videoActivity);
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoActivity.binding.progressBar.setVisibility(View.GONE);
                    handled = true;
                }
                break;
            }
            default: {
                LifetimeIntroActivity introActivity = (LifetimeIntroActivity) target;
                int i = LifetimeIntroActivity.DEFAULT_FLAG;

                Objects.requireNonNull(introActivity);
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    introActivity.binding.loadingView.setVisibility(View.GONE);

                    // Set to fully opaque only after the first frame has rendered.
                    introActivity.binding.videoView.setAlpha(1.0f);
                    introActivity.binding.videoOverlay.setAlpha(1.0f);

                    handled = true;
                }

                break;
            }
        }
        return handled;
    }
}
