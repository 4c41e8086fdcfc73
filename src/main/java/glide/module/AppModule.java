/*
 * Hook through which a module applies its options to a GlideBuilder.
 */
package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface AppModule {
  void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);

}
