// Stands in for the field accessor interface that Realm's annotation processor generates for ModelScreensContent.
package realmcore;

import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import io.realm.RealmList;

public interface ModelScreensContentRealmProxyInterface {

    String realmGet$uriKey();

    void realmSet$uriKey(String value);

    RealmList<InfoContentData> realmGet$infoContentData();

    void realmSet$infoContentData(RealmList<InfoContentData> value);

    InteractionContentData realmGet$interactionContentData();

    void realmSet$interactionContentData(InteractionContentData value);
}
