// Stands in for the field accessor interface that Realm's annotation processor generates for ModelQuiz.
package realmcore;

import com.torlania.java.models.course.InteractionContentData;
import io.realm.RealmList;

public interface ModelQuizRealmProxyInterface {

    String realmGet$uriKey();

    void realmSet$uriKey(String value);

    String realmGet$tag();

    void realmSet$tag(String value);

    Integer realmGet$languageId();

    void realmSet$languageId(Integer value);

    String realmGet$iconName();

    void realmSet$iconName(String value);

    Integer realmGet$passingScore();

    void realmSet$passingScore(Integer value);

    Integer realmGet$eachQuestionScore();

    void realmSet$eachQuestionScore(Integer value);

    RealmList<InteractionContentData> realmGet$psQuizContentData();

    void realmSet$psQuizContentData(RealmList<InteractionContentData> value);

    Integer realmGet$quizStatus();

    void realmSet$quizStatus(Integer value);

    Integer realmGet$totalQuestion();

    void realmSet$totalQuestion(Integer value);

    Integer realmGet$score();

    void realmSet$score(Integer value);
}
