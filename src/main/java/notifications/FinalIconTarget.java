/*
 * Receives the second load of the chain's backgroundUrl and puts it into ivIcon of the big views;
 * this is the only step of the NotificationTarget chain that builds a Notification.
 */
package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.modules.notification.NotificationHelper;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Last step of the image chain: sets the icon on the big views and shows the notification.
 */
public class FinalIconTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final IconImageTarget parent;

    public FinalIconTarget(IconImageTarget iconImageTarget) {
        this.parent = iconImageTarget;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Reaches the root NotificationTarget through IconImageTarget and BackgroundImageTarget;
        // the root's fields hold all the data for the notification.
        this.parent.parent.parent.bigViews.setImageViewBitmap(R.id.ivIcon, bitmap);
        NotificationTarget notificationTarget = this.parent.parent.parent;
        // builder.build() runs after all four RemoteViews bitmaps have been set, three by the
        // earlier steps and one just above.
        NotificationHelper.showNotificationForType(notificationTarget.context, notificationTarget.title, notificationTarget.iconRes, notificationTarget.manager, notificationTarget.flags, notificationTarget.builder.build(), this.parent.parent.parent.timestamp);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
