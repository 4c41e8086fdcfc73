/*
 * Toggles a course row's expansion. A click stores -1 in the adapter's firstLearningPosition if
 * the row was bound as expanded, or the row's current adapter position otherwise. It then rebinds
 * every row.
 */
package app.course.ui2;

import android.view.View;

public final class CourseRowClickListener implements View.OnClickListener {
    public final CourseListAdapter.CourseViewHolder holder;
    public final boolean collapse;

    @Override
    public final void onClick(View v) {
        CourseListAdapter.CourseViewHolder holder = this.holder;
        boolean collapse = this.collapse;
        // getAdapterPosition is read at click time, so the stored position matches the row's
        // current place in the list.
        holder.outer.firstLearningPosition = collapse ? -1 : holder.getAdapterPosition();
        holder.outer.notifyDataSetChanged();
    }

    public CourseRowClickListener(CourseListAdapter.CourseViewHolder holder, boolean collapse) {
        this.holder = holder;
        this.collapse = collapse;
    }
}
