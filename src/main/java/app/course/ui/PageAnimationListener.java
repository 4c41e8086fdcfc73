/*
 * Callbacks for ordinary page transitions of CoursePreviewActivity: isBusy stays true while the
 * animation runs, then isForward is cleared and the activity draws its current screen.
 */
package app.course.ui;

import android.view.animation.Animation;

import com.torlania.java.modules.course.CoursePreviewActivity;

public class PageAnimationListener implements Animation.AnimationListener {

	public final CoursePreviewActivity activity;

	public PageAnimationListener(CoursePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.isBusy = false;
		activity.isForward = false;
		activity.showCurrentScreen();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.isBusy = true;
	}
}
