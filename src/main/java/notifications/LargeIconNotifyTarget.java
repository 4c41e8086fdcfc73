/*
 * Receives the second load of the stage's backgroundUrl. The large icon set here replaces the one
 * LargeIconSetTarget set from imageUrl, and this is the only step of the chain that builds and
 * posts the notification.
 */
package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.modules.notification.NotificationHelper;

/**
 * Last step of the large icon chain: sets the large icon and shows the notification.
 */
public class LargeIconNotifyTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final LargeIconLoadTarget parent;

    public LargeIconNotifyTarget(LargeIconLoadTarget largeIconLoadTarget) {
        this.parent = largeIconLoadTarget;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The stage ImageLoadTarget is reached as parent.parent.stage, through LargeIconLoadTarget
        // and LargeIconSetTarget.
        this.parent.parent.stage.builder.setLargeIcon(bitmap);
        ImageLoadTarget imageLoadTarget = this.parent.parent.stage;
        NotificationHelper.showNotificationForType(imageLoadTarget.context, imageLoadTarget.title, imageLoadTarget.iconRes, imageLoadTarget.manager, imageLoadTarget.flags, imageLoadTarget.builder.build(), this.parent.parent.stage.timestamp);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
