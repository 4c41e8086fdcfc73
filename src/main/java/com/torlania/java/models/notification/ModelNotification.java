/*
 * Stores one notification in Realm, keyed by an integer key, with a show time and message text.
 * The constructor and getMessage go through the realmGet$/realmSet$ pairs of the proxy interface
 * instead of touching the fields, so a Realm proxy subclass can redirect those reads and writes to
 * the database.
 */
package com.torlania.java.models.notification;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelNotificationRealmProxyInterface;

public class ModelNotification extends RealmObject implements ModelNotificationRealmProxyInterface {

    /**
     * Primary key: Realm holds at most one object per key value.
     */
    @PrimaryKey
    private int key;
    private long showTime;
    private String message;

    /**
     * Realm needs this no-argument constructor to create instances itself.
     */
    public ModelNotification() {
    }

    public ModelNotification(int key, long showTime, String message) {
        realmSet$key(key);
        realmSet$showTime(showTime);
        realmSet$message(message);
    }

    public String getMessage() {
        return realmGet$message();
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(int value) {
        key = value;
    }

    @Override
    public long realmGet$showTime() {
        return showTime;
    }

    @Override
    public void realmSet$showTime(long value) {
        showTime = value;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String value) {
        message = value;
    }
}
