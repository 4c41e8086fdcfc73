/*
 * Shared stateless error listener whose onError returns false, so MediaPlayer treats the error as
 * unhandled and calls its OnCompletionListener.
 */
package app.course.ui;

import android.media.MediaPlayer;

public final class SilentMediaErrorListener implements MediaPlayer.OnErrorListener {
    public static final SilentMediaErrorListener INSTANCE = new SilentMediaErrorListener();

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
