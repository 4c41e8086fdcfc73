/*
 * Forwards a click on an ongoing subtopic row to its adapter's subtopicSelectedListener, passing
 * the course URI, the subtopic's URI and links, and the row's current adapter position.
 */
package app.course.ui2;

import android.view.View;

import com.torlania.java.models.course.ModelSubtopic;

public final class SubtopicClickListener implements View.OnClickListener {
   public final int mode;
   public final CourseSubtopicAdapter.OngoingSubtopicViewHolder holder;
   public final ModelSubtopic subtopic;

   @Override
   public final void onClick(View view) {
      // Both modes, 0 for the whole row and 1 for the start area as set in CourseSubtopicAdapter,
      // make the same call; with no listener set, the click does nothing.
      switch (this.mode) {
         case 0:
            CourseSubtopicAdapter.OngoingSubtopicViewHolder viewHolder = this.holder;
            ModelSubtopic selectedSubtopic = this.subtopic;
            CourseSubtopicAdapter adapter = viewHolder.getAdapter();
            CourseSubtopicAdapter.OnSubtopicSelectedListener listener = adapter.subtopicSelectedListener;
            if (listener != null) {
               // The position is read at click time, so it reflects moves since binding and is -1
               // if the row has left the adapter.
               listener.onSubtopicSelected(adapter.course.getUriKey(), selectedSubtopic.getUriKey(), selectedSubtopic.getYouTubeLink(), selectedSubtopic.getVideoLink(), viewHolder.getAdapterPosition());
            }
            break;
         default:
            CourseSubtopicAdapter.OngoingSubtopicViewHolder otherViewHolder = this.holder;
            ModelSubtopic otherSubtopic = this.subtopic;
            CourseSubtopicAdapter otherAdapter = otherViewHolder.getAdapter();
            CourseSubtopicAdapter.OnSubtopicSelectedListener otherListener = otherAdapter.subtopicSelectedListener;
            if (otherListener != null) {
               otherListener.onSubtopicSelected(otherAdapter.course.getUriKey(), otherSubtopic.getUriKey(), otherSubtopic.getYouTubeLink(), otherSubtopic.getVideoLink(), otherViewHolder.getAdapterPosition());
            }
      }
   }

   public SubtopicClickListener(CourseSubtopicAdapter.OngoingSubtopicViewHolder holder, ModelSubtopic subtopic, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.subtopic = subtopic;
   }
}
