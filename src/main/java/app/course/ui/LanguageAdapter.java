/*
 * Lists languages as cards in a RecyclerView, one row for each entry of the given list. Each bind
 * fills a row's tag, name, icon, progress and colours from its ModelLanguage. It then attaches a
 * new click listener built from the holder and that language. The list is kept by reference, so
 * changes to it show only after the adapter is notified.
 */
package app.course.ui;

import android.view.View;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GradientUtil;
import app.common.ActionClickListener;
import app.databinding.LayoutCourseIconImageBinding;
import app.databinding.RowCoursesBinding2;
import app.util.BaseCourseAdapter;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class LanguageAdapter extends BaseCourseAdapter {
    public final List<ModelLanguage> languages;
    public final boolean isCompact;
    public final LanguageClickHandler iconLoader;

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final RowCoursesBinding2 binding;
        /** The adapter of this row (ActionClickListener reads it under this name). */
        public final LanguageAdapter this$0 = LanguageAdapter.this;

        public LanguageViewHolder(RowCoursesBinding2 rowCoursesBinding) {
            super(rowCoursesBinding.getRoot());
            this.binding = rowCoursesBinding;
        }
    }

    public LanguageAdapter(Context context, List<ModelLanguage> list, boolean compact, String source) {
        super(context);
        this.languages = list;
        this.isCompact = compact;
        // source may be null, as the similar-languages screen passes, and it goes only to the
        // LanguageClickHandler.
        this.iconLoader = new LanguageClickHandler(context, source);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        String text;
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        ModelLanguage modelLanguage = this.languages.get(position);
        Objects.requireNonNull(languageViewHolder);
        // A non-empty tag is shown, with the stored spelling "Comming Soon" in any letter case
        // displayed as "Coming Soon"; an empty or null tag hides the label.
        if (!TextUtils.isEmpty(modelLanguage.getTag())) {
            languageViewHolder.binding.textTag.setVisibility(View.VISIBLE);
            TextView textView = languageViewHolder.binding.textTag;
            if (modelLanguage.getTag().equalsIgnoreCase("Comming Soon")) {
                text = "Coming Soon";
            } else {
                text = modelLanguage.getTag();
            }
            textView.setText(text);
        } else {
            languageViewHolder.binding.textTag.setVisibility(View.GONE);
        }
        languageViewHolder.binding.textName.setSelected(true);
        RowCoursesBinding2 rowCoursesBinding = languageViewHolder.binding;
        TextView textView2 = rowCoursesBinding.textName;
        // A null or empty name shows as blank text.
        if (!TextUtils.isEmpty(modelLanguage.getName())) {
            text = modelLanguage.getName();
        } else {
            text = "";
        }
        textView2.setText(text);
        LayoutCourseIconImageBinding imageSize = languageViewHolder.binding.layoutIcon;
        // loadIcon from BaseCourseAdapter gets the icon value together with both the icon image
        // and its shimmer placeholder view.
        loadIcon(modelLanguage.getIcon(), imageSize.imageIcon, imageSize.shimmerIcon);
        // Progress shows only for languages being learned. A value of 100 reads "Completed", and
        // any other value is formatted into label_completed; for example, 40 gives that string
        // with 40 filled in. Other languages get INVISIBLE rather than GONE, so the row keeps the
        // space.
        if (modelLanguage.isLearning()) {
            languageViewHolder.binding.layoutProgress.setVisibility(View.VISIBLE);
            int progress = modelLanguage.getProgress();
            TextView textView3 = languageViewHolder.binding.textProgress;
            if (progress == 100) {
                text = "Completed";
            } else {
                text = String.format(this.context.getString(R.string.label_completed), Integer.valueOf(progress));
            }
            textView3.setText(text);
            languageViewHolder.binding.progressBar.setProgress(progress);
        } else {
            languageViewHolder.binding.layoutProgress.setVisibility(View.INVISIBLE);
        }
        // backgroundGradient wins over the flat top and bottom colours. When neither is set, the
        // progress strip and card keep whatever background they had. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        if (modelLanguage.getBackgroundGradient() != null) {
            languageViewHolder.binding.layoutProgress.setBackgroundColor(Color.parseColor(modelLanguage.getBackgroundGradient().getTopcolor()));
            languageViewHolder.binding.layoutCard.setBackground(GradientUtil.createGradient(modelLanguage.getBackgroundGradient().getTopcolor(), modelLanguage.getBackgroundGradient().getBottomcolor()));
        } else if (!TextUtils.isEmpty(modelLanguage.getTopcolor())) {
            languageViewHolder.binding.layoutProgress.setBackgroundColor(Color.parseColor(modelLanguage.getTopcolor()));
            languageViewHolder.binding.layoutCard.setBackground(GradientUtil.createGradient(modelLanguage.getTopcolor(), modelLanguage.getBottomcolor()));
        }
        // A fresh listener on each bind ties the click to the language shown now, not to one left
        // over from the row's earlier use.
        languageViewHolder.itemView.setOnClickListener(new ActionClickListener(languageViewHolder, modelLanguage));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored; every row inflates R.layout.row_courses.
        return new LanguageViewHolder((RowCoursesBinding2) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.row_courses, viewGroup, false));
    }
}
