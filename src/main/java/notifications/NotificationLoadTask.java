/*
 * Runnable that starts the custom-view notification chain. The constructor only stores its
 * arguments, and nothing loads until run is called. run loads iconUrl as a bitmap into a new
 * NotificationTarget. That target, together with BackgroundImageTarget, IconImageTarget and
 * FinalIconTarget, fills both RemoteViews and then posts the notification.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.util.ImageLoader;

import com.torlania.java.common.GlideRequestBuilder;

public final class NotificationLoadTask implements Runnable {
    public final Context context;
    public final String iconUrl;
    public final int iconRes;
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final long timestamp;
    public final String title;
    public final String text;
    public final String channelId;
    public final int notificationId;
    public final RemoteViews bigViews;
    public final RemoteViews smallViews;

    public NotificationLoadTask(Context context, String iconUrl, RemoteViews smallViews, String title, RemoteViews bigViews, String text, String channelId,
            int notificationId, NotificationManager manager, int iconRes, NotificationCompat.Builder builder, long timestamp) {
        this.context = context;
        this.iconUrl = iconUrl;
        this.smallViews = smallViews;
        this.title = title;
        this.bigViews = bigViews;
        this.text = text;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.manager = manager;
        this.iconRes = iconRes;
        this.builder = builder;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String iconUrl = this.iconUrl;
        RemoteViews smallViews = this.smallViews;
        String title = this.title;
        RemoteViews bigViews = this.bigViews;
        String text = this.text;
        String channelId = this.channelId;
        int notificationId = this.notificationId;
        NotificationManager manager = this.manager;
        int iconRes = this.iconRes;
        NotificationCompat.Builder builder = this.builder;
        long timestamp = this.timestamp;
        com.bumptech.glide.RequestBuilder request = (GlideRequestBuilder) ImageLoader.withContext(context.getApplicationContext()).asBitmap().load(iconUrl);
        // NotificationTarget's parameters are positional: title becomes its imageUrl, text its
        // backgroundUrl, channelId its title, notificationId its iconRes and iconRes its flags. As
        // a result, the small views' background comes from iconUrl, the big views' background from
        // title, and both icons from text.
        request.into(new NotificationTarget(smallViews, context, title, bigViews, text, channelId, notificationId, manager, iconRes, builder, timestamp));
    }
}
