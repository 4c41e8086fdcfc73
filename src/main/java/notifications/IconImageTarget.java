/*
 * Third step of the notification chain. It puts the bitmap loaded from the root
 * NotificationTarget's backgroundUrl into ivIcon of views. It then loads that same URL again for
 * FinalIconTarget, which sets ivIcon of bigViews. The root is reached as parent.parent.
 */
package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class IconImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final BackgroundImageTarget parent;

    public IconImageTarget(BackgroundImageTarget backgroundImageTarget) {
        this.parent = backgroundImageTarget;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.parent.parent.views.setImageViewBitmap(R.id.ivIcon, bitmap);
        com.bumptech.glide.RequestBuilder request = ImageLoader.withContext(this.parent.parent.context.getApplicationContext()).asBitmap().load(this.parent.parent.backgroundUrl);
        request.into(new FinalIconTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
