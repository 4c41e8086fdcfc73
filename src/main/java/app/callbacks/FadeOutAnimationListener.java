/*
 * Reacts to the hide animation of the dropdown on the given activity. Nothing changes at the
 * start, so the dropdown content stays on screen while it animates out.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.torlania.java.modules.course.programs.ProgramDetailActivity;

public class FadeOutAnimationListener implements Animation.AnimationListener {
    public final ProgramDetailActivity activity;

    public FadeOutAnimationListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only after the animation ends is the content taken out of layout (GONE), the header
        // restored and the flag cleared.
        activity.binding.dropdownContent.setVisibility(View.GONE);
        activity.binding.layoutHeader.setVisibility(View.VISIBLE);
        activity.dropdownOpen = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
