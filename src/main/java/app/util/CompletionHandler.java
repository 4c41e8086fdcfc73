/*
 * Answers the end of media playback for six kinds of owner, where the constructor sets both the
 * owner and the kind. The audio owners release the finished player and then set up a new one
 * through the owner. The sound player releases itself. The video screen either shows its completed
 * layout or closes. The lifetime intro records that its video was seen, then moves on to the offer
 * screen.
 */
package app.util;

import android.app.ActivityOptions;
import android.media.MediaPlayer;
import android.view.View;

import analytics.Analytics;
import app.common.AppPrefs;
import app.course.ui.QuizFragment;
import com.torlania.java.modules.course.CourseLearnFragment;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;

import java.util.Objects;

public final  class CompletionHandler implements MediaPlayer.OnCompletionListener {

  public final int kind;
  public final Object target;

  public CompletionHandler(QuizFragment owner) {
    this.kind = 2;
    this.target = owner;
  }

  public CompletionHandler(FullScreenVideoActivity owner) {
    this.kind = 3;
    this.target = owner;
  }

  public CompletionHandler(CourseLearnFragment owner) {
    this.kind = 1;
    this.target = owner;
  }

  public CompletionHandler(com.torlania.java.modules.onboarding.CourseLearnFragment owner) {
    this.kind = 4;
    this.target = owner;
  }

  public CompletionHandler(LifetimeIntroActivity owner) {
    this.kind = 5;
    this.target = owner;
  }

  public CompletionHandler(SoundPlayer owner) {
    this.kind = 0;
    this.target = owner;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    switch (kind) {
      // The sound player releases and clears its own player, so the next play starts from null.
      case 0:
        ((SoundPlayer) target).release();
        return;
      case 1:
        {
          final CourseLearnFragment fragment = (CourseLearnFragment) target;
          final int defaultPosition = CourseLearnFragment.DEFAULT_POSITION;
          Objects.requireNonNull(fragment);
          // The player that finished is released before the fragment sets up a new one, so two
          // players are never held at once.
          mediaPlayer.release();
          fragment.setupMediaPlayer();
          return;
        }
      case 2:
        {
          final QuizFragment fragment = (QuizFragment) target;
          final int zero = QuizFragment.ZERO;
          Objects.requireNonNull(fragment);
          mediaPlayer.release();
          fragment.setupMediaPlayer();
          return;
        }
      case 3:
        {
          final FullScreenVideoActivity activity = (FullScreenVideoActivity) target;
          final int defaultValue = FullScreenVideoActivity.DEFAULT_VALUE;
          Objects.requireNonNull(activity);
          // Users who are not premium get the completed layout in place of the player; premium
          // users just leave the screen.
          if (!AppPrefs.isPremiumUser()) {
            activity.binding.layoutPlayer.setVisibility(View.GONE);
            activity.binding.layoutCompleted.setVisibility(View.VISIBLE);
          } else {
            activity.finish();
          }

          return;
        }
      case 4:
        {
          final com.torlania.java.modules.onboarding.CourseLearnFragment fragment = (com.torlania.java.modules.onboarding.CourseLearnFragment) target;
          final int defaultFlag = com.torlania.java.modules.onboarding.CourseLearnFragment.DEFAULT_FLAG;
          Objects.requireNonNull(fragment);
          mediaPlayer.release();
          fragment.createMediaPlayer();
          return;
        }
      default:
        {
          final LifetimeIntroActivity activity = (LifetimeIntroActivity) target;
          final int defaultFlag = LifetimeIntroActivity.DEFAULT_FLAG;
          Objects.requireNonNull(activity);
          // This clears the first-time flag, so the next time the lifetime intro is seen it is not
          // treated as the first.
          AppPrefs.getPreferences().edit().putBoolean("is.lifetime.offer.first.time", false).apply();
          Analytics.logEvent("LifetimeOfferVideo", LifetimeIntroActivity.buildWatchEventJson(activity.source, "Yes", null));
          // The offer screen starts with a shared-element transition before this activity
          // finishes.
          activity.startActivity(activity.lifetimeOfferIntent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
          activity.finish();
        }
    }
  }
}
