/*
 * Glide request listener that, once a bitmap has loaded, hands its owning InfoContentView, image
 * URL, both image views and shimmer layout to InfoContentView.setupImageClick with false as the
 * last argument, where GifLoadListener passes true. Both callbacks return false, so Glide still
 * delivers the result or the failure to the target itself.
 */
package app.course.info;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

public class BitmapLoadListener implements RequestListener {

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
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The request must decode to Bitmap, since this cast throws ClassCastException for any
        // other resource type.
        Bitmap bitmap = (Bitmap) resource;
        InfoContentView.setupImageClick(owner, imageUrl, imageView, extraImageView, shimmerLayout, false);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
