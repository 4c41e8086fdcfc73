package app.course.info;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Keeps the views needed to make a still image open full screen once it has loaded.
 */
public class BitmapLoadListener implements z0.e_2 {

    public final InfoContentView owner;
    public final String imageUrl;
    public final ImageView imageView;
    public final ImageView extraImageView;
    public final ShimmerFrameLayout shimmerLayout;

    public BitmapLoadListener(InfoContentView CourseContentViewParam, String stringParam, ImageView imageViewParam, ImageView extraImageViewParam, ShimmerFrameLayout shimmerFrameLayoutParam) {
        owner = CourseContentViewParam;
        imageUrl = stringParam;
        imageView = imageViewParam;
        extraImageView = extraImageViewParam;
        shimmerLayout = shimmerFrameLayoutParam;
    }

    @Override
    public boolean b(Object resource, Object model, a1.i_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // Passes false as the gif flag. GifLoadListener passes true, so the full-screen screen
        // receives a different isGif extra.
        InfoContentView.setupImageClick(owner, imageUrl, imageView, extraImageView, shimmerLayout, false);
        return false;
    }

    @Override
    public boolean a(@Nullable GlideException e, Object model, a1.i_2 target, boolean isFirstResource) {
        // Returns false and leaves every view unchanged on failure.
        return false;
    }
}
