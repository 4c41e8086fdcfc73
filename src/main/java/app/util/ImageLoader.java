package app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import e0.c_2;

/**
 * Static entry points that return the request manager cast to GlideRequestManager.
 */
public final class ImageLoader {

  @NonNull
  public static GlideRequestManager withContext(@NonNull Context context){
    return (GlideRequestManager) c_2.e(context);
  }

  @NonNull
  public static GlideRequestManager withActivity(@NonNull FragmentActivity activity){
    return (GlideRequestManager) c_2.f(activity);
  }
}
