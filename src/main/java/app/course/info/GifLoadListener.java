/*
 * Glide request listener for animated images. Once the GIF has loaded, it passes its owning
 * InfoContentView, image URL, both image views and shimmer layout to
 * InfoContentView.setupImageClick with true as the last argument, mirroring BitmapLoadListener,
 * which passes false. Both callbacks return false, so Glide still hands the result or the failure
 * to the target.
 */
package app.course.info;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

public class GifLoadListener implements RequestListener {

    public final InfoContentView owner;
    public final String imageUrl;
    public final ImageView imageView;
    public final ImageView extraImageView;
    public final ShimmerFrameLayout shimmerLayout;

    public GifLoadListener(InfoContentView owner, String imageUrl, ImageView imageView, ImageView extraImageView, ShimmerFrameLayout shimmerLayout) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.extraImageView = extraImageView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Only GIF requests may use this listener, since the cast throws ClassCastException for
        // any other resource.
        GifDrawable gifDrawable = (GifDrawable) resource;
        InfoContentView.setupImageClick(owner, imageUrl, imageView, extraImageView, shimmerLayout, true);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
