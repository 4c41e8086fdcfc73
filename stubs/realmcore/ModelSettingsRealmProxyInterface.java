// Stands in for the field accessor interface that Realm's annotation processor generates for ModelSettings.
package realmcore;

public interface ModelSettingsRealmProxyInterface {

    Integer realmGet$id();

    void realmSet$id(Integer value);

    String realmGet$languageCode();

    void realmSet$languageCode(String value);

    String realmGet$key();

    void realmSet$key(String value);

    String realmGet$value();

    void realmSet$value(String value);

    int realmGet$type();

    void realmSet$type(int value);
}
