/*
 * Plays a short sound resource through a single MediaPlayer. Each play releases the previous
 * player first, and a completion handler releases the player when the sound ends.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;

import app.common.AppPrefs;

public class SoundPlayer {

  public MediaPlayer player;

  public void play(Context context, int resId) {
    try {
      release();
      // Sound is on unless the preference has been set to false.
      if (AppPrefs.getPreferences().getBoolean("is.sound.enabled", true)) {
        // If create returns null, the next line throws and the catch swallows it, so no sound
        // plays.
        player = MediaPlayer.create(context, resId);
        player.setOnCompletionListener(new CompletionHandler(this));
        player.start();
      }
    } catch (Exception ignored) {
    }
  }

  public final void release() {
    try {
      if (player != null) {
        if (player.isPlaying()) {
          player.stop();
        }
        player.release();
        // The field is cleared so that a later release or play sees no player.
        player = null;
      }
    } catch (Exception ignored) {
    }
  }
}
