package app.course.info;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Keeps the views needed to make an image loaded as a gif open full screen.
 */
public class GifLoadListener implements z0.e_2 {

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
    public boolean b(Object resource, Object model, a1.i_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        u0.c_2 gifDrawable = (u0.c_2) resource;
        // Passes true as the gif flag. BitmapLoadListener passes false here, which changes what
        // the full-screen screen is told.
        InfoContentView.setupImageClick(owner, imageUrl, imageView, extraImageView, shimmerLayout, true);
        return false;
    }

    @Override
    public boolean a(@Nullable GlideException e, Object model, a1.i_2 target, boolean isFirstResource) {
        // Returns false and changes nothing on failure.
        return false;
    }
}
