// Stands in for the field accessor interface that Realm's annotation processor generates for ModelPreferences.
package realmcore;

public interface ModelPreferencesRealmProxyInterface {

    String realmGet$key();

    void realmSet$key(String value);

    String realmGet$stringVal();

    void realmSet$stringVal(String value);

    boolean realmGet$booleanVal();

    void realmSet$booleanVal(boolean value);

    int realmGet$intVal();

    void realmSet$intVal(int value);

    double realmGet$doubleVal();

    void realmSet$doubleVal(double value);
}
