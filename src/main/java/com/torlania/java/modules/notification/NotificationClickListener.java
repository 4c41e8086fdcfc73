/*
 * Handles a tap on a notification. It cancels the notification by its key, logs a click event with
 * the key and category, then asks targetIntent which screen or web page the category maps to and
 * starts it. targetIntent is static and package-visible and reads only its arguments, so it can be
 * used without a receiver instance.
 */
package com.torlania.java.modules.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ProOffer1Activity;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

/**
 * Tap on one of the app's notifications (action = its category; extras "key" and the category's
 * extras): removes the notification, records the click and opens the screen the category names.
 */
public class NotificationClickListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing action and missing extras become an empty category and an empty Bundle. That
        // gives a key of 0 and the default branch, the home screen.
        String category = intent.getAction() == null ? "" : intent.getAction();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        int key = extras.getInt("key");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(key);
        }

        JSONObject properties = new JSONObject();
        try {
            properties.put("Key", key);
            properties.put("Status", "Clicked");
            properties.put("Category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.getInstance().logEvent("Notification", properties, true);

        Intent target = targetIntent(context, category, extras);
        // A receiver has no activity task of its own, so starting an activity from its context
        // needs FLAG_ACTIVITY_NEW_TASK.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(target);
    }

    static Intent targetIntent(Context context, String category, Bundle extras) {
        switch (category) {
            case "update": {
                String url = extras.getString("url");
                return new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtils.isEmpty(url)
                        ? "market://details?id=" + context.getPackageName() : url));
            }
            case "SUBSCRIPTION_RESTARTED":
            case "payment_fail":
                return new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
            case "premium_sale":
            case "trigger_coupon_code":
            case "coupon_code_v2": {
                Intent intent = ProActivityV2.createIntent(context, "Notification", null, "Offer");
                String code = extras.getString("code");
                // The code extra is copied only when present, so without one the offer screen
                // opens with no code.
                if (code != null) {
                    intent.putExtra("code", code);
                }
                return intent;
            }
            case "offer_dynamic_1":
                return new Intent(context, ProOffer1Activity.class);
            case "offer_once_in_a_lifetime":
                return new Intent(context, CleverTapOfferActivity.class);
            // Any other category, including the empty one, opens the home screen.
            default:
                return new Intent(context, MainActivity.class);
        }
    }
}
