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

import e0.c_2;
import e0.g_2;
import w0.j_2;
import w0.o_2;
import z0.f_2;

/**
 * Request manager whose builders are all GlideRequestBuilder, so callers get the typed builder
 * without casting.
 */
public class GlideRequestManager extends g_2 {

  public GlideRequestManager(@NonNull c_2 glide, @NonNull j_2 lifecycle, @NonNull o_2 treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public g_2 k(@NonNull f_2 requestOptions) {
    // The options change runs under this manager's lock. Returning this lets calls chain.
    synchronized (this) {
      super.k(requestOptions);
    }

    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
    // Same as q(uri); loadString below is the same as s(url).
    return (GlideRequestBuilder<Drawable>) n().J(uri);
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadString(@Nullable String url) {
    return (GlideRequestBuilder<Drawable>) n().M(url);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder l(@NonNull Class resourceClass) {
    // Every builder made here is a GlideRequestBuilder. That is what makes the casts in m, o, n
    // and the load methods hold.
    return new GlideRequestBuilder<>(f, this, resourceClass, h);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Bitmap> m() {
    return (GlideRequestBuilder<Bitmap>) super.m();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<u0.c_2> o() {
    return (GlideRequestBuilder<u0.c_2>) super.o();
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder n() {
    return (GlideRequestBuilder)super.n();
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder s(@Nullable String url) {
    return (GlideRequestBuilder) n().M(url);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder r(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return (GlideRequestBuilder) n().K(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder q(@Nullable Uri uri) {
    return (GlideRequestBuilder) n().J(uri);
  }

  @Override
  public void v(@NonNull f_2 options) {

    // Options already of type GlideRequestOptions are stored as given. Any other options are
    // copied into a new GlideRequestOptions, so the stored options are always that type.
    if (options instanceof GlideRequestOptions) {
      super.v(options);
    } else {
      super.v(new GlideRequestOptions().applyRequestOptions(options));
    }
  }

}
