/*
 * Links a question's exit animation to the quiz fragment. When the animation ends, it makes the
 * fragment load the question at its new current index, so the old view is replaced only after it
 * has animated out.
 */
package app.course.ui;

import android.view.animation.Animation;

import java.util.Objects;

public class QuizAnimationListener implements Animation.AnimationListener {
    public final QuizFragment fragment;

    public QuizAnimationListener(QuizFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Objects.requireNonNull(this.fragment);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        QuizFragment quizFragment = this.fragment;
        Objects.requireNonNull(quizFragment);
        quizFragment.loadCurrentQuestion();
    }
}
