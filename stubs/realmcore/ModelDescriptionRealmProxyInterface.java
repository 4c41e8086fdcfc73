// Stands in for the field accessor interface that Realm's annotation processor generates for ModelDescription.
package realmcore;

import io.realm.RealmList;

public interface ModelDescriptionRealmProxyInterface {

    RealmList<String> realmGet$description();

    void realmSet$description(RealmList<String> value);

    String realmGet$title();

    void realmSet$title(String value);
}
