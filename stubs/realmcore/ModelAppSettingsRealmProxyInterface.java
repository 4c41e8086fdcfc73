// Stands in for the field accessor interface that Realm's annotation processor generates for ModelAppSettings.
package realmcore;

public interface ModelAppSettingsRealmProxyInterface {

    String realmGet$key();

    void realmSet$key(String value);

    String realmGet$value();

    void realmSet$value(String value);
}
