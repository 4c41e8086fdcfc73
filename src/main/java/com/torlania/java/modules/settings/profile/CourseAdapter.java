/*
 * RecyclerView adapter for profile course rows: each bind sets the name, loads the icon, fades
 * completed courses and paints a gradient background. setImage loads the icon through the
 * Glide-based ImageLoader and hands the image and shimmer views to IconLoadListener, and it clears
 * the image when there is no icon. Row taps go to NavigationClickListener, which receives the
 * holder and reaches this adapter through its back-reference.
 */
package com.torlania.java.modules.settings.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.common.GlideRequestBuilder;
import com.torlania.java.custom.view.CircleImageView;
import com.torlania.java.models.language.ModelLanguage;

import app.common.GradientUtil;

import app.databinding.RowCoursesProfileBinding;

import handlers.IconLoadListener;

import java.util.List;

import app.pro.payment.NavigationClickListener;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.util.ImageLoader;

public class CourseAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelLanguage> languages;
    /**
     * Stored for callers, although CourseListener declares no methods.
     */
    public final CourseListener listener;

    public CourseAdapter(Context context, List<ModelLanguage> languages, CourseListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new CourseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_courses_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = (CourseViewHolder) holder;
        ModelLanguage languageModel = languages.get(position);
        viewHolder.binding.textName.setText(languageModel.getName());

        setImage(languageModel.getIcon(), viewHolder.binding.imageIcon, viewHolder.binding.shimmerIcon);

        // Only a progress of exactly 100 fades the row to 0.4; 99, or a value above 100, stays
        // opaque. The else branch resets alpha on recycled holders.
        if (languageModel.getProgress() == 100) {
            viewHolder.binding.layoutCourse.setAlpha(0.4f);
        } else {
            viewHolder.binding.layoutCourse.setAlpha(1f);
        }

        // A gradient object takes precedence over the flat top and bottom colours; when neither is
        // present, the background is left untouched.
        if (languageModel.getBackgroundGradient() != null) {
            viewHolder.binding.viewBackground.setBackground(GradientUtil.createGradient(languageModel.getBackgroundGradient()
                    .getTopcolor(), languageModel.getBackgroundGradient().getBottomcolor()));
        } else if (!TextUtils.isEmpty(languageModel.getTopcolor())) {
            viewHolder.binding.viewBackground.setBackground(GradientUtil.createGradient(languageModel.getTopcolor(),
                    languageModel.getBottomcolor()));
        }
        viewHolder.binding.layoutCourse.setOnClickListener(new NavigationClickListener(viewHolder));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    private void setImage(String icon, CircleImageView imageView, ShimmerFrameLayout shimmerLayout) {
        // Loading needs both a non-empty icon URL and a context; the launcher icon shows as a
        // placeholder until the load finishes.
        if (!TextUtils.isEmpty(icon) && context != null) {
            ((GlideRequestBuilder) ImageLoader.withContext(context).asDrawable().load(icon)).
                    placeholder(R.mipmap.ic_launcher).
                    diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                    listener(new IconLoadListener(this, imageView, shimmerLayout)).
                    into(imageView);
        } else {
            // Clearing cancels any pending request for this recycled view, so an earlier row's
            // image cannot arrive later, and then empties the drawable.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    public interface CourseListener {
    }


    public class CourseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Back-reference that gives listeners holding only the view holder access to the adapter.
         */
        public final CourseAdapter adapter = CourseAdapter.this;
        public final RowCoursesProfileBinding binding;

        public CourseViewHolder(RowCoursesProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
