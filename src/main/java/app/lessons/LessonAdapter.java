/*
 * Lists lessons as plain TextView rows built in code with 16dp padding. Binding sets the lesson's
 * title and attaches a NavigationClickListener built from the holder. The holder exposes the
 * enclosing adapter, so code that holds only the holder can reach the lesson list and the
 * listener.
 */
package app.lessons;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.pro.payment.NavigationClickListener;

/** Rows of the beta lessons; a row tap opens the lesson's link (NavigationClickListener kind 3). */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

    public final List<LessonItem> lessons;
    public final LessonClickListener listener;

    public LessonAdapter(List<LessonItem> lessons, LessonClickListener listener) {
        this.lessons = lessons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 16dp to pixels, for example 32 px at a density of 2.0; the cast truncates any
        // fraction.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams give the row the full width and a height that wraps its text.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LessonViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        holder.title.setText(lessons.get(position).title);
        // A new listener is set on each bind, so a recycled row never keeps the holder-bound
        // listener of an earlier bind.
        holder.itemView.setOnClickListener(new NavigationClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    /**
     * Declares no methods; it only types the listener the adapter stores.
     */
    public interface LessonClickListener {
    }

    public class LessonViewHolder extends RecyclerView.ViewHolder {

        /**
         * The inner class's outer instance is exposed so a click handler can reach lessons and
         * listener.
         */
        public final LessonAdapter adapter = LessonAdapter.this;
        public final TextView title;

        public LessonViewHolder(TextView itemView) {
            super(itemView);
            this.title = itemView;
        }
    }
}
