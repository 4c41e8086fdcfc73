// Stands in for the field accessor interface that Realm's annotation processor generates for QuestionData.
package realmcore;

import com.torlania.java.models.course.HighlightData;
import io.realm.RealmList;

public interface QuestionDataRealmProxyInterface {

    String realmGet$infoText();

    void realmSet$infoText(String value);

    String realmGet$questionType();

    void realmSet$questionType(String value);

    RealmList<HighlightData> realmGet$highlightData();

    void realmSet$highlightData(RealmList<HighlightData> value);

    String realmGet$url();

    void realmSet$url(String value);

    String realmGet$data();

    void realmSet$data(String value);
}
