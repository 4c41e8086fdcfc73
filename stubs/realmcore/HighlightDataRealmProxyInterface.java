// Stands in for the field accessor interface that Realm's annotation processor generates for HighlightData.
package realmcore;

public interface HighlightDataRealmProxyInterface {

    String realmGet$keyTitle();

    void realmSet$keyTitle(String value);

    String realmGet$highlightType();

    void realmSet$highlightType(String value);

    String realmGet$image();

    void realmSet$image(String value);

    String realmGet$data();

    void realmSet$data(String value);

    String realmGet$url();

    void realmSet$url(String value);
}
