/*
 * Exercises the notification code directly: each test calls a NotificationHelper entry point, a
 * receiver, a service or an activity built through its lifecycle. It then reads the outcome from
 * Robolectric's shadows of NotificationManager, AlarmManager and the application, from AppPrefs
 * keys, from the default Realm store, or from what the test server recorded. setUp starts a server
 * and tearDown stops it around every test, so a test does not inherit recorded server requests
 * from the one before. Several checks wait with AppTestSupport.idleUntil because the code answers
 * on other threads and posts back to the main looper.
 */
package com.torlania.java.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.pushnotification.b_2;
import com.clevertap.android.sdk.pushnotification.g_2;
import com.torlania.java.PhApplication;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.models.discount.ModelTriggerNotification;
import com.torlania.java.testing.AppTestSupport;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import app.common.AppPrefs;
import io.realm.Realm;
import notification.WeekNotificationCallback;
import notifications.PushEnableReceiver;
import push.token.TokenRefreshTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import server.StubServer;

/** K1–K12: server-defined and push notifications, their alarms, clicks and tokens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class NotificationJobsTest {

    /**
     * Started anew in setUp for every test; k4 builds its image URLs from its base URL and k8
     * reads the triggers it recorded.
     */
    private StubServer server;
    private Application app;
    /**
     * Taken from the Robolectric application, so shadowOf(manager) exposes what the code posted,
     * cancelled or created as channels.
     */
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        // tearDown stops this server, so each test's setUp can start it again.
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Seconds since the epoch, one hour ahead: with the clock at 1,700,000,000 s it returns
     * 1,700,003,600. k2 multiplies by 1000 to compare with an alarm time in milliseconds.
     */
    private static long inAnHour() {
        return System.currentTimeMillis() / 1000 + 3600;
    }

    /**
     * Returns null when nothing is currently posted under id, which lets a test check that a
     * notice appeared and also that it was cancelled or never shown.
     */
    private static Notification posted(NotificationManager manager, int id) {
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void k1_subscriptionRestartedNoticeIsPostedOnItsChannel() throws Exception {
        // The discount trigger is set first so the test can prove the dispatch cleared it. The
        // check below reads it with a default of true, so only an explicit false passes.
        AppPrefs.setDiscountTrigger(true);
        NotificationHelper.dispatchNotificationJson(app, "{\"type\":\"SUBSCRIPTION_RESTARTED\",\"key\":12}");
        // The notice is expected under id 7999; anything posted under another id leaves this null
        // and fails assertNotNull.
        Notification notification = posted(manager, 7999);
        assertNotNull(notification);
        assertEquals("SUBSCRIPTION_RESTARTED", notification.getChannelId());
        assertFalse(AppPrefs.getPreferences().getBoolean("discount.trigger", true));
    }

    @Test
    public void k2_futureNotificationIsStoredAndItsAlarmSet() throws Exception {
        long showTime = inAnHour();
        // show_time is given in seconds; the alarm check below expects showTime * 1000 as the
        // trigger time in milliseconds.
        NotificationHelper.saveNotification(app, "{\"type\":\"update\",\"key\":41,\"update\":{\"show_time\":" + showTime + "}}");
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(ModelNotification.class).equalTo("key", 41).count());
        realm.close();
        // The next pending alarm is expected to be this notification's, so saveNotification must
        // have scheduled it before returning.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(showTime * 1000, alarm.getTriggerAtMs());
        // The intent saved in the alarm's PendingIntent is what fires at show_time; it must target
        // LocaltimeNotificationBroadcastReceiver and carry key 41 as an extra.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocaltimeNotificationBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(41, fired.getIntExtra("key", 0));
        // Saving a future notification is also expected to enable BootBroadcastReceiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, BootBroadcastReceiver.class)));
    }

    @Test
    public void k3_aNotificationIsDeliveredOnceAndOnlyBeforeItsTime() {
        Notification notification = new Notification();
        // The first delivery of key 77, with a time an hour ahead, type trigger_coupon_code and
        // last argument true, is expected to post under id 77. It should also record 77 as
        // notificationId and set discount.trigger.
        NotificationHelper.deliverIfNew(app, "trigger_coupon_code", 77, manager, 77, notification, inAnHour(), true);
        assertNotNull(posted(manager, 77));
        assertEquals(77, AppPrefs.getPreferences().getInt("notificationId", 0));
        assertTrue(AppPrefs.getPreferences().getBoolean("discount.trigger", false));

        // Clearing what is posted makes the next null check meaningful: without it, the first
        // notice would still be found under 77 whatever the second call did.
        manager.cancelAll();
        NotificationHelper.deliverIfNew(app, "update", 77, manager, 77, notification, inAnHour(), false);
        assertNull("the same key is not shown twice", posted(manager, 77));
        // inAnHour() - 7200 lies one hour in the past (1,700,003,600 - 7200 = 1,699,996,400 s), so
        // key 78 is new but already late.
        NotificationHelper.deliverIfNew(app, "update", 78, manager, 78, notification, inAnHour() - 7200, false);
        assertNull("a past notification is not shown", posted(manager, 78));
    }

    /** The first image is read under the field name the code holds blanked (""). */
    @Test
    public void k4_updateNoticeIsPostedOnceItsImagesAreLoaded() throws Exception {
        // The image URLs point at the test server, so the notice depends on those fetches
        // completing.
        String images = server.baseUrl() + "files/images/";
        NotificationHelper.dispatchNotificationJson(app, "{\"type\":\"update\",\"key\":52,\"update\":{\"version\":99,"
                + "\"title\":\"Update\",\"message\":\"A new version\",\"button_text\":\"Update\",\"url\":\"https://example.org/app\","
                + "\"\":\"" + images + "big.png\",\"image_small_bg\":\"" + images + "bg.png\",\"image_icon\":\"" + images + "icon.png\",\"expire_time\":" + inAnHour() + "}}");
        // Posting waits on the image loads, so the test idles until id 52 appears rather than
        // asserting right after the dispatch.
        AppTestSupport.idleUntil("the update notice", () -> posted(manager, 52) != null);
        assertEquals("update", posted(manager, 52).getChannelId());
    }

    @Test
    public void k5_pushPayloadIsShownOnlyToWhomItsTypeAllows() {
        Map<String, String> data = new HashMap<>();
        data.put("", "1");
        data.put("type", "discount");
        data.put("nt", "Sale");
        // With subscribed true, this discount payload is expected to post nothing.
        AppPrefs.getPreferences().edit().putBoolean("subscribed", true).apply();
        NotificationHelper.handlePushPayload(app, data);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // The same payload for an unsubscribed user is posted once, so here the subscribed flag
        // alone decides whether it shows.
        AppPrefs.getPreferences().edit().putBoolean("subscribed", false).apply();
        NotificationHelper.handlePushPayload(app, data);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void k6_paymentFailedNoticeIsPosted() {
        // An empty Bundle is enough; the notice is expected under id 6999 on the payment_fail
        // channel.
        NotificationHelper.showPaymentFailedNotification(app, new Bundle());
        assertEquals("payment_fail", posted(manager, 6999).getChannelId());
    }

    @Test
    public void k7_alarmScreenDispatchesTheDueRemoteConfigNotification() {
        AppPrefs.setDiscountTrigger(true);
        // setup() runs the whole lifecycle. With action alarm, the activity is expected to finish
        // at once while the work it started goes on, hence the idle below.
        TransparentActivity activity = Robolectric.buildActivity(TransparentActivity.class,
                new Intent(app, TransparentActivity.class).putExtra("action", "alarm")).setup().get();
        assertTrue(activity.isFinishing());
        // the console's sale (n_hack_data) is due, so it goes to K1 on its channel rather than into the store
        AppTestSupport.idleUntil("the sale's channel", () -> manager.getNotificationChannel("Discounts") != null);
        assertFalse(AppPrefs.getPreferences().getBoolean("discount.trigger", true));
        Realm realm = Realm.getDefaultInstance();
        // No stored rows shows the due notice was shown rather than saved for later.
        assertEquals(0, realm.where(ModelNotification.class).count());
        realm.close();
    }

    @Test
    public void k8_retentionTriggerIsSentOnceAndRemembered() {
        // The request goes through the app's API repository to the test server;
        // WeekNotificationCallback is expected to set one.topic once the reply arrives.
        PhApplication.instance.getApiRepository().triggerNotification(new ModelTriggerNotification("week"))
                .enqueue(new WeekNotificationCallback());
        AppTestSupport.idleUntil("the trigger", () -> AppPrefs.getPreferences().getBoolean("one.topic", false));
        // Exactly one recorded trigger shows the request reached the server once.
        assertEquals(1, server.state.notificationTriggers.size());
    }

    @Test
    public void k9_pushCheckReceiverMarksPushAsVerified() {
        // An empty intent suffices. The receiver must set pushenable and pushverify, the flag that
        // a3_pushAlreadyVerifiedSetsNoAlarms relies on to skip the push-check alarms.
        new PushEnableReceiver().onReceive(app, new Intent());
        assertTrue(AppPrefs.getPreferences().getBoolean("pushenable", false));
        assertTrue(AppPrefs.getPreferences().getBoolean("pushverify", false));
    }

    @Test
    public void k10_clickOpensTheTargetAndSwipeIsTracked() {
        NotificationHelper.showPaymentFailedNotification(app, new Bundle());
        // The click carries key 6999 and a URL; the listener must cancel that notice and open the
        // URL with ACTION_VIEW.
        Intent click = new Intent("update").putExtra("key", 6999).putExtra("url", "https://example.org/app");
        new NotificationClickListener().onReceive(app, click);
        assertNull(posted(manager, 6999));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/app", opened.getDataString());

        // The swipe has no visible effect to check, so it is verified only through the analytics
        // events.
        new NotificationSwipeListener().onReceive(app, new Intent("update").putExtra("key", 6999));
        boolean dismissed = false;
        // Any Notification event whose Status is Dismissed passes. optString returns an empty
        // string when Status is absent, so other events never match.
        for (Analytics.Event event : Analytics.getInstance().getEvents()) {
            dismissed |= event.name.equals("Notification") && "Dismissed".equals(event.properties.optString("Status"));
        }
        assertTrue(dismissed);
    }

    @Test
    public void k11_newTokenIsStored() {
        // create() runs onCreate, so the service is attached to the application before onNewToken
        // is called.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("ignored");
        // The stored token is not compared with the argument; the test only waits until fcm.token
        // is non-empty.
        AppTestSupport.idleUntil("the token", () -> !AppPrefs.getPreferences().getString("fcm.token", "").isEmpty());
    }

    @Test
    public void k12_tokenRefreshAsksEveryProviderEvenAfterAFailure() {
        g_2 providers = new g_2(new CleverTapInstanceConfig("test"), new com.clevertap.android.sdk.q_2());
        // A one-element array lets both lambdas change the count, since a lambda may only capture
        // effectively final locals.
        final int[] asked = new int[1];
        // The first entry counts itself and then throws, so a refresh that stopped at the first
        // failure would leave asked at 1.
        providers.h.add(() -> {
            asked[0]++;
            throw new IllegalStateException("no service");
        });
        providers.h.add((b_2) () -> asked[0]++);
        new TokenRefreshTask(providers).run();
        // A count of 2 means TokenRefreshTask.run reached the second entry after the first threw.
        assertEquals(2, asked[0]);
    }
}
