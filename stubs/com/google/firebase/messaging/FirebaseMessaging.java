// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): hands out a
// token derived from the installation id and records topic subscriptions in memory. No message arrives.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final Set<String> topics = new LinkedHashSet<>();
    /** Auto-init setting (internal name g): b() = enabled. */
    public final AutoInit g = new AutoInit();

    public static final class AutoInit {
        /**
         * Always true, whereas Firebase Messaging reads the auto-init setting from its preferences
         * or the manifest.
         */
        public boolean b() {
            return true;
        }
    }

    /** Internal name h(): start a token sync if needed; the stand-in's token never expires, so nothing to do. */
    public void h() {
    }

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        // The token task always succeeds at once, while Firebase Messaging's token task waits on
        // its servers and can fail.
        String fid = FirebaseInstallations.getInstance().getId().getResult();
        return Tasks.forResult(fid + ":APA91b" + digest(fid + app.getApplicationContext().getPackageName()));
    }

    public Task<Void> subscribeToTopic(String topic) {
        // A name with the "/topics/" prefix is rejected here, while Firebase Messaging strips that
        // prefix with a warning before this check.
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (topics) {
            topics.add(topic);
        }
        Log.d(TAG, "Subscribed to topic: " + topic);
        return Tasks.forResult(null);
    }

    Set<String> subscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
