package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Second step of the NotificationTarget chain.
 */
public class BackgroundImageTarget extends a1.d {
    public final NotificationTarget parent;

    public BackgroundImageTarget(NotificationTarget notificationTarget) {
        this.parent = notificationTarget;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable b1.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // This bitmap comes from imageUrl and fills the big views' background; backgroundUrl is
        // loaded next for the icons.
        this.parent.bigViews.setImageViewBitmap(R.id.ivBg, bitmap);
        com.bumptech.glide.b_2 request = ImageLoader.withContext(this.parent.context.getApplicationContext()).asBitmap().loadFromString(this.parent.backgroundUrl);
        request.G(new IconImageTarget(this), null, request, d1.e_2.a);
    }

    @Override
    public void j(@Nullable Drawable drawable) {
    }
}
