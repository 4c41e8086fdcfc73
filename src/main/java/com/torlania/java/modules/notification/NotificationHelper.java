/*
 * Receives notification content from two sources and turns it into system notifications, each
 * gated by the user's notification preferences and premium status. Push payloads go through
 * handlePushPayload, which prepares a CleverTap channel and hands the data to
 * CleverTapAPI.createNotification. JSON messages are stored in Realm by saveNotification and an
 * alarm is set for their show time. When the stored message is due, handleStoredNotification
 * re-dispatches it through dispatchNotificationJson and buildAndPostNotification and then deletes
 * it. showNotificationForType and deliverIfNew do the final gating and de-duplication, using
 * AppPrefs values ("notificationId" and the discount trigger flag) shared across calls.
 */
package com.torlania.java.modules.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import notification.NotificationUtils;

import com.clevertap.android.sdk.CleverTapAPI;
import com.torlania.java.models.notification.ModelNotification;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import push.ChannelSetupTask;
import push.PushLogger;

import analytics.Analytics;
import app.billing.internal.BundleFactory;
import app.common.AppPrefs;
import app.common.DialogUtils;
import config.ParameterHandler;
import app.course.ui.RealmQueryUtil;
import app.certificate.RealmQueryUtils;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.log.RealmLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import notifications.LargeIconLoadTask;
import notifications.NotificationLoadTask;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import sync.SyncHelper;

/**
 * Static helpers only; all state they share lives in AppPrefs preferences, the default Realm and
 * the system NotificationManager and AlarmManager.
 */
public class NotificationHelper {

    public static final int NONE_ID = 0;

    /**
     * Picks the preference check for the type, then defers to deliverIfNew. "update" and
     * "add_course" ignore premium status, while every other type is shown only to non-premium
     * users with general notifications on. Only "trigger_coupon_code" passes isTrigger true, so it
     * is the only type that raises the discount trigger flag after delivery.
     */
    public static void showNotificationForType(Context context, String type, int key, NotificationManager manager, int id, Notification notification, long time) {
        switch (type) {
            case "update":
                if (AppPrefs.isNotificationUpdateEnabled()) {
                    deliverIfNew(context, type, key, manager, id, notification, time, false);
                }
                break;
            case "add_course":
                if (AppPrefs.isNewCourseNotification()) {
                    deliverIfNew(context, type, key, manager, id, notification, time, false);
                }
                break;
            case "trigger_coupon_code":
                // The coupon trigger is skipped once NotificationUtils.isAlreadyTriggered()
                // reports true, on top of the general and premium checks.
                if (AppPrefs.isNotificationEnabled()
                        && !AppPrefs.isPremiumUser()
                        && !NotificationUtils.isAlreadyTriggered()) {
                    deliverIfNew(context, type, key, manager, id, notification, time, true);
                }
                break;
            default:
                if (AppPrefs.isNotificationEnabled() && !AppPrefs.isPremiumUser()) {
                    deliverIfNew(context, type, key, manager, id, notification, time, false);
                }
                break;
        }
    }

    /**
     * Resolves a CleverTap instance and sets up its channel on API 24+, then copies the payload
     * into a Bundle. Only payloads whose Bundle contains the marker key are passed on, routed by
     * their "type" field.
     */
    public static void handlePushPayload(Context context, Map<String, String> data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String channelId = data.get("");
            CleverTapAPI instance = CleverTapAPI.getDefaultInstance(context);
            // Without a default instance, the first non-null instance found while iterating the
            // CleverTapAPI.w0 map is used; HashMap iteration order decides which one that is.
            if (instance == null) {
                HashMap<String, CleverTapAPI> instances = CleverTapAPI.w0;
                if (instances != null && !instances.isEmpty()) {

                    Set<String> keySet = CleverTapAPI.w0.keySet();
                    Iterator<String> iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        String accountId = iterator.next();
                        instance = CleverTapAPI.w0.get(accountId);
                        if (instance != null) {
                            break;
                        }
                    }
                }
            }

