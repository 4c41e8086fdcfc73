/*
 * Static entry points that give out Glide's request manager, cast to GlideRequestManager. The
 * casts hold only if Glide builds managers of that type.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import retrieval.RequestRetriever;

public final class ImageLoader {

  @NonNull
  public static GlideRequestManager withContext(@NonNull Context context){
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager withActivity(@NonNull FragmentActivity activity){
    return (GlideRequestManager) Glide.with(activity);
  }

  /** Glide's request-manager retriever, for binding a request to a fragment by hand. */
  @NonNull
  public static RequestRetriever getRetriever(@NonNull Context context) {
    return new RequestRetriever(Glide.get(context).getRequestManagerRetriever());
  }
}
