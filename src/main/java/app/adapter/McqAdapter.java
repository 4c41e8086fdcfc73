/*
 * Shows a question's options as clickable rows, either as text or as pictures loaded from each
 * label, and tracks which options are chosen. displayOptions holds one entry per LessonOption in
 * the same order, so an index names the same option in both lists. select updates the flag in both
 * lists and tells the listener. Each row's colour comes from its selected, result-shown and
 * correct flags; this class only reads the last two.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.List;

import app.lesson.view.LessonOption;
import app.util.ImageLoader;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Option rows of a multiple-choice question; "MCQSS" allows one selection, other types several.
 * An "IMG" question's options are picture addresses, shown as the pictures.
 */
public class McqAdapter extends RecyclerView.Adapter<McqAdapter.ViewHolder> {

    public static class DisplayOption {
        public final String label;
        public boolean isSelected;
        public boolean isCorrect;
        public boolean showResult;

        DisplayOption(String label) {
            this.label = label;
        }
    }

    public final InteractionContentData content;
    public final List<LessonOption> options;
    public final List<DisplayOption> displayOptions = new ArrayList<>();
    public final SelectionAdapter.OptionSelectionListener listener;

    public McqAdapter(InteractionContentData content, List<LessonOption> options,
                      SelectionAdapter.OptionSelectionListener listener) {
        this.content = content;
        this.options = options;
        this.listener = listener;
        // The constructor is the only place entries are added, so the two lists keep equal length
        // and matching order.
        for (LessonOption option : options) {
            displayOptions.add(new DisplayOption(option.label));
        }
    }

    public boolean isSingle() {
        return "MCQSS".equals(content.getType());
    }

    public List<String> getSelectedAnswer() {
        List<String> selected = new ArrayList<>();
        for (DisplayOption option : displayOptions) {
            if (option.isSelected) {
                selected.add(option.label);
            }
        }
        return selected;
    }

    public void select(int position) {
        DisplayOption option = displayOptions.get(position);
        // Single choice: clearing every row first leaves exactly one row selected. Tapping the
        // chosen row again keeps it selected instead of clearing it.
        if (isSingle()) {
            for (DisplayOption other : displayOptions) {
                other.isSelected = false;
            }
            option.isSelected = true;
        } else {
            // Multiple choice: each tap toggles only this row.
            option.isSelected = !option.isSelected;
        }
        // Mirrors the new flag onto the matching LessonOption, which is the object the listener
        // receives.
        options.get(position).selected = option.isSelected;
        // Rebinds every row, because a single-choice tap can change rows other than this one.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemChanged(options.get(position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the option type; ViewHolder then finds either a TextView or an
        // ImageView at the row's root.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate("IMG".equals(content.getOptionType()) ? R.layout.comp_child_image_option
                        : R.layout.comp_child_text_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DisplayOption option = displayOptions.get(position);
        if (holder.image != null) {
            ImageLoader.withContext(holder.itemView.getContext()).load(option.label).into(holder.image);
        } else {
            holder.text.setText(option.label);
        }
        // The red border wins when a result is shown and the row is wrong, even if it is selected.
        // Otherwise, selected or shown-correct rows are filled. Example: selected, showResult true
        // and isCorrect false gives the red border.
        holder.itemView.setBackgroundResource(option.showResult && !option.isCorrect
                ? R.drawable.drawable_txt_option_bg_red_border
                : option.isSelected || (option.showResult && option.isCorrect)
                ? R.drawable.drawable_txt_option_bg_filled : R.drawable.drawable_txt_option_bg_border);
        // Without a listener, rows ignore taps. The position is read at click time, so a rebound
        // holder selects the row it currently shows.
        holder.itemView.setOnClickListener(listener == null ? null : v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return displayOptions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each field is null unless the inflated root is of that class; onBindViewHolder takes
            // the picture path when image is non-null.
            text = itemView instanceof TextView ? (TextView) itemView : null;
            image = itemView instanceof ImageView ? (ImageView) itemView : null;
        }
    }
}