            // With no instance the channel step is only logged; the payload below is still
            // converted and may still be shown.
            if (instance == null) {
                PushLogger.log("");
            } else {
                try {
                    // NotificationChannel exists only from API 26, so the channel task is created
                    // only there even though the outer check admits API 24 and 25.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        instance.G0(new ChannelSetupTask(context, channelId, "", NotificationManager.IMPORTANCE_MAX, "CleverTap Notification", true, instance));
                    }
                } catch (Throwable t) {
                    instance.Z().p(instance.t.f, "Failure creating Notification Channel", t);
                }
            }

        }

        // CleverTapAPI.createNotification takes a Bundle, so every payload entry is copied over as
        // a string extra.
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        boolean doNotProcess = CleverTapAPI.t0;
        boolean isCleverTapNotification = extras.containsKey("");
        if (isCleverTapNotification) {
            boolean isDevicePushNotificationEnabled = extras.containsKey("");
            String type = data.get("type");
            // Routes by type: "reminder" needs the "retention" preference (default true) and a
            // non-premium user; "discount" and "new_course" need their own preference and a
            // non-premium user; "app_update" needs only the update preference. Unknown or missing
            // types are shown with no check. For example, a "discount" payload for a premium user
            // is dropped.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "reminder":
                        if (AppPrefs.getPreferences().getBoolean("retention", true)
                                && !AppPrefs.isPremiumUser()) {
                            CleverTapAPI.createNotification(context, extras);
                        }
                        break;
                    case "discount":
                        if (AppPrefs.isNotificationEnabled()
                                && !AppPrefs.isPremiumUser()) {
                            CleverTapAPI.createNotification(context, extras);
                        }
                        break;
                    case "new_course":
                        if (AppPrefs.isNewCourseNotification()
                                && !AppPrefs.isPremiumUser()) {
                            CleverTapAPI.createNotification(context, extras);
                        }
                        break;
                    case "app_update":
                        if (AppPrefs.isNotificationUpdateEnabled()) {
                            CleverTapAPI.createNotification(context, extras);
                        }
                        break;
                    default:
                        CleverTapAPI.createNotification(context, extras);
                }
            } else {
                CleverTapAPI.createNotification(context, extras);
            }
        }
    }

    /**
     * Builds the broadcast to NotificationClickListener with the category as action and the key
     * added to the extras. The key is written into the caller's own Bundle when one is given, so a
     * Bundle later reused for the swipe intent carries it too. Intents differing only in extras
     * count as equal, so with request code 0 and FLAG_UPDATE_CURRENT the latest call per category
     * replaces the extras of earlier ones.
     */
    public static PendingIntent getClickPendingIntent(Context context, String category, int key, Bundle extras) {
        Intent clickIntent = new Intent(context, NotificationClickListener.class);
        clickIntent.setAction(category);

        if (extras == null) {
            extras = new Bundle();
        }
        extras.putInt("key", key);
        clickIntent.putExtras(extras);

        return PendingIntent.getBroadcast(context, 0, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Unlike the click intent, no key is added here; the extras go out exactly as given, or none
     * when null.
     */
    public static PendingIntent getSwipePendingIntent(Context context, String category, Bundle extras) {
        // Intent fired when the notification is swiped away
        Intent swipeIntent = new Intent(context, NotificationSwipeListener.class);
        swipeIntent.setAction(category);
        if (extras != null) {
            swipeIntent.putExtras(extras);
        }

        return PendingIntent.getBroadcast(context, 0, swipeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Parses the message and routes on its required "type" field; a missing field makes getString
     * throw JSONException. The discount trigger flag is cleared before routing, so every
     * dispatched message resets it, including types that match no case and post nothing.
     */
    public static void dispatchNotificationJson(Context context, String message) throws Exception {
        JSONObject jsonObject = new JSONObject(message);
        String category = jsonObject.getString("type");

        AppPrefs.setDiscountTrigger(false);

        switch (category) {
            // Posts straight to the NotificationManager, bypassing deliverIfNew, so no preference,
            // show-time or duplicate check applies. The fixed id 7999 makes a repeat replace the
            // earlier notification.
            case "SUBSCRIPTION_RESTARTED":
                Log.e("", "Subscription restore Notification ");
                int key = jsonObject.getInt("key");
                String type = jsonObject.getString("type");
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not add a duplicate, so this
                    // is repeated on every dispatch.
                    NotificationChannel notificationChannel = new NotificationChannel("SUBSCRIPTION_RESTARTED", "Subscription Restore", NotificationManager.IMPORTANCE_DEFAULT);
                    manager.createNotificationChannel(notificationChannel);
                }
                RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_restore_subscription);
                PendingIntent clickPendingIntent = getClickPendingIntent(context, type, key, null);
                // The root layout and the button share one PendingIntent, so a tap anywhere in the
                // expanded view acts as the click; the builder sets no separate content intent.
                expandedView.setOnClickPendingIntent(R.id.llMain, clickPendingIntent);
                expandedView.setOnClickPendingIntent(R.id.btnOpenLink, clickPendingIntent);


                RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_restore_subscription);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "SUBSCRIPTION_RESTARTED")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText("")
                        .setCustomBigContentView(expandedView)
                        .setContent(collapsedView)
                        .setCustomContentView(collapsedView)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                manager.notify(7999, builder.build());
                break;
            // These five discount categories share the "Discounts" channel, but the category still
            // names the JSON sub-object read; for "coupon_code_v2" the fields come from
            // jsonObject's "coupon_code_v2" object.
            case "premium_sale":
            case "trigger_coupon_code":
            case "coupon_code_v2":
            case "offer_dynamic_1":
            case "offer_once_in_a_lifetime":
                buildAndPostNotification(context, jsonObject, "Discounts", category);
                break;
            case "update":
                buildAndPostNotification(context, jsonObject, "update", category);
                break;
            case "add_course":
                buildAndPostNotification(context, jsonObject, "add_course", category);
                break;
        }
    }

    /**
     * showTime is in seconds and is multiplied by 1000 for RTC_WAKEUP; 1700000000 becomes
     * 1700000000000 ms. Using mainKey as request code keeps alarms for different keys apart, while
     * a second alarm for the same key replaces the first. set() is inexact from API 19, so
     * delivery may come later than showTime.
     */
    public static void scheduleAlarm(Context context, int mainKey, long showTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, LocaltimeNotificationBroadcastReceiver.class);
        intent.putExtra("key", mainKey);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, mainKey, intent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, showTime * 1000, pendingIntent);

        // Enables BootBroadcastReceiver at runtime whenever an alarm is set; DONT_KILL_APP keeps
        // the running process alive during the change.
        ComponentName receiver = new ComponentName(context, BootBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Keeps the raw message in a ModelNotification with its key and show time so
     * handleStoredNotification can replay it later. The sub-object named by "type" must exist or
     * getJSONObject throws before anything is stored; a missing "show_time" gives 0.
     */
    public static void saveNotification(Context context, String message) throws JSONException {
        RealmConfiguration realmConfiguration = Realm.getDefaultConfiguration();
        JSONObject jsonObject = new JSONObject(message);
        String category = jsonObject.getString("type");
        int mainKey = jsonObject.getInt("key");
        long showTime = jsonObject.getJSONObject(category).optLong("show_time");
        ModelNotification modelNotification = new ModelNotification(mainKey, showTime, message);
        // try-with-resources closes the Realm even when the rethrow below runs, and the alarm is
        // scheduled only after a successful commit.
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            // Begin a transaction, store the notification and commit; cancel on failure
            realm.beginTransaction();
            try {
                realm.insertOrUpdate(modelNotification);
                realm.commitTransaction();
            } catch (Throwable t) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                } else {
                    RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                }
                throw t;
            }
        }

        // With "pushverify" unset (default false) or sync enabled, the broadcast alarm is used.
        // Only when "pushverify" is true and sync is off does the alarm open TransparentActivity
        // with action "notification" and the key, and that route does not enable the boot
        // receiver. A show time of 0 yields an alarm at epoch 0, which is already past, so it
        // fires at once.
        if (AppPrefs.getPreferences().getBoolean("pushverify", false)) {
            if (SyncHelper.isSyncEnabled()) {
                scheduleAlarm(context, mainKey, showTime);
            } else {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, TransparentActivity.class);
                intent.putExtra("action", "notification");
                intent.putExtra("key", mainKey);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, mainKey, intent, 0);
                alarmManager.set(AlarmManager.RTC_WAKEUP, showTime * 1000, pendingIntent);
            }
        } else {
            scheduleAlarm(context, mainKey, showTime);
        }
    }

    /**
     * Builds a notification from the sub-object named by notificationCategory, but never posts it
     * itself: the builder, manager, key and expire time go to a load task posted on the main
     * looper. Every channel created here gets the same visible name, whatever channelId is passed.
     */
    public static void buildAndPostNotification(Context context, JSONObject jsonObject, String channelId, String notificationCategory) throws JSONException {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId,
                            "New course is added",
                            NotificationManager.IMPORTANCE_DEFAULT)
            );
        }

        int key = jsonObject.getInt("key");
        // The version is read for every category but checked only for "update"; a missing version
        // reads as 0, and since 38 >= 0, an update without one is skipped.
        int version = jsonObject.getJSONObject(notificationCategory).optInt("version");
        if (notificationCategory.equals("update")) {
            // Skip update notices for version 38 and older
            if (38 >= version) {
                return;
            }
        }

        // The opt* reads return "" for missing strings, 0 for numbers and false for booleans; only
        // "title" falls back to the app name.
        boolean isName = jsonObject.getJSONObject(notificationCategory).optBoolean("name");
        String pMessage = jsonObject.getJSONObject(notificationCategory).optString("p_message");
        String title = jsonObject.getJSONObject(notificationCategory).optString("title", context.getString(R.string.app_name));
        String message = jsonObject.getJSONObject(notificationCategory).optString("message");
        String messageColor = jsonObject.getJSONObject(notificationCategory).optString("message_color");
        String image = jsonObject.getJSONObject(notificationCategory).optString("");
        String imageSmallBg = jsonObject.getJSONObject(notificationCategory).optString("image_small_bg");
        String imageIcon = jsonObject.getJSONObject(notificationCategory).optString("image_icon");
        String buttonText = jsonObject.getJSONObject(notificationCategory).optString("button_text");
        String buttonTextColor = jsonObject.getJSONObject(notificationCategory).optString("button_text_color");
        String buttonColorBg = jsonObject.getJSONObject(notificationCategory).optString("button_color_bg");
        long expireTime = jsonObject.getJSONObject(notificationCategory).optLong("expire_time");
        int priority = jsonObject.getJSONObject(notificationCategory).optInt("priority");
        String url = jsonObject.getJSONObject(notificationCategory).optString("url");
        String couponCode = jsonObject.getJSONObject(notificationCategory).optString("code");
        int addIntentId = jsonObject.getJSONObject(notificationCategory).optInt("language");
        boolean isCustomView = jsonObject.getJSONObject(notificationCategory).optBoolean("custom_view");

        // When "name" is true and a login token exists, "message" is replaced by p_message
        // formatted with the first space-separated word of the user's name; p_message "Hi %s!"
        // with name "A B" gives "Hi A!". Without a token the plain "message" stays.
        if (isName) {
            if (!TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                message = String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0]);
            }
        }

        // Category-specific extras for the click and swipe intents: "add_course" stores the
        // language id under both "languageId" and "added", "update" carries key and url,
        // "coupon_code_v2" carries the code. Other categories keep null, so their click intent
        // holds only the key.
        Bundle extras = null;
        switch (notificationCategory) {
            case "add_course":
                extras = new Bundle();
                extras.putInt("languageId", addIntentId);
                extras.putInt("added", addIntentId);
                break;
            case "update":
                extras = new Bundle();
                extras.putInt("key", key);
                extras.putString("url", url);
                break;
            case "coupon_code_v2":
                extras = BundleFactory.create("code", couponCode);
                break;
            default:
                break;
        }

        // Custom layouts render the message as HTML. The action button's intent is built with null
        // extras, so it carries only the key, while the content and delete intents carry the
        // category extras.
        if (isCustomView) {
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_common);
            expandedView.setTextViewText(R.id.tvMsg, Html.fromHtml(message));
            expandedView.setTextViewText(R.id.btnAction, buttonText);
            PendingIntent clickPendingIntent = getClickPendingIntent(context, notificationCategory, key, null);
            expandedView.setOnClickPendingIntent(R.id.btnAction, clickPendingIntent);

            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_common);
            collapsedView.setTextViewText(R.id.tvMsg, Html.fromHtml(message));

            // "add_course" shows the "new" badge and keeps the layout's colors. Other categories
            // apply the JSON colors; Color.parseColor throws IllegalArgumentException on empty or
            // malformed strings, so those categories need message_color, button_color_bg and
            // button_text_color as values like "#RRGGBB".
            if (notificationCategory.equals("add_course")) {
                expandedView.setViewVisibility(R.id.tvNew, View.VISIBLE);
            } else {
                expandedView.setInt(R.id.btnAction, "setBackgroundColor", Color.parseColor(buttonColorBg));
                expandedView.setInt(R.id.btnAction, "setTextColor", Color.parseColor(buttonTextColor));
                expandedView.setTextColor(R.id.tvMsg, Color.parseColor(messageColor));
                collapsedView.setTextColor(R.id.tvMsg, Color.parseColor(messageColor));
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText("")
                    .setCustomBigContentView(expandedView)
                    .setContent(collapsedView)
                    .setCustomContentView(collapsedView)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(priority)
                    .setAutoCancel(true)
                    .setContentIntent(getClickPendingIntent(context, notificationCategory, key, extras))
                    .setDeleteIntent(getSwipePendingIntent(context, notificationCategory, extras));


            // Posting to a main-looper Handler runs the load task on the main thread after the
            // current work, whichever thread called this method.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NotificationLoadTask(context, image, expandedView, imageSmallBg, collapsedView, imageIcon, notificationCategory, key, notificationManager, key, builder, expireTime));
        } else {
            // The standard style renders title and message as HTML and uses BigTextStyle for the
            // expanded text; the action button and the content tap share the same click intent
            // with extras.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(Html.fromHtml(title))
                    .setContentText(Html.fromHtml(message))
                    .addAction(android.R.drawable.ic_menu_view, buttonText, getClickPendingIntent(context, notificationCategory, key, extras))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(priority)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
                    .setAutoCancel(true)
                    .setContentIntent(getClickPendingIntent(context, notificationCategory, key, extras))
                    .setDeleteIntent(getSwipePendingIntent(context, notificationCategory, extras))
                    .setColor(ContextCompat.getColor(context, R.color.colorBlueNotification));

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new LargeIconLoadTask(context, image, imageSmallBg, builder, imageIcon, notificationCategory, key, notificationManager, key, expireTime));
        }
    }

    /**
     * Like the subscription-restore branch, this posts directly with a fixed id, 6999, bypassing
     * deliverIfNew; "payment_fail" serves as both channel id and click category.
     */
    public static void showPaymentFailedNotification(Context context, Bundle extras) {
        Log.e("", "Get Pro Url Notification ");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("payment_fail", "Payment Failed", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
        }
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_purchase_fail);
        PendingIntent clickPendingIntent = getClickPendingIntent(context, "payment_fail", 6999, null);
        expandedView.setOnClickPendingIntent(R.id.llMain, clickPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.btnOpenLink, clickPendingIntent);


        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_purchase_fail);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "payment_fail")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("")
                .setCustomBigContentView(expandedView)
                .setContent(collapsedView)
                .setCustomContentView(collapsedView)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        manager.notify(6999, builder.build());

    }

    /**
     * Posts only while showTime is later than DialogUtils.getCurrentTimeSeconds(), so with
     * showTime 100 and a current value of 200 nothing happens. The key must also differ from the
     * configured "n_hack_key" value and from the last delivered key. The notification is posted
     * under id, while de-duplication uses key.
     */
    public static void deliverIfNew(Context context, String category, int key, NotificationManager manager, int id, Notification notification, long showTime, boolean isTrigger) {
        if (showTime > DialogUtils.getCurrentTimeSeconds()) {
            // Read "n_hack_key" from the activated remote config, then from the defaults
            ParameterHandler configHandler = FirebaseRemoteConfig.getInstance().h;
            Long activatedValue = ParameterHandler.readLong(configHandler.activatedCache, "n_hack_key");
            long hackKey;
            if (activatedValue != null) {
                // Only the activated-value path calls notifyListeners, passing all activated
                // values; the defaults path and the missing-value path do not.
                configHandler.notifyListeners("n_hack_key", ParameterHandler.readAll(configHandler.activatedCache));
                hackKey = activatedValue;
            } else {
                Long defaultValue = ParameterHandler.readLong(configHandler.defaultsCache, "n_hack_key");
                if (defaultValue != null) {
                    hackKey = defaultValue;
                } else {
                    ParameterHandler.logMissingValue("n_hack_key", "Long");
                    // With no value in either cache the comparison value is 0. Before any
                    // delivery, "notificationId" also reads 0, so key 0 stays blocked until some
                    // other key has been delivered.
                    hackKey = 0L;
                }
            }
            // The cast keeps only the low 32 bits; 4294967297L becomes 1.
            int val = (int) hackKey;
            int notifId = AppPrefs.getPreferences().getInt("notificationId", 0);
            // Only the last delivered key is remembered: repeating key 42 right after 42 is
            // suppressed, but the sequence 42, 43, 42 posts 42 twice.
            if (key != val && key != notifId) {
                manager.notify(id, notification);
                AppPrefs.getPreferences()
                        .edit()
                        .putInt("notificationId", key)
                        .apply();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Key", key);
                    jsonObject.put("Status", "Delivered");
                    jsonObject.put("Category", category);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Analytics.getInstance().logEvent("Notification", jsonObject, true);

                // The raised flag lasts until the next dispatchNotificationJson call, which clears
                // it first thing.
                if (isTrigger) {
                    AppPrefs.setDiscountTrigger(true);
                }
            }
        }
    }

    /**
     * Looks up the stored notification by notifId, replays its saved JSON through
     * dispatchNotificationJson, then deletes the record. Exceptions from dispatch are printed and
     * swallowed, so a message that fails to parse or build is still deleted rather than retried.
     * Failures during deletion are rethrown after the transaction is cancelled.
     */
    public static void handleStoredNotification(Context context, int notifId) {
        RealmConfiguration realmConfiguration = Realm.getDefaultConfiguration();
        Realm realm2 = Realm.getInstance(realmConfiguration);

        ModelNotification modelNotification = (ModelNotification) RealmQueryUtils.queryByIntField(notifId,
                RealmQueryUtil.createQuery(realm2, realm2, ModelNotification.class), "");

        try {
            NotificationHelper.dispatchNotificationJson(context, modelNotification.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (modelNotification != null) {
            BaseRealm realm = Realm.getInstance(realmConfiguration);
            // Delete the stored notification in a transaction; cancel on failure
            realm.beginTransaction();
            try {
                modelNotification.deleteFromRealm();
                realm.commitTransaction();
            } catch (Throwable t) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                } else {
                    RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                }
                throw t;
            }
        }
    }
}
