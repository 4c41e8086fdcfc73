/*
 * Reports the state of one course row's nested subtopic list back to the enclosing
 * CourseListAdapter. Each scroll state change copies the subtopic adapter's ongoingPosition into
 * lastScrollPosition, and each scroll step recomputes currentVisible. Both fields are shared by
 * all rows, so the most recently scrolled list determines their values.
 */
package app.course.ui2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VisibilityScrollListener extends RecyclerView.OnScrollListener {
    private final CourseListAdapter.CourseViewHolder holder;
    private final CourseSubtopicAdapter adapter;
    private final LinearLayoutManager layoutManager;

    public VisibilityScrollListener(CourseListAdapter.CourseViewHolder holder, CourseSubtopicAdapter adapter, LinearLayoutManager layoutManager) {
        this.holder = holder;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This records the ongoing position when scrolling starts, settles or stops, not on every
        // pixel moved.
        holder.outer.lastScrollPosition = adapter.ongoingPosition;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The range check is inclusive, and a missing layout manager gives false. For example,
        // with visible items 2 to 6, ongoing position 4 gives true and 7 gives false.
        holder.outer.currentVisible = layoutManager != null
                && layoutManager.findFirstVisibleItemPosition() <= adapter.ongoingPosition
                && layoutManager.findLastVisibleItemPosition() >= adapter.ongoingPosition;
    }
}
