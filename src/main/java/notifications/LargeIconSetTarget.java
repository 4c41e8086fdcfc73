package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

/**
 * Third step of the large-icon chain.
 */
public class LargeIconSetTarget extends a1.d {
    public final ImageLoadTarget stage;

    public LargeIconSetTarget(ImageLoadTarget context) {
        this.stage = context;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable b1.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Sets the imageUrl bitmap as the large icon; LargeIconNotifyTarget later overwrites it
        // with the backgroundUrl bitmap.
        this.stage.builder.setLargeIcon(bitmap);
        com.bumptech.glide.b_2 request = ImageLoader.withContext(this.stage.context.getApplicationContext()).asBitmap().loadFromString(this.stage.backgroundUrl);
        request.G(new LargeIconLoadTarget(this), null, request, d1.e_2.a);
    }

    @Override
    public void j(@Nullable Drawable drawable) {
    }
}
