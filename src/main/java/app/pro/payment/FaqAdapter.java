/*
 * Binds the list of question and answer pairs into rows. Only the row whose index equals the
 * public selectedPosition shows its answer. On each bind the row gets an ItemClickListener built
 * from the adapter, that row's open state and its position, so what a tap changes is decided in
 * that listener. Whatever code changes selectedPosition must also have the rows rebound before the
 * change appears.
 */
package app.pro.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.pro.ModelFaq;

import java.util.List;

import app.ui.ItemClickListener;
import app.util.OnIndexChangedListener;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** The pro screen's questions; a tapped question opens its answer (one at a time). */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    private final Context context;
    private final List<ModelFaq> faqs;
    public final OnIndexChangedListener onIndexChangedListener;
    /** The open question, -1 for none. */
    public int selectedPosition = -1;

    public FaqAdapter(Context context, List<ModelFaq> faqs, OnIndexChangedListener onIndexChangedListener) {
        this.context = context;
        this.faqs = faqs;
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(context).inflate(R.layout.row_faq_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        // While selectedPosition is -1 no row matches, so every answer is hidden. With
        // selectedPosition at 2, only the third row shows its answer.
        boolean isSelected = position == selectedPosition;
        holder.question.setText(faqs.get(position).getQuestion());
        holder.answer.setText(faqs.get(position).getAnswer());
        // The visibility is set on every bind, which also clears any open state that a recycled
        // view carried over from another row. GONE means a closed row takes no space for its
        // answer.
        holder.answer.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // A fresh listener on each bind captures this row's current position and open state, so a
        // recycled view never keeps the values of the row it showed before.
        holder.itemView.setOnClickListener(new ItemClickListener(this, isSelected, position));
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the list reference it was given, so later changes to that list appear
        // only after a notify call.
        return faqs.size();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public FaqViewHolder(View view) {
            super(view);
            // row_faq_item has to contain views with the ids textQuestion and textAnswer.
            // Otherwise these fields are null and onBindViewHolder fails.
            question = view.findViewById(R.id.textQuestion);
            answer = view.findViewById(R.id.textAnswer);
        }
    }
}
