// Stands in for the field accessor interface that Realm's annotation processor generates for ModelLanguageDescriptions.
package realmcore;

import com.torlania.java.models.course.description.ModelDescription;
import io.realm.RealmList;

public interface ModelLanguageDescriptionsRealmProxyInterface {

    RealmList<ModelDescription> realmGet$description();

    void realmSet$description(RealmList<ModelDescription> value);

    Integer realmGet$languageId();

    void realmSet$languageId(Integer value);

    String realmGet$languageName();

    void realmSet$languageName(String value);

    String realmGet$icon();

    void realmSet$icon(String value);

    String realmGet$topcolor();

    void realmSet$topcolor(String value);

    String realmGet$bottomcolor();

    void realmSet$bottomcolor(String value);
}
