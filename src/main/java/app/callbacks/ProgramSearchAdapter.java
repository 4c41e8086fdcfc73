/*
 * Shows a list of ModelProgram entries in a RecyclerView, one data-bound row per entry showing its
 * name and category. onCreateViewHolder inflates the row layout into a ProgramItemViewHolder, and
 * onBindViewHolder fills that holder from the list entry at the given position. Binding also
 * attaches an ActionClickListener built from the holder and the listener field's value at that
 * moment. A listener set later reaches a row only when that row is bound again.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActionClickListener;
import app.databinding.RowSearchProgramItemBinding;
import app.util.OnIndexChangedListener;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ProgramSearchAdapter
        extends RecyclerView.Adapter {


    public final List<ModelProgram> programs;
    public final Context context;
    /**
     * May be null, and is read only while a row is being bound.
     */
    public OnIndexChangedListener listener;

    public ProgramSearchAdapter(Context context, List<ModelProgram> programs) {
        this.context = context;
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ProgramItemViewHolder instances.
        ProgramItemViewHolder itemViewHolder = (ProgramItemViewHolder) holder;
        ModelProgram program = programs.get(position);
        OnIndexChangedListener listener = this.listener;
        itemViewHolder.binding.textName.setText(program.getName());
        itemViewHolder.binding.textCategory.setText(program.getCategory());
        itemViewHolder.itemView.setOnClickListener(new ActionClickListener(itemViewHolder, listener));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return new ProgramSearchAdapter.ProgramItemViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.row_search_program_item, parent, false)
        );
    }

    public static class ProgramItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        public final RowSearchProgramItemBinding binding;

        public ProgramItemViewHolder(RowSearchProgramItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
