/*
 * Shows stepwise code in a RecyclerView, one row per CodeLine. Each row is a highlighting code
 * view inflated once with the adapter's language. On bind, the row gets the line's text, is hidden
 * until the line is visible and is dimmed unless the line is highlighted.
 */
package app.info.code;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Lines of stepwise code: hidden until reached, the current step's lines at full strength. */
public class CodeLineAdapter extends RecyclerView.Adapter<CodeLineAdapter.ViewHolder> {

    /**
     * Kept by reference; flag changes on these CodeLine objects show only after the adapter is
     * notified.
     */
    public final List<CodeLine> lines;
    public final String language;

    public CodeLineAdapter(List<CodeLine> lines, String language) {
        this.lines = lines;
        this.language = language;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of comp_child_code_text_view to be a CodeHighlighterEditText,
        // or it throws ClassCastException.
        CodeHighlighterEditText view = (CodeHighlighterEditText) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comp_child_code_text_view, parent, false);
        // Set once per holder at creation, so every row uses the language given to the
        // constructor.
        view.setLanguage(language);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CodeLine line = lines.get(position);
        holder.code.setTextHighlighted(line.text);
        // INVISIBLE keeps the row's space, so lines not yet reached hold their place and shown
        // lines do not shift when later ones appear.
        holder.code.setVisibility(line.visible ? View.VISIBLE : View.INVISIBLE);
        // Any line that is not current is drawn at half opacity.
        holder.code.setAlpha(line.highlighted ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CodeHighlighterEditText code;

        public ViewHolder(@NonNull CodeHighlighterEditText itemView) {
            super(itemView);
            code = itemView;
        }
    }
}
