/*
 * Runs on each page change of the onboarding pager. Each of the five animation views either plays
 * or is stopped, depending on the selected position. Scroll callbacks are ignored.
 */
package app.onboarding;

import androidx.viewpager.widget.ViewPager;

import com.torlania.java.modules.onboarding.OnBoardingActivity;

import app.databinding.ActivityOnboardingBinding;

/** Plays the selected page's animation (page 2 has two layers, 3a and 3b) and stops the others. */
public final class OnBoardingPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OnBoardingActivity activity;

    public OnBoardingPageChangeListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ActivityOnboardingBinding binding = activity.binding;
        // Positions 0 to 3 each play their own view; any other position stops all five.
        play(binding.animation1, position == 0);
        play(binding.animation2, position == 1);
        // Page 2 has two layers, and both play together.
        play(binding.animation3a, position == 2);
        play(binding.animation3b, position == 2);
        play(binding.animation4, position == 3);
    }

    /**
     * Routes to the activity's play or stop method.
     */
    private void play(com.airbnb.lottie.LottieAnimationView view, boolean selected) {
        if (selected) {
            activity.playAnimation(view);
        } else {
            activity.stopAnimation(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
