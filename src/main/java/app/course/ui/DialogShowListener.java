/*
 * Reacts to a dialog appearing, with the behaviour chosen by the constructor used. For the course,
 * quiz and intro screens, it starts the given Lottie animation when there is one and turns on that
 * screen's blur view behind the dialog. For the onboarding screen, it wires the alert dialog's two
 * buttons to OnBoardingActionListener. The type code, owner and target are set once and never
 * change.
 */
package app.course.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.QuizActivity;
import com.torlania.java.modules.onboarding.IntroCourseActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

import app.onboarding.OnBoardingActionListener;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 = course screen, 1 = quiz, 2 = intro course, 3 = onboarding. The constructor with the
     * matching owner sets it, and onShow handles 3 in its default branch.
     */
    public final int type;
    public final Object owner;
    public final Object target;

    public DialogShowListener(CourseActivity courseActivity, LottieAnimationView lottieAnimationView) {
        this.type = 0;
        this.owner = courseActivity;
        this.target = lottieAnimationView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                CourseActivity courseActivity = (CourseActivity) this.owner;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                int courseIndex = CourseActivity.DEFAULT_INDEX;
                // requireNonNull throws NullPointerException if no activity was given, before the
                // blur view is touched.
                Objects.requireNonNull(courseActivity);
                // A null animation view is allowed: the animation is skipped, but blur is still
                // enabled.
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
                courseActivity.binding.blurView.setBlurEnabled(true);
                return;
            case 1:
                QuizActivity quizActivity = (QuizActivity) this.owner;
                LottieAnimationView quizAnimationView = (LottieAnimationView) this.target;
                int quizState = QuizActivity.INITIAL_STATE;
                Objects.requireNonNull(quizActivity);
                if (quizAnimationView != null) {
                    quizAnimationView.playAnimation();
                }
                quizActivity.binding.blurView.setBlurEnabled(true);
                return;
            case 2:
                IntroCourseActivity introCourseActivity = (IntroCourseActivity) this.owner;
                LottieAnimationView introAnimationView = (LottieAnimationView) this.target;
                int introState = IntroCourseActivity.DEFAULT_STATE;
                Objects.requireNonNull(introCourseActivity);
                if (introAnimationView != null) {
                    introAnimationView.playAnimation();
                }
                introCourseActivity.binding.blurView.setBlurEnabled(true);
                return;
            default:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.target;
                int onBoardingIndex = OnBoardingActivity.DEFAULT_INDEX;
                Objects.requireNonNull(onBoardingActivity);
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, which exist
                // only once the dialog is shown, hence the wiring here. Setting each button's own
                // listener replaces the dialog's handler, so these taps do not dismiss it by
                // themselves. The positive button passes action 0 and the negative button action
                // 1.
                alertDialog.getButton(-1).setOnClickListener(new OnBoardingActionListener(onBoardingActivity, 0));
                alertDialog.getButton(-2).setOnClickListener(new OnBoardingActionListener(onBoardingActivity, 1));
                return;
        }
    }

    public DialogShowListener(QuizActivity quizActivity, LottieAnimationView lottieAnimationView) {
        this.type = 1;
        this.owner = quizActivity;
        this.target = lottieAnimationView;
    }

    public DialogShowListener(IntroCourseActivity introCourseActivity, LottieAnimationView lottieAnimationView) {
        this.type = 2;
        this.owner = introCourseActivity;
        this.target = lottieAnimationView;
    }

    public DialogShowListener(OnBoardingActivity onBoardingActivity, AlertDialog alertDialog) {
        this.type = 3;
        this.owner = onBoardingActivity;
        this.target = alertDialog;
    }
}
