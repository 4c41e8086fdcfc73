// Stands in for the field accessor interface that Realm's annotation processor generates for ModelCourseAds.
package realmcore;

public interface ModelCourseAdsRealmProxyInterface {

    String realmGet$subtopicUriKey();

    void realmSet$subtopicUriKey(String value);

    Boolean realmGet$showads();

    void realmSet$showads(Boolean value);
}
