/*
 * Second step of the notification image chain. The bitmap loaded from the parent
 * NotificationTarget's imageUrl goes into ivBg of its bigViews. The parent's backgroundUrl is then
 * loaded into an IconImageTarget. All shared data is read from the parent, and onLoadCleared does
 * nothing.
 */
package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BackgroundImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final NotificationTarget parent;

    public BackgroundImageTarget(NotificationTarget notificationTarget) {
        this.parent = notificationTarget;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.parent.bigViews.setImageViewBitmap(R.id.ivBg, bitmap);
        com.bumptech.glide.RequestBuilder request = ImageLoader.withContext(this.parent.context.getApplicationContext()).asBitmap().load(this.parent.backgroundUrl);
        request.into(new IconImageTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
