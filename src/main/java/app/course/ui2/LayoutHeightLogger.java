/*
 * Logs the measured height of an ongoing subtopic card once, after layout.
 */
package app.course.ui2;

import android.util.Log;
import android.view.ViewTreeObserver;

public class LayoutHeightLogger implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CourseSubtopicAdapter.OngoingSubtopicViewHolder holder;

    public LayoutHeightLogger(CourseSubtopicAdapter.OngoingSubtopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes each registration fire once, so later layout passes do not
        // log again.
        holder.binding.cardSubtopic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int viewHeight = holder.binding.cardSubtopic.getMeasuredHeight();
        Log.d("Height", "Hide: " + viewHeight);
    }
}
