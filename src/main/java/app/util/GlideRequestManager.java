/*
 * Subclasses Glide's RequestManager so that every request builder it gives out is a
 * GlideRequestBuilder and every options object it keeps is a GlideRequestOptions. The as()
 * override makes the builders, and the asX and load methods just narrow the return type by
 * casting. setRequestOptions wraps any plain options before storing them, which keeps the options
 * type the same.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestBuilder;
import com.torlania.java.common.GlideRequestBuilder;
import com.torlania.java.common.GlideRequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    synchronized (this) {
      super.applyDefaultRequestOptions(requestOptions);
    }

    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
    // Same as load(uri); loadString below is the same as load(url).
    return (GlideRequestBuilder<Drawable>) asDrawable().load(uri);
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadString(@Nullable String url) {
    return (GlideRequestBuilder<Drawable>) asDrawable().load(url);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder as(@NonNull Class resourceClass) {
    // Every builder made here is a GlideRequestBuilder. That is what makes the casts in asBitmap, asGif, asDrawable
    // and the load methods hold.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Drawable> load(@Nullable String url) {
    // Casts to the raw builder type; the unchecked result holds because asDrawable already returns
    // the narrowed builder.
    return (GlideRequestBuilder) asDrawable().load(url);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return (GlideRequestBuilder) asDrawable().load(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (GlideRequestBuilder) asDrawable().load(uri);
  }

  /**
   * Options that are already GlideRequestOptions are stored as they are. Others are copied into a
   * new GlideRequestOptions through apply, so later reads always get that type.
   */
  @Override
  public void setRequestOptions(@NonNull RequestOptions options) {

    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(options));
    }
  }

}
