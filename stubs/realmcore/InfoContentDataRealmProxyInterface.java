// Stands in for the field accessor interface that Realm's annotation processor generates for InfoContentData.
package realmcore;

import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.ListHighlightData;
import io.realm.RealmList;

public interface InfoContentDataRealmProxyInterface {

    String realmGet$type();

    void realmSet$type(String value);

    Integer realmGet$displayOrder();

    void realmSet$displayOrder(Integer value);

    String realmGet$url();

    void realmSet$url(String value);

    String realmGet$code();

    void realmSet$code(String value);

    String realmGet$data();

    void realmSet$data(String value);

    RealmList<HighlightData> realmGet$highlightData();

    void realmSet$highlightData(RealmList<HighlightData> value);

    RealmList<ListHighlightData> realmGet$listHighlightData();

    void realmSet$listHighlightData(RealmList<ListHighlightData> value);

    RealmList<String> realmGet$codeParts();

    void realmSet$codeParts(RealmList<String> value);

    String realmGet$output();

    void realmSet$output(String value);

    String realmGet$content();

    void realmSet$content(String value);

    String realmGet$audio();

    void realmSet$audio(String value);

    String realmGet$filePath();

    void realmSet$filePath(String value);

    String realmGet$thumbnailPng();

    void realmSet$thumbnailPng(String value);
}
