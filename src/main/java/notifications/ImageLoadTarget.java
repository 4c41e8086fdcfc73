/*
 * Head of the large-icon chain and holder of its shared data. When the bitmap requested by
 * LargeIconLoadTask arrives, it starts a load of imageUrl into LargeIconSetTarget. The later steps
 * read context, builder, backgroundUrl, title, iconRes, manager, flags and timestamp from this
 * object through their stage and parent fields.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.util.ImageLoader;

public class ImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final Context context;
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final int flags;
    public final int iconRes;
    public final String imageUrl;
    public final String backgroundUrl;
    public final String title;
    /**
     * Passed through unchanged to NotificationHelper.showNotificationForType by the last step.
     */
    public final long timestamp;

    public ImageLoadTarget(Context context, String imageUrl, NotificationCompat.Builder builder, String backgroundUrl, String title, int iconRes, NotificationManager manager,
            int flags, long timestamp) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.builder = builder;
        this.backgroundUrl = backgroundUrl;
        this.title = title;
        this.iconRes = iconRes;
        this.manager = manager;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        com.bumptech.glide.RequestBuilder request = ImageLoader.withContext(this.context.getApplicationContext()).asBitmap().load(this.imageUrl);
        request.into(new LargeIconSetTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
