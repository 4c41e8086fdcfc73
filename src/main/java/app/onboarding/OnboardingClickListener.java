package app.onboarding;

import android.view.View;

import com.torlania.java.modules.onboarding.CourseLearnFragment;

/** The intro's buttons: 2 is the back icon; 0, 1 and 3 (answer sheets' continue) go on with the lesson. */
public final class OnboardingClickListener implements View.OnClickListener {

    public final CourseLearnFragment fragment;
    public final int kind;

    public OnboardingClickListener(CourseLearnFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            fragment.activity.onBackPressed();
        } else {
            fragment.onCompleted();
        }
    }
}
