package com.torlania.java.modules.notification;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.callbacks2.TaskDispatcher;

/** The app's push service: registers the messaging token and hands incoming pushes to NotificationHelper. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Topics every install subscribes to once its token is known. */
    public static final String[] topics = {"all"};

    @Override
    public void onNewToken(String token) {
        // TaskDispatcher (kind 10) subscribes the topics and stores the token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskDispatcher(this));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationHelper.handlePushPayload(this, remoteMessage.getData());
    }
}
