// Stands in for the proxy class Realm's annotation processor generates for InteractionContentData:
// a managed InteractionContentData, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

/**
 * Accessors use fixed slot indexes 0 to 19 on proxyState, with object, string and integer lists
 * through getList and setList, unlike Realm's generated proxy, which reads its row through column
 * keys from its column info.
 */
public class com_torlania_java_models_course_InteractionContentDataRealmProxy extends InteractionContentData implements RealmObjectProxy {

    static final ModelProxySpec<InteractionContentData> SPEC = new ModelProxySpec<>(InteractionContentData.class, InteractionContentData::new)
            .string("type", InteractionContentData::realmGet$type, InteractionContentData::realmSet$type)
            .string("fibType", InteractionContentData::realmGet$fibType, InteractionContentData::realmSet$fibType)
            .string("code", InteractionContentData::realmGet$code, InteractionContentData::realmSet$code)
            .string("content", InteractionContentData::realmGet$content, InteractionContentData::realmSet$content)
            .string("output", InteractionContentData::realmGet$output, InteractionContentData::realmSet$output)
            .string("questionText", InteractionContentData::realmGet$questionText, InteractionContentData::realmSet$questionText)
            .list("componentData", () -> com_torlania_java_models_course_QuestionDataRealmProxy.SPEC, InteractionContentData::realmGet$componentData, InteractionContentData::realmSet$componentData)
            .list("questionData", () -> com_torlania_java_models_course_QuestionDataRealmProxy.SPEC, InteractionContentData::realmGet$questionData, InteractionContentData::realmSet$questionData)
            .stringList("option", InteractionContentData::realmGet$option, InteractionContentData::realmSet$option)
            .string("optionType", InteractionContentData::realmGet$optionType, InteractionContentData::realmSet$optionType)
            .integer("answerIndex", false, InteractionContentData::realmGet$answerIndex, InteractionContentData::realmSet$answerIndex)
            .integerList("multiAnswer", InteractionContentData::realmGet$multiAnswer, InteractionContentData::realmSet$multiAnswer)
            .integerList("answerList", InteractionContentData::realmGet$answerList, InteractionContentData::realmSet$answerList)
            .stringList("tapOption", InteractionContentData::realmGet$tapOption, InteractionContentData::realmSet$tapOption)
            .string("answerText", InteractionContentData::realmGet$answerText, InteractionContentData::realmSet$answerText)
            .string("correctExplanation", InteractionContentData::realmGet$correctExplanation, InteractionContentData::realmSet$correctExplanation)
            .string("incorrectExplanation", InteractionContentData::realmGet$incorrectExplanation, InteractionContentData::realmSet$incorrectExplanation)
            .stringList("lhs", InteractionContentData::realmGet$lhs, InteractionContentData::realmSet$lhs)
            .stringList("rhs", InteractionContentData::realmGet$rhs, InteractionContentData::realmSet$rhs)
            .stringList("answerPairs", InteractionContentData::realmGet$answerPairs, InteractionContentData::realmSet$answerPairs);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class InteractionContentDataColumnInfo extends ProxyColumnInfo {
        InteractionContentDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<InteractionContentData> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up the column info and proxy state from the
     * realm context, so in this stub proxyState exists from construction.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<InteractionContentData> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$type() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$type(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$fibType() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$fibType(String value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$code() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$code(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$content() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$content(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$output() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$output(String value) {
        proxyState.set(4, value);
    }

    @Override
    public String realmGet$questionText() {
        return proxyState.getString(5);
    }

    @Override
    public void realmSet$questionText(String value) {
        proxyState.set(5, value);
    }

    @Override
    public RealmList<QuestionData> realmGet$componentData() {
        return proxyState.getList(QuestionData.class, 6);
    }

    @Override
    public void realmSet$componentData(RealmList<QuestionData> value) {
        proxyState.setList(QuestionData.class, 6, value);
    }

    @Override
    public RealmList<QuestionData> realmGet$questionData() {
        return proxyState.getList(QuestionData.class, 7);
    }

    @Override
    public void realmSet$questionData(RealmList<QuestionData> value) {
        proxyState.setList(QuestionData.class, 7, value);
    }

    @Override
    public RealmList<String> realmGet$option() {
        return proxyState.getList(String.class, 8);
    }

    @Override
    public void realmSet$option(RealmList<String> value) {
        proxyState.setList(String.class, 8, value);
    }

    @Override
    public String realmGet$optionType() {
        return proxyState.getString(9);
    }

    @Override
    public void realmSet$optionType(String value) {
        proxyState.set(9, value);
    }

    @Override
    public int realmGet$answerIndex() {
        return proxyState.getInt(10);
    }

    @Override
    public void realmSet$answerIndex(int value) {
        proxyState.set(10, value);
    }

    @Override
    public RealmList<Integer> realmGet$multiAnswer() {
        return proxyState.getList(Integer.class, 11);
    }

    @Override
    public void realmSet$multiAnswer(RealmList<Integer> value) {
        proxyState.setList(Integer.class, 11, value);
    }

    @Override
    public RealmList<Integer> realmGet$answerList() {
        return proxyState.getList(Integer.class, 12);
    }

    @Override
    public void realmSet$answerList(RealmList<Integer> value) {
        proxyState.setList(Integer.class, 12, value);
    }

    @Override
    public RealmList<String> realmGet$tapOption() {
        return proxyState.getList(String.class, 13);
    }

    @Override
    public void realmSet$tapOption(RealmList<String> value) {
        proxyState.setList(String.class, 13, value);
    }

    @Override
    public String realmGet$answerText() {
        return proxyState.getString(14);
    }

    @Override
    public void realmSet$answerText(String value) {
        proxyState.set(14, value);
    }

    @Override
    public String realmGet$correctExplanation() {
        return proxyState.getString(15);
    }

    @Override
    public void realmSet$correctExplanation(String value) {
        proxyState.set(15, value);
    }

    @Override
    public String realmGet$incorrectExplanation() {
        return proxyState.getString(16);
    }

    @Override
    public void realmSet$incorrectExplanation(String value) {
        proxyState.set(16, value);
    }

    @Override
    public RealmList<String> realmGet$lhs() {
        return proxyState.getList(String.class, 17);
    }

    @Override
    public void realmSet$lhs(RealmList<String> value) {
        proxyState.setList(String.class, 17, value);
    }

    @Override
    public RealmList<String> realmGet$rhs() {
        return proxyState.getList(String.class, 18);
    }

    @Override
    public void realmSet$rhs(RealmList<String> value) {
        proxyState.setList(String.class, 18, value);
    }

    @Override
    public RealmList<String> realmGet$answerPairs() {
        return proxyState.getList(String.class, 19);
    }

    @Override
    public void realmSet$answerPairs(RealmList<String> value) {
        proxyState.setList(String.class, 19, value);
    }

    /**
     * columnInfo goes unused here and the copy is left wholly to SPEC, unlike Realm's version,
     * which copies each field through its column keys.
     */
    public static InteractionContentData copyOrUpdate(Realm realm, InteractionContentDataColumnInfo columnInfo, InteractionContentData object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static InteractionContentData createDetachedCopy(InteractionContentData realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, InteractionContentData object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, InteractionContentData object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
