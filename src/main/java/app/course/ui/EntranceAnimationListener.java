package app.course.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends the quiz intro's start-button fade-in with the button fully shown, also when cut short. */
public class EntranceAnimationListener extends AnimatorListenerAdapter {
    public final InitQuizFragment fragment;

    public EntranceAnimationListener(InitQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.binding != null) {
            fragment.binding.startView.setAlpha(1.0f);
        }
    }
}
