/*
 * Lists the subtopics of one Realm-managed course in sequence order as RecyclerView rows of two
 * kinds. A subtopic that is being learned and not yet visited gets the larger ongoing row, with a
 * gradient, a duration, a start or continue label and two click targets; every other subtopic gets
 * a plain row. Clicks on ongoing rows reach subtopicSelectedListener through
 * SubtopicClickListener, while plain rows use ActionClickListener. Binding an ongoing row also
 * publishes its subtopic to PhApplication.instance.subtopic, which CourseIndexFragment reads for
 * its title.
 */
package app.course.ui2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.RealmList;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.RowCourseLearnSubtopicItemBinding;
import app.databinding.RowCourseLearnSubtopicOngoingItemBinding;

import app.common.ActionClickListener;
import app.common.GradientUtil;

public class CourseSubtopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int TYPE_SUBTOPIC_COMPLETED = 1;
    public final static int TYPE_SUBTOPIC_ONGOING = 2;

    public final Context context;
    public final ModelCourse course;
    public final List<ModelSubtopic> subtopics;
    public final LayoutInflater inflater;
    public OnSubtopicSelectedListener subtopicSelectedListener;

    /**
     * Both drawables stay null when the application has no background gradient, and
     * onBindViewHolder then leaves the ongoing card's default background.
     */
    public GradientDrawable gradient = null;
    public GradientDrawable pbHorizontal = null;
    /**
     * getItemViewType sets this as a side effect to the last position it found ongoing; it stays
     * -1 until such a row is queried.
     */
    public int ongoingPosition = -1;

    /**
     * The two icon arrays are parallel and have five entries each; iconFor picks the same index
     * from either.
     */
    public final int[] smallIcons = {R.drawable.ic_subtopic_programming,
            R.drawable.ic_subtopic_programming_used,
            R.drawable.ic_subtopic_what_is_programming,
            R.drawable.ic_subtopic_programming_java,
            R.drawable.ic_subtopic_learn_programming,
    };
    public final int[] bigIcons = {R.drawable.ic_subtopic_programming_big,
            R.drawable.ic_subtopic_programming_used_big,
            R.drawable.ic_subtopic_what_is_programming_big,
            R.drawable.ic_subtopic_programming_java_big,
            R.drawable.ic_subtopic_learn_programming_big,
    };

    public CourseSubtopicAdapter(Context context, ModelCourse course) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.course = course;

        BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        if (backgroundGradient != null) {
            gradient = GradientUtil.createGradient(backgroundGradient.getTopcolor(),
                    backgroundGradient.getBottomcolor());
            pbHorizontal = GradientUtil.getProgressGradient(backgroundGradient.getBottomcolor());
        }

        // Subtopics sorted by their sequence
        RealmList<ModelSubtopic> modelSubtopics = course.getModelSubtopics();
        Sort sortOrder = Sort.ASCENDING;
        // Sorting through where() needs a Realm-managed list, so an unmanaged list is rejected
        // before the query; the query's results are sorted ascending by sequence.
        if (!modelSubtopics.isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        RealmQuery<ModelSubtopic> query = modelSubtopics.where();
        query.sort("sequence", sortOrder);
        subtopics = query.findAll();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout follows getItemViewType; anything other than the ongoing type, including
        // the completed type 1, gets the plain row.
        if (viewType == TYPE_SUBTOPIC_ONGOING) {
            RowCourseLearnSubtopicOngoingItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.row_course_learn_subtopic_ongoing_item, parent, false);
            return new OngoingSubtopicViewHolder(binding);
        } else {
            RowCourseLearnSubtopicItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.row_course_learn_subtopic_item, parent, false);
            return new SubtopicViewHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ModelSubtopic modelSubtopic = subtopics.get(position);
        // A subtopic with learning true and visited false is ongoing; one that is visited or not
        // being learned counts as completed.
        if (modelSubtopic.isLearning() && !modelSubtopic.isVisited()) {
            ongoingPosition = position;
            return TYPE_SUBTOPIC_ONGOING;
        }

        return TYPE_SUBTOPIC_COMPLETED;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModelSubtopic subtopic = subtopics.get(position);
        if (holder instanceof OngoingSubtopicViewHolder) {
            OngoingSubtopicViewHolder ongoingSubtopicViewHolder = (OngoingSubtopicViewHolder) holder;
            if (gradient != null) {
                ongoingSubtopicViewHolder.binding.cardSubtopic.setBackground(gradient);
                ongoingSubtopicViewHolder.binding.viewProgress.setBackground(pbHorizontal);
            }
            ongoingSubtopicViewHolder.binding.textTitle.setText(subtopic.getSubtopicName());
            // A one-shot LayoutHeightLogger is added on each bind and removes itself after the
            // next layout pass.
            ongoingSubtopicViewHolder.binding.cardSubtopic
                    .getViewTreeObserver().addOnGlobalLayoutListener(
                            new LayoutHeightLogger(ongoingSubtopicViewHolder)
                    );
            // getTime is treated as seconds and shown in whole minutes, truncated: 150 seconds
            // becomes 2.
            ongoingSubtopicViewHolder.binding.textDuration.setText(String.format(context.getString(R.string.text_min_duration), TimeUnit.SECONDS.toMinutes(subtopic.getTime())));

            ongoingSubtopicViewHolder.binding.imageIcon.setImageResource(iconFor(this, true,
                    ongoingSubtopicViewHolder.getAdapterPosition(),
                    !TextUtils.isEmpty(subtopic.getYouTubeLink())));
            // The whole row uses mode 0 and the start area mode 1; both report the subtopic to
            // subtopicSelectedListener.
            ongoingSubtopicViewHolder.itemView.setOnClickListener(new SubtopicClickListener(ongoingSubtopicViewHolder, subtopic, 0));
            ongoingSubtopicViewHolder.binding.layoutStart.setOnClickListener(new SubtopicClickListener(ongoingSubtopicViewHolder, subtopic, 1));
            // Only the row at adapter position 0 reads start; any later ongoing row reads
            // continue.
            ongoingSubtopicViewHolder.binding.textAction.setText(ongoingSubtopicViewHolder.getAdapterPosition() == 0 ? context.getString(R.string.action_start) : context.getString(R.string.action_continue));
            // Overwritten on every ongoing bind, so the last ongoing subtopic bound wins.
            PhApplication.instance.subtopic = subtopic;
        } else {
            SubtopicViewHolder viewHolder = (SubtopicViewHolder) holder;
            viewHolder.binding.textTitle.setText(subtopic.getSubtopicName());
            viewHolder.binding.imageIcon.setImageResource(iconFor(this, false, viewHolder.getAdapterPosition(),
                    !TextUtils.isEmpty(subtopic.getYouTubeLink())));
            viewHolder.itemView.setOnClickListener(new ActionClickListener(viewHolder, subtopic));
        }
    }

    @Override
    public int getItemCount() {
        return subtopics == null ? 0 : subtopics.size();
    }

    /**
     * Receives the course URI, the subtopic URI, its YouTube and video links, and the row position
     * at click time.
     */
    public interface OnSubtopicSelectedListener {
        void onSubtopicSelected(String courseUri, String subtopicUri, String youtubeUri, String videoUri, int position);
    }

    /**
     * YouTube subtopics always get the video icon. Otherwise positions 0 and -1 (RecyclerView's
     * no-position value) map to index 0, the last row maps to the last index, and other rows cycle
     * through indexes 1 to 3 by position % 3 + 1. With 8 rows, positions 1, 2, 3 and 7 give
     * indexes 2, 3, 1 and 4.
     */
    public static int iconFor(CourseSubtopicAdapter adapter, boolean big, int position, boolean isYoutubeTopic) {
        if (isYoutubeTopic) {
            return big ? R.drawable.ic_subtopic_video_big : R.drawable.ic_subtopic_video_small;
        }

        if (position != 0) {
            if (position == -1) {
                position = 0;
            } else if (position == adapter.getItemCount() - 1) {
                position = adapter.smallIcons.length - 1;
            } else {
                position = position % (adapter.smallIcons.length - 2);
                position++;
                // Reached only for positions below -1, where Java's remainder is negative: -4 % 3
                // is -1, which is incremented to 0 and then to 1.
                if (position == 0) {
                    position++;
                }
            }
        }
        return big ? adapter.bigIcons[position] : adapter.smallIcons[position];
    }

    public class SubtopicViewHolder extends RecyclerView.ViewHolder {

        public final RowCourseLearnSubtopicItemBinding binding;
        public static final int DEFAULT_ID = 0;
        /** The adapter of this row (ActionClickListener reads it under this name). */
        public final CourseSubtopicAdapter this$0 = CourseSubtopicAdapter.this;
        public SubtopicViewHolder(RowCourseLearnSubtopicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies the binding at once, when the holder is created.
            this.binding.executePendingBindings();

        }
    }

    public class OngoingSubtopicViewHolder extends RecyclerView.ViewHolder {

        public final RowCourseLearnSubtopicOngoingItemBinding binding;

        public OngoingSubtopicViewHolder(RowCourseLearnSubtopicOngoingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();

        }

        // Lets listeners outside the adapter reach the adapter that holds this row
        public CourseSubtopicAdapter getAdapter() {
            return CourseSubtopicAdapter.this;
        }
    }
}
