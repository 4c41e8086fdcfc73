// Stands in for the field accessor interface that Realm's annotation processor generates for ListHighlightData.
package realmcore;

import com.torlania.java.models.course.HighlightData;
import io.realm.RealmList;

public interface ListHighlightDataRealmProxyInterface {

    String realmGet$data();

    void realmSet$data(String value);

    RealmList<HighlightData> realmGet$highlightData();

    void realmSet$highlightData(RealmList<HighlightData> value);

    String realmGet$audio();

    void realmSet$audio(String value);

    String realmGet$filePath();

    void realmSet$filePath(String value);
}
