/*
 * Default app module that applies no options, registers no components and reports itself enabled;
 * subclasses override only what they need.
 */
package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AppModuleBase extends LibraryModuleBase implements AppModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}
