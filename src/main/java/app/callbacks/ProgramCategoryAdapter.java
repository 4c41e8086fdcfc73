/*
 * RecyclerView adapter that shows one card for each ModelProgram, with its category text and an
 * icon loaded through the base adapter's loadIcon. A card is highlighted when hasSelection is true
 * and its category equals selectedCategory, ignoring case; every other card gets the plain
 * background. Click handling is attached at bind time and only when a listener is set, so the
 * listener must be assigned before rows are bound.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActionClickListener;
import app.databinding.RowProgramCategoryBinding2;
import app.util.BaseCourseAdapter;
import app.util.OnIndexChangedListener;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ProgramCategoryAdapter extends BaseCourseAdapter {
    /**
     * Held by reference from the constructor, so getItemCount and binding always read the list's
     * current contents.
     */
    public final List<ModelProgram> arrayList;
    public String selectedCategory = "";
    public boolean hasSelection;
    public OnIndexChangedListener listener;

    public ProgramCategoryAdapter(Context context, List<ModelProgram> arrayList) {
        super(context);
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowProgramCategoryBinding2 itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.row_program_category, parent, false);
        return new CategoryViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        ModelProgram modelProgram = arrayList.get(position);
        viewHolder.binding.textCategory.setText(modelProgram.getCategory());

        // Rows are recycled, so a holder bound while listener is null keeps any click handler it
        // was given earlier.
        if (listener != null)
            viewHolder.itemView.setOnClickListener(new ActionClickListener(viewHolder, modelProgram));

        loadIcon(modelProgram.getIconName(), viewHolder.binding.layoutIcon.imageIcon, viewHolder.binding.layoutIcon.shimmerIcon);
        // Both branches set the background, so a recycled card never keeps an earlier row's
        // highlight. For example, selectedCategory "loops" highlights a row whose category is
        // "Loops".
        if (hasSelection && modelProgram.getCategory().equalsIgnoreCase(selectedCategory)) {
            viewHolder.binding.layoutCard.setBackgroundResource(R.drawable.drawable_pro_card_selected);
        } else {
            viewHolder.binding.layoutCard.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlueAshBg));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ProgramCategoryAdapter this$0 = ProgramCategoryAdapter.this;
        public final RowProgramCategoryBinding2 binding;

        public CategoryViewHolder(@NonNull RowProgramCategoryBinding2 itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
