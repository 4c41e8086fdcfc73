// Stands in for the field accessor interface that Realm's annotation processor generates for ModelNotification.
package realmcore;

public interface ModelNotificationRealmProxyInterface {

    int realmGet$key();

    void realmSet$key(int value);

    long realmGet$showTime();

    void realmSet$showTime(long value);

    String realmGet$message();

    void realmSet$message(String value);
}
