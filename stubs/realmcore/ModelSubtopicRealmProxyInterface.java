// Stands in for the field accessor interface that Realm's annotation processor generates for ModelSubtopic.
package realmcore;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import io.realm.RealmList;

public interface ModelSubtopicRealmProxyInterface {

    String realmGet$uriKey();

    void realmSet$uriKey(String value);

    String realmGet$subtopicName();

    void realmSet$subtopicName(String value);

    Integer realmGet$sequence();

    void realmSet$sequence(Integer value);

    String realmGet$type();

    void realmSet$type(String value);

    Integer realmGet$unlockType();

    void realmSet$unlockType(Integer value);

    String realmGet$youTubeLink();

    void realmSet$youTubeLink(String value);

    String realmGet$videoLink();

    void realmSet$videoLink(String value);

    Integer realmGet$languageId();

    void realmSet$languageId(Integer value);

    Integer realmGet$time();

    void realmSet$time(Integer value);

    Integer realmGet$passingScore();

    void realmSet$passingScore(Integer value);

    Integer realmGet$eachQuestionScore();

    void realmSet$eachQuestionScore(Integer value);

    boolean realmGet$visited();

    void realmSet$visited(boolean value);

    boolean realmGet$learning();

    void realmSet$learning(boolean value);

    RealmList<ModelScreensContent> realmGet$modelScreensContent();

    void realmSet$modelScreensContent(RealmList<ModelScreensContent> value);

    RealmList<InteractionContentData> realmGet$psContentData();

    void realmSet$psContentData(RealmList<InteractionContentData> value);

    RealmList<InteractionContentData> realmGet$psQuizContentData();

    void realmSet$psQuizContentData(RealmList<InteractionContentData> value);
}
