/*
 * Reacts to the show animation of the dropdown on the given activity. At the start it swaps the
 * header for the dropdown content, so the content is visible while the animation runs.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.torlania.java.modules.course.programs.ProgramDetailActivity;

public class FadeInAnimationListener implements Animation.AnimationListener {

    public final ProgramDetailActivity activity;

    public FadeInAnimationListener(ProgramDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set only at the end, so the flag stays false for the whole animation.
        activity.dropdownOpen = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.binding.layoutHeader.setVisibility(View.INVISIBLE);
        activity.binding.dropdownContent.setVisibility(View.VISIBLE);
    }
}
