/*
 * Shows one row per subtopic, in list order. Each row is a TextView inflated from
 * row_index_subtopic and filled with that subtopic's name.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.ModelSubtopic;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** The subtopic names of one topic of a language's index, shown when the topic row is open. */
public class SubtopicAdapter extends RecyclerView.Adapter<SubtopicAdapter.SubtopicViewHolder> {

    private final Context context;
    /**
     * The list is kept as given, not copied, so the adapter only shows later changes after its
     * owner calls a notify method.
     */
    private final List<ModelSubtopic> subtopics;

    public SubtopicAdapter(Context context, List<ModelSubtopic> subtopics) {
        this.context = context;
        this.subtopics = subtopics;
    }

    @NonNull
    @Override
    public SubtopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a TextView because of this cast. Inflating with attachToRoot
        // false lets RecyclerView add the row itself while keeping the parent's layout params.
        return new SubtopicViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.row_index_subtopic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubtopicViewHolder holder, int position) {
        // The position indexes the list directly; for example, position 2 shows the third
        // subtopic's name.
        holder.name.setText(subtopics.get(position).getSubtopicName());
    }

    @Override
    public int getItemCount() {
        return subtopics.size();
    }

    /**
     * Keeps the row's TextView so that binding needs no view lookup.
     */
    public static class SubtopicViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SubtopicViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
