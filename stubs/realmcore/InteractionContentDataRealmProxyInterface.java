// Stands in for the field accessor interface that Realm's annotation processor generates for InteractionContentData.
package realmcore;

import com.torlania.java.models.course.QuestionData;
import io.realm.RealmList;

public interface InteractionContentDataRealmProxyInterface {

    String realmGet$type();

    void realmSet$type(String value);

    String realmGet$fibType();

    void realmSet$fibType(String value);

    String realmGet$code();

    void realmSet$code(String value);

    String realmGet$content();

    void realmSet$content(String value);

    String realmGet$output();

    void realmSet$output(String value);

    String realmGet$questionText();

    void realmSet$questionText(String value);

    RealmList<QuestionData> realmGet$componentData();

    void realmSet$componentData(RealmList<QuestionData> value);

    RealmList<QuestionData> realmGet$questionData();

    void realmSet$questionData(RealmList<QuestionData> value);

    RealmList<String> realmGet$option();

    void realmSet$option(RealmList<String> value);

    String realmGet$optionType();

    void realmSet$optionType(String value);

    int realmGet$answerIndex();

    void realmSet$answerIndex(int value);

    RealmList<Integer> realmGet$multiAnswer();

    void realmSet$multiAnswer(RealmList<Integer> value);

    RealmList<Integer> realmGet$answerList();

    void realmSet$answerList(RealmList<Integer> value);

    RealmList<String> realmGet$tapOption();

    void realmSet$tapOption(RealmList<String> value);

    String realmGet$answerText();

    void realmSet$answerText(String value);

    String realmGet$correctExplanation();

    void realmSet$correctExplanation(String value);

    String realmGet$incorrectExplanation();

    void realmSet$incorrectExplanation(String value);

    RealmList<String> realmGet$lhs();

    void realmSet$lhs(RealmList<String> value);

    RealmList<String> realmGet$rhs();

    void realmSet$rhs(RealmList<String> value);

    RealmList<String> realmGet$answerPairs();

    void realmSet$answerPairs(RealmList<String> value);
}
