package app.onboarding;

import android.media.MediaPlayer;

/** The intro's voice player: an error is taken as handled, so the lesson goes on silently. */
public final class MediaErrorIgnorer implements MediaPlayer.OnErrorListener {

    public static final MediaErrorIgnorer INSTANCE = new MediaErrorIgnorer();

    private MediaErrorIgnorer() {
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
