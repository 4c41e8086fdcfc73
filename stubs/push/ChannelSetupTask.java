// Stand-in for CleverTap's notification-channel task: creates the channel (Android O and later) and logs it.
package push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.clevertap.android.sdk.CleverTapAPI;

public final class ChannelSetupTask implements Runnable {
    private final Context context;
    private final String channelId;
    private final String channelName;
    private final int importance;
    private final String description;
    private final boolean showBadge;
    private final CleverTapAPI instance;

    public ChannelSetupTask(Context context, String channelId, String channelName, int importance, String description, boolean showBadge, CleverTapAPI instance) {
        this.context = context;
        this.channelId = channelId;
        this.channelName = channelName;
        this.importance = importance;
        this.description = description;
        this.showBadge = showBadge;
        this.instance = instance;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);
        manager.createNotificationChannel(channel);
        instance.Z().p(instance.t.f, "Notification channel " + channelName + " has been created", null);
    }
}
