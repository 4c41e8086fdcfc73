/*
 * Drives four image loads in turn. This target puts the first bitmap into ivBg of views and loads
 * imageUrl for BackgroundImageTarget, which fills ivBg of bigViews. That step loads backgroundUrl
 * for IconImageTarget (ivIcon of views), which loads it again for FinalIconTarget (ivIcon of
 * bigViews) before the notification is shown. The later targets read every value back from this
 * object through their parent fields.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.util.ImageLoader;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * First step of a chain of image loads that fill the custom notification views one after another.
 */
public class NotificationTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final int flags;
    public final int iconRes;
    public final String imageUrl;
    public final RemoteViews bigViews;
    public final NotificationManager manager;
    public final RemoteViews views;
    public final String backgroundUrl;
    public final String title;
    public final long timestamp;

    /**
     * Parameters map by position: str is imageUrl, str2 is backgroundUrl, str3 is title, i is
     * iconRes, i2 is flags and j is timestamp.
     */
    public NotificationTarget(RemoteViews remoteViews, Context context, String str, RemoteViews remoteViews2, String str2, String str3, int i,
            NotificationManager notificationManager, int i2, NotificationCompat.Builder builder, long j) {
        this.views = remoteViews;
        this.context = context;
        this.imageUrl = str;
        this.bigViews = remoteViews2;
        this.backgroundUrl = str2;
        this.title = str3;
        this.iconRes = i;
        this.manager = notificationManager;
        this.flags = i2;
        this.builder = builder;
        this.timestamp = j;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.views.setImageViewBitmap(R.id.ivBg, bitmap);
        com.bumptech.glide.RequestBuilder request = ImageLoader.withContext(this.context.getApplicationContext()).asBitmap().load(this.imageUrl);
        request.into(new BackgroundImageTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
