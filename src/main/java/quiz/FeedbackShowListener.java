/*
 * When the rate-us sheet appears, calls setRatingVisible(true) on the rating activity it was
 * given.
 */
package quiz;

import android.content.DialogInterface;

import com.torlania.java.modules.course.RatingActivity;

/** Blurs the rating screen while its rate-us sheet shows. */
public final class FeedbackShowListener implements DialogInterface.OnShowListener {
    public final RatingActivity activity;

    public FeedbackShowListener(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs each time the dialog is shown.
        activity.setRatingVisible(true);
    }
}
