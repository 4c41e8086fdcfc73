/*
 * Third step of the large-icon chain. When its load completes, it requests the ImageLoadTarget's
 * backgroundUrl again, reached through parent.stage, and hands the result to
 * LargeIconNotifyTarget.
 */
package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

public class LargeIconLoadTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final LargeIconSetTarget parent;

    public LargeIconLoadTarget(LargeIconSetTarget largeIconSetTarget) {
        this.parent = largeIconSetTarget;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        com.bumptech.glide.RequestBuilder request = ImageLoader.withContext(this.parent.stage.context.getApplicationContext()).asBitmap().load(this.parent.stage.backgroundUrl);
        request.into(new LargeIconNotifyTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
