/*
 * Shared media player error listener that handles nothing and returns false, so the player goes on
 * to call its completion listener.
 */
package app.course.ui;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public static final MediaErrorListener instance = new MediaErrorListener();

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
