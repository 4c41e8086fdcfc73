/*
 * Animation callbacks for the closing page transition of CoursePreviewActivity: isBusy stays true
 * from start to end, and on end isForward is cleared before the content is swapped.
 */
package app.course.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.animation.Animation;

import com.torlania.java.modules.course.CoursePreviewActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Ends the final page transition by swapping the container's content for the last-page layout and
 * setting skipFirstStep (the last-page flag).
 */
public class LastPageAnimationListener implements Animation.AnimationListener {

	public final CoursePreviewActivity activity;

	public LastPageAnimationListener(CoursePreviewActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.isBusy = false;
		activity.isForward = false;
		activity.skipFirstStep = true;
		// Views are removed first so the last page is the container's only child; inflating with a
		// null root is what the InflateParams suppression covers.
		activity.binding.layoutContent.removeAllViews();
		activity.binding.layoutContent.addView(
				LayoutInflater.from(activity).inflate(R.layout.layout_preview_last_page, null));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.isBusy = true;
	}
}
