/*
 * Lists a re-arrange question's choices as text rows that can be dragged into a new order.
 * arrangedChoices starts as the choice texts in their given order, and move reorders only that
 * list, so originalChoices keeps the starting order. Once a result is shown, each row's background
 * shows whether that choice is correct or wrong.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.course.info.SwitchTouchListener;
import app.lesson.view.LessonChoice;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Rows of a re-arrange question, in the order the user has dragged them into. */
public class RearrangeAdapter extends RecyclerView.Adapter<RearrangeAdapter.ViewHolder> {

    public static class ArrangedChoice {
        public final String text;
        public boolean isCorrect;
        public boolean showResult;

        ArrangedChoice(String text) {
            this.text = text;
        }
    }

    public final Context context;
    public final List<LessonChoice> originalChoices;
    public final List<ArrangedChoice> arrangedChoices = new ArrayList<>();
    public final View parentView;

    public RearrangeAdapter(Context context, List<LessonChoice> choices, View parentView) {
        this.context = context;
        this.originalChoices = choices;
        this.parentView = parentView;
        for (LessonChoice choice : choices) {
            arrangedChoices.add(new ArrangedChoice(choice.text));
        }
    }

    /**
     * Moves one row by adjacent swaps, shifting the rows in between. Example: [A,B,C,D] with
     * move(0,2) becomes [B,A,C,D] and then [B,C,A,D]. When from equals to, no swap happens.
     */
    public void move(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(arrangedChoices, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(arrangedChoices, i, i - 1);
        }
        // Reports a single move rather than a full change, so the list animates only the dragged
        // row.
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; every holder gets the same parentView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.comp_child_text_option, parent, false), parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArrangedChoice choice = arrangedChoices.get(position);
        holder.text.setText(choice.text);
        // The border stays neutral until a result is shown; after that it is filled when correct
        // and red-bordered when not.
        holder.text.setBackgroundResource(!choice.showResult ? R.drawable.drawable_txt_option_bg_border
                : choice.isCorrect ? R.drawable.drawable_txt_option_bg_filled : R.drawable.drawable_txt_option_bg_red_border);
        // Touch-down starts the drag and enables the check button.
        holder.itemView.setOnTouchListener(new SwitchTouchListener(holder));
    }

    @Override
    public int getItemCount() {
        return arrangedChoices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View parentView;

        public ViewHolder(@NonNull View itemView, View parentView) {
            super(itemView);
            this.text = (TextView) itemView;
            this.parentView = parentView;
        }
    }
}
