/*
 * Second step of the large-icon chain. It sets the bitmap loaded from the stage's imageUrl as the
 * builder's large icon, then loads the stage's backgroundUrl into LargeIconLoadTarget.
 */
package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

public class LargeIconSetTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * The chain's ImageLoadTarget, whose fields every later step reads.
     */
    public final ImageLoadTarget stage;

    public LargeIconSetTarget(ImageLoadTarget context) {
        this.stage = context;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.stage.builder.setLargeIcon(bitmap);
        com.bumptech.glide.RequestBuilder request = ImageLoader.withContext(this.stage.context.getApplicationContext()).asBitmap().load(this.stage.backgroundUrl);
        request.into(new LargeIconLoadTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
