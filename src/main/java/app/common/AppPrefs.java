/*
 * Gives typed access to app flags and strings kept in the "ph_application" shared preferences
 * file, covering offers, notifications, avatar, theme, purchases, sync and login. Reads go
 * straight to that file, with a fixed default for each key. Most setters delegate to
 * LocalSettings.putBoolean or PreferenceStore.putString2 under the same key string, while the
 * avatar setters and the promo flag write to the file here with apply(). Premium status is never
 * stored as one key; it is derived from three purchase flags.
 */
package app.common;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.callbacks2.PreferenceStore;
import app.settings.LocalSettings;

import com.torlania.java.PhApplication;

public class AppPrefs {
    public static boolean isOfferEnabled() {
        // Defaults differ per key. Offer, purchase, rating and promo flags read as false when
        // never written, while trial, notification, update, TTS and new-course flags read as true.
        return getPreferences().getBoolean("is.offer.enable", false);
    }

    public static void setOfferEnabled(boolean isOfferEnable) {
        LocalSettings.putBoolean("is.offer.enable", isOfferEnable);
    }

    public static boolean isTrialPeriodEnabled() {
        return getPreferences().getBoolean("is.trial.period.enable", true);
    }

    public static boolean isNotificationUpdateEnabled() {
        return getPreferences().getBoolean("is.notification.update.enabled", true);
    }

    public static boolean isNotificationEnabled() {
        return getPreferences().getBoolean("is.notification.enabled", true);
    }

    public static boolean isTtsEnabled() {
        return getPreferences().getBoolean("tts.enable", true);
    }

    public static Uri getAvatarUri() {
        // When no avatar was saved, the empty default is parsed, so callers get a Uri object
        // rather than null.
        return Uri.parse(getPreferences().getString("avatar.uri", ""));
    }

    public static void setAvatarUri(Uri uri) {
        // Writes directly with apply(), which commits asynchronously. A null uri throws
        // NullPointerException at toString().
        getPreferences().edit().putString("avatar.uri", uri.toString()).apply();
    }

    public static int getAvatarPosition() {
        // An unset position reads as 1, not 0.
        return getPreferences().getInt("avatar.position", 1);
    }

    public static void setAvatarPosition(int position) {
        getPreferences().edit().putInt("avatar.position", position).apply();
    }

    public static int getAppVisitCount() {
        return getPreferences().getInt("app.visit.count", 0);
    }

    public static void setDayNightMode(String mode) {
        PreferenceStore.putString2("getDayNightMode", mode);
    }

    public static String getDayNightMode() {
        // An unset theme mode reads as "day".
        return getPreferences().getString("getDayNightMode", "day");
    }

    public static void setSubscribed(boolean subscribed) {
        LocalSettings.putBoolean("subscribed", subscribed);
    }

    public static void setOnetimePurchased(boolean onetimePurchased) {
        LocalSettings.putBoolean("onetime.purchased", onetimePurchased);
    }

    public static void setSubscriptionExpiry(String expiry) {
        PreferenceStore.putString2("subscriptionExpiry", expiry);
    }

    public static void setComingBack(boolean flag) {
        LocalSettings.putBoolean("coming.back", flag);
    }

    public static boolean isPremiumUser() {
        // True if any one of the subscription, one-time purchase or promo flags is true. For
        // example, promo.user=true alone with both other flags false still yields true.
        return getPreferences().getBoolean("subscribed", false) || getPreferences().getBoolean("onetime.purchased", false) || getPreferences().getBoolean("promo.user", false);
    }

    public static boolean isRated() {
        return getPreferences().getBoolean("isRated", false);
    }

    public static void setRated(boolean isRated) {
        LocalSettings.putBoolean("isRated", isRated);
    }

    public static void setSyncPending(boolean syncPending) {
        LocalSettings.putBoolean("sync.pending", syncPending);
    }

    public static void setSyncUpdatedTime(String updatedTime) {
        PreferenceStore.putString2("sync.updatedTime", updatedTime);
    }

    public static void setVisitedIntroCourse(boolean isVisitedIntroCourse) {
        LocalSettings.putBoolean("isVisitedIntroCourse", isVisitedIntroCourse);
    }

    public static void setVisitedNightModeTutorial(boolean isVisitedNightModeTutorial) {
        LocalSettings.putBoolean("isVisitedNightModeTutorial", isVisitedNightModeTutorial);
    }

    public static boolean isNewCourseNotification() {
        return getPreferences().getBoolean("newCourseNoti", true);
    }

    public static String getNameOnCertificate() {
        // Returns null rather than an empty string when no name has been stored, so callers must
        // check for null.
        return getPreferences().getString("nameOnCertificate", null);
    }

    public static String getCurrentCountry() {
        return getPreferences().getString("current_country", "");
    }

    public static String getLoginType() {
        return getPreferences().getString("login.type", "");
    }

    public static void setLoginType(String type) {
        PreferenceStore.putString2("login.type", type);
    }

    public static String getPromoCode() {
        // Like the certificate name, this is null when no promo code has been stored.
        return getPreferences().getString("promo.code", null);
    }

    public static void setPromoUser(boolean flag) {
        // The two purchase flags are set through their own setters first, then promo.user is
        // written here with apply(). That write alone makes isPremiumUser return true. Passing
        // false also resets the subscription and one-time flags.
        setSubscribed(flag);
        setOnetimePurchased(flag);
        getPreferences().edit().putBoolean("promo.user", flag).apply();
    }

    public static SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. PhApplication.instance must be set before any accessor
        // in this class runs.
        return PhApplication.instance.getSharedPreferences("ph_application", 0);
    }

    public static void setDiscountTrigger(boolean isTrigger) {
        LocalSettings.putBoolean("discount.trigger", isTrigger);
    }

    /** The installed version name, as sent with help requests. */
    public static String getAppVersion() {
        try {
            return PhApplication.instance.getPackageManager()
                    .getPackageInfo(PhApplication.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
