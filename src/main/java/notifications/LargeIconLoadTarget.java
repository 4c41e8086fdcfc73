package notifications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ImageLoader;

/**
 * Fourth step of the large-icon chain.
 */
public class LargeIconLoadTarget extends a1.d {
    public final LargeIconSetTarget parent;

    public LargeIconLoadTarget(LargeIconSetTarget largeIconSetTarget) {
        this.parent = largeIconSetTarget;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable b1.b_2 transition) {
        // The bitmap is not used; this step only loads backgroundUrl again for
        // LargeIconNotifyTarget.
        Bitmap bitmap = (Bitmap) resource;
        com.bumptech.glide.b_2 request = ImageLoader.withContext(this.parent.stage.context.getApplicationContext()).asBitmap().loadFromString(this.parent.stage.backgroundUrl);
        request.G(new LargeIconNotifyTarget(this), null, request, d1.e_2.a);
    }

    @Override
    public void j(@Nullable Drawable drawable) {
    }
}
