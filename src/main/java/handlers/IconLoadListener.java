/*
 * Ends the loading placeholder of a course icon when Glide finishes the request. Both callbacks
 * call showIcon, which makes the image visible and then stops and hides the shimmer. A failed load
 * therefore still reveals the image view rather than leaving the shimmer running.
 */
package handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.modules.settings.profile.CourseAdapter;

/**
 * Course icon load in the profile list: whether the icon loads or fails, the icon is shown and
 * its shimmer placeholder stopped and hidden.
 */
public final class IconLoadListener implements RequestListener<Object> {

    public final CourseAdapter adapter;
    public final ImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;

    public IconLoadListener(CourseAdapter adapter, ImageView imageView, ShimmerFrameLayout shimmerLayout) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        showIcon();
        // Returning false lets Glide go on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        showIcon();
        // Returning false lets Glide put the resource into the target as usual.
        return false;
    }

    private void showIcon() {
        imageView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }
}
