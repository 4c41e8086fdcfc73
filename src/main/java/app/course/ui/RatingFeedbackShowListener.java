/*
 * Turns on the rating activity's loading state through setLoading(true) when the dialog it is
 * attached to appears; nothing here turns it off again.
 */
package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.RatingActivityNew;

/** Blurs the star-rating screen while the thank-you sheet shows. */
public final class RatingFeedbackShowListener implements DialogInterface.OnShowListener {
    public final RatingActivityNew activity;

    public RatingFeedbackShowListener(RatingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.setLoading(true);
    }
}
