// Stands in for the field accessor interface that Realm's annotation processor generates for BackgroundGradient.
package realmcore;

public interface BackgroundGradientRealmProxyInterface {

    String realmGet$topcolor();

    void realmSet$topcolor(String value);

    String realmGet$bottomcolor();

    void realmSet$bottomcolor(String value);
}
