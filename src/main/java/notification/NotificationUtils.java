package notification;

import app.common.AppPrefs;

/** State of the server-triggered retention notifications. */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /** True once a discount notification has been delivered (see AppPrefs.setDiscountTrigger). */
    public static boolean isAlreadyTriggered() {
        return AppPrefs.getPreferences().getBoolean("discount.trigger", false);
    }
}
