package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LibraryModule {
  void registerComponents(@NonNull Context context, @NonNull e0.c_2 glide, @NonNull Registry registry);
}
