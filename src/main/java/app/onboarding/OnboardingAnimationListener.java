package app.onboarding;

import android.view.animation.Animation;

import com.torlania.java.modules.onboarding.CourseLearnFragment;

/** The intro's screen change: when the shown screen has animated out, the next one is shown. */
public final class OnboardingAnimationListener implements Animation.AnimationListener {

    public final CourseLearnFragment fragment;

    public OnboardingAnimationListener(CourseLearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.playing = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.playing = false;
        // Only one change uses the enter animation each time it is asked for.
        fragment.ttsEnabled = false;
        fragment.showCurrentScreen();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
