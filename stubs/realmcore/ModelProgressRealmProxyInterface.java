// Stands in for the field accessor interface that Realm's annotation processor generates for ModelProgress.
package realmcore;

public interface ModelProgressRealmProxyInterface {

    int realmGet$languageId();

    void realmSet$languageId(int value);

    String realmGet$courseUri();

    void realmSet$courseUri(String value);

    String realmGet$subtopicUri();

    void realmSet$subtopicUri(String value);

    String realmGet$contentUri();

    void realmSet$contentUri(String value);
}
