package app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Static entry points that return the request manager cast to GlideRequestManager.
 */
public final class ImageLoader {

  @NonNull
  public static GlideRequestManager withContext(@NonNull Context context){
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager withActivity(@NonNull FragmentActivity activity){
    return (GlideRequestManager) Glide.with(activity);
  }
}
