// Stands in for the proxy class Realm's annotation processor generates for ModelQuiz:
// a managed ModelQuiz, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_ModelQuizRealmProxy extends ModelQuiz implements RealmObjectProxy {

    static final ModelProxySpec<ModelQuiz> SPEC = new ModelProxySpec<>(ModelQuiz.class, ModelQuiz::new)
            .string("uriKey", ModelQuiz::realmGet$uriKey, ModelQuiz::realmSet$uriKey).primaryKey()
            .string("tag", ModelQuiz::realmGet$tag, ModelQuiz::realmSet$tag)
            .integer("languageId", true, ModelQuiz::realmGet$languageId, ModelQuiz::realmSet$languageId)
            .string("iconName", ModelQuiz::realmGet$iconName, ModelQuiz::realmSet$iconName)
            .integer("passingScore", true, ModelQuiz::realmGet$passingScore, ModelQuiz::realmSet$passingScore)
            .integer("eachQuestionScore", true, ModelQuiz::realmGet$eachQuestionScore, ModelQuiz::realmSet$eachQuestionScore)
            .list("psQuizContentData", () -> com_torlania_java_models_course_InteractionContentDataRealmProxy.SPEC, ModelQuiz::realmGet$psQuizContentData, ModelQuiz::realmSet$psQuizContentData)
            .integer("quizStatus", true, ModelQuiz::realmGet$quizStatus, ModelQuiz::realmSet$quizStatus)
            .integer("totalQuestion", true, ModelQuiz::realmGet$totalQuestion, ModelQuiz::realmSet$totalQuestion)
            .integer("score", true, ModelQuiz::realmGet$score, ModelQuiz::realmSet$score);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelQuizColumnInfo extends ProxyColumnInfo {
        ModelQuizColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelQuiz> proxyState = new ProxyState<>(this);

    /**
     * Empty here, unlike Realm's generated proxy, which reads the realm, row and column info from
     * the object context at this call; proxyState is instead created with the object.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelQuiz> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$uriKey() {
        return proxyState.getString(0);
    }

    /**
     * Realm's generated proxy throws a RealmException if this primary key is changed after the
     * object is created; this stub sets it through proxyState with no check.
     */
    @Override
    public void realmSet$uriKey(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$tag() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$tag(String value) {
        proxyState.set(1, value);
    }

    @Override
    public Integer realmGet$languageId() {
        return proxyState.getInteger(2);
    }

    @Override
    public void realmSet$languageId(Integer value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$iconName() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$iconName(String value) {
        proxyState.set(3, value);
    }

    @Override
    public Integer realmGet$passingScore() {
        return proxyState.getInteger(4);
    }

    @Override
    public void realmSet$passingScore(Integer value) {
        proxyState.set(4, value);
    }

    @Override
    public Integer realmGet$eachQuestionScore() {
        return proxyState.getInteger(5);
    }

    @Override
    public void realmSet$eachQuestionScore(Integer value) {
        proxyState.set(5, value);
    }

    @Override
    public RealmList<InteractionContentData> realmGet$psQuizContentData() {
        return proxyState.getList(InteractionContentData.class, 6);
    }

    @Override
    public void realmSet$psQuizContentData(RealmList<InteractionContentData> value) {
        proxyState.setList(InteractionContentData.class, 6, value);
    }

    @Override
    public Integer realmGet$quizStatus() {
        return proxyState.getInteger(7);
    }

    @Override
    public void realmSet$quizStatus(Integer value) {
        proxyState.set(7, value);
    }

    @Override
    public Integer realmGet$totalQuestion() {
        return proxyState.getInteger(8);
    }

    @Override
    public void realmSet$totalQuestion(Integer value) {
        proxyState.set(8, value);
    }

    @Override
    public Integer realmGet$score() {
        return proxyState.getInteger(9);
    }

    @Override
    public void realmSet$score(Integer value) {
        proxyState.set(9, value);
    }

    public static long insert(Realm realm, ModelQuiz object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelQuiz object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
