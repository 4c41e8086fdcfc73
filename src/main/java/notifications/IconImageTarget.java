package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Third step of the chain started by NotificationTarget.
 */
public class IconImageTarget extends a1.d {
    public final BackgroundImageTarget parent;

    public IconImageTarget(BackgroundImageTarget backgroundImageTarget) {
        this.parent = backgroundImageTarget;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable b1.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Sets the small views' icon from backgroundUrl, then loads that same URL again for the
        // big views' icon.
        this.parent.parent.views.setImageViewBitmap(R.id.ivIcon, bitmap);
        com.bumptech.glide.b_2 request = ImageLoader.withContext(this.parent.parent.context.getApplicationContext()).asBitmap().loadFromString(this.parent.parent.backgroundUrl);
        request.G(new FinalIconTarget(this), null, request, d1.e_2.a);
    }

    @Override
    public void j(@Nullable Drawable drawable) {
    }
}
