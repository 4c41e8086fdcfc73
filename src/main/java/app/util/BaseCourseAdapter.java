/*
 * Base for course list adapters, holding the context and two helpers that rows share. The first
 * loads a row icon through Glide and hides its shimmer placeholder once loading ends. The second
 * sizes the icon frame and title text by selection state. Both do nothing when the context is
 * null.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.common.GlideRequestBuilder;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public abstract class BaseCourseAdapter<T extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<T> {

  public final Context context;

  public BaseCourseAdapter(Context context) {
    this.context = context;
  }

  /**
   * Does nothing for an empty URL or a null context, so the shimmer keeps running in that case.
   */
  public void loadIcon(String url, final ImageView icon, final ShimmerFrameLayout shimmer) {
    if (!TextUtils.isEmpty(url) && context != null) {
      ((GlideRequestBuilder) ImageLoader.withContext(context)
          .asBitmap()
          .load(url))
          .error(R.mipmap.ic_launcher)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .listener(
              new RequestListener() {
                @Override
                public boolean onLoadFailed(
                    @Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                  icon.setVisibility(View.VISIBLE);
                  shimmer.stopShimmer();
                  shimmer.setVisibility(View.GONE);
                  // Returning false lets Glide go on to put the error image into the view.
                  return false;
                }

                @Override
                public boolean onResourceReady(
                    Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                  icon.setVisibility(View.VISIBLE);
                  shimmer.stopShimmer();
                  shimmer.setVisibility(View.GONE);
                  // Returning false lets Glide set the bitmap itself; this listener only swaps the
                  // shimmer for the icon.
                  return false;
                }
              })
          .into(icon);
    }
  }

  /**
   * Selected rows get a frame of dimen_50 and 18sp text; other rows get dimen_35 and 15sp. The
   * frame's parent must be a LinearLayout, or the cast throws.
   */
  public void applyItemSize(boolean selected, View frameLayout, TextView textView) {
    if (context == null) {
      return;
    }
    final float textSize;
    int size;
    if (selected) {
      size = context.getResources().getDimensionPixelSize(R.dimen.dimen_50);
      textSize = 18f;
    } else {
      size = context.getResources().getDimensionPixelSize(R.dimen.dimen_35);
      textSize = 15f;
    }
    LinearLayout.LayoutParams frameLayoutParams =
        (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
    // The layout params are changed in place, not set again on the view.
    frameLayoutParams.width = size;
    frameLayoutParams.height = size;
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
  }
}
