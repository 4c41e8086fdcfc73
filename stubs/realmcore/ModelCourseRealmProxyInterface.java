// Stands in for the field accessor interface that Realm's annotation processor generates for ModelCourse.
package realmcore;

import com.torlania.java.models.course.ModelSubtopic;
import io.realm.RealmList;

public interface ModelCourseRealmProxyInterface {

    String realmGet$uriKey();

    void realmSet$uriKey(String value);

    String realmGet$topicName();

    void realmSet$topicName(String value);

    Integer realmGet$sequence();

    void realmSet$sequence(Integer value);

    String realmGet$tag();

    void realmSet$tag(String value);

    Integer realmGet$languageId();

    void realmSet$languageId(Integer value);

    RealmList<ModelSubtopic> realmGet$modelSubtopics();

    void realmSet$modelSubtopics(RealmList<ModelSubtopic> value);

    String realmGet$iconName();

    void realmSet$iconName(String value);

    boolean realmGet$visited();

    void realmSet$visited(boolean value);

    boolean realmGet$learning();

    void realmSet$learning(boolean value);

    Integer realmGet$courseDuration();

    void realmSet$courseDuration(Integer value);

    String realmGet$ongoingSubtopic();

    void realmSet$ongoingSubtopic(String value);
}
