/*
 * Glide request listener for a content image. Once the bitmap arrives it makes both image views
 * visible, stops and hides the loading shimmer, and attaches an ActionClickListener built from the
 * owning InfoContentView and the content data. Both callbacks return false, which leaves Glide to
 * deliver the result or the failure to the target as usual.
 */
package app.course.info;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.models.course.InfoContentData;

import app.common.ActionClickListener;

public class ContentImageLoadListener implements RequestListener {

    public final InfoContentView owner;
    public final InfoContentData data;
    public final ImageView imageView;
    public final ImageView extraImageView;
    public final ShimmerFrameLayout shimmerLayout;

    public ContentImageLoadListener(InfoContentView owner, InfoContentData data, ImageView imageView, ImageView extraImageView, ShimmerFrameLayout shimmerLayout) {
        this.owner = owner;
        this.data = data;
        this.imageView = imageView;
        this.extraImageView = extraImageView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The request must decode to Bitmap; any other resource type makes this cast throw
        // ClassCastException.
        final Bitmap bitmap = (Bitmap) resource;
        // image is ready: show it and replace the loading shimmer
        imageView.setVisibility(View.VISIBLE);
        extraImageView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        imageView.setOnClickListener(new ActionClickListener(owner, data));
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // On failure the views and the shimmer are left as they were.
        return false;
    }
}
