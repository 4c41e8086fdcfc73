/*
 * Runnable that starts the large-icon notification chain. The constructor only stores its
 * arguments, and nothing loads until run is called. run then requests imageUrl as a bitmap into a
 * new ImageLoadTarget, and the targets that follow set the builder's large icon and post the
 * notification.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.util.ImageLoader;

import com.torlania.java.common.GlideRequestBuilder;

public final class LargeIconLoadTask implements Runnable {
    public final Context context;
    public final String imageUrl;
    public final int iconRes;
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final long timestamp;
    public final String title;
    public final String text;
    public final String channelId;
    public final int notificationId;

    public LargeIconLoadTask(Context context, String imageUrl, String title, NotificationCompat.Builder builder, String text, String channelId, int notificationId,
            NotificationManager manager, int iconRes, long timestamp) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.title = title;
        this.builder = builder;
        this.text = text;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.manager = manager;
        this.iconRes = iconRes;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String imageUrl = this.imageUrl;
        String title = this.title;
        NotificationCompat.Builder builder = this.builder;
        String text = this.text;
        String channelId = this.channelId;
        int notificationId = this.notificationId;
        NotificationManager manager = this.manager;
        int iconRes = this.iconRes;
        long timestamp = this.timestamp;
        com.bumptech.glide.RequestBuilder request = (GlideRequestBuilder) ImageLoader.withContext(context.getApplicationContext()).asBitmap().load(imageUrl);
        // ImageLoadTarget's parameters are positional: title becomes its imageUrl, text its
        // backgroundUrl, channelId its title, notificationId its iconRes and iconRes its flags.
        // The large icon finally shown is the one loaded from text, because that load comes last.
        request.into(new ImageLoadTarget(context, title, builder, text, channelId, notificationId, manager, iconRes, timestamp));
    }
}
