// Stands in for the proxy class Realm's annotation processor generates for ModelSubtopic:
// a managed ModelSubtopic, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_ModelSubtopicRealmProxy extends ModelSubtopic implements RealmObjectProxy {

    static final ModelProxySpec<ModelSubtopic> SPEC = new ModelProxySpec<>(ModelSubtopic.class, ModelSubtopic::new)
            .string("uriKey", ModelSubtopic::realmGet$uriKey, ModelSubtopic::realmSet$uriKey).primaryKey()
            .string("subtopicName", ModelSubtopic::realmGet$subtopicName, ModelSubtopic::realmSet$subtopicName)
            .integer("sequence", true, ModelSubtopic::realmGet$sequence, ModelSubtopic::realmSet$sequence)
            .string("type", ModelSubtopic::realmGet$type, ModelSubtopic::realmSet$type)
            .integer("unlockType", true, ModelSubtopic::realmGet$unlockType, ModelSubtopic::realmSet$unlockType)
            .string("youTubeLink", ModelSubtopic::realmGet$youTubeLink, ModelSubtopic::realmSet$youTubeLink)
            .string("videoLink", ModelSubtopic::realmGet$videoLink, ModelSubtopic::realmSet$videoLink)
            .integer("languageId", true, ModelSubtopic::realmGet$languageId, ModelSubtopic::realmSet$languageId)
            .integer("time", true, ModelSubtopic::realmGet$time, ModelSubtopic::realmSet$time)
            .integer("passingScore", true, ModelSubtopic::realmGet$passingScore, ModelSubtopic::realmSet$passingScore)
            .integer("eachQuestionScore", true, ModelSubtopic::realmGet$eachQuestionScore, ModelSubtopic::realmSet$eachQuestionScore)
            .bool("visited", false, ModelSubtopic::realmGet$visited, ModelSubtopic::realmSet$visited)
            .bool("learning", false, ModelSubtopic::realmGet$learning, ModelSubtopic::realmSet$learning)
            .list("modelScreensContent", () -> com_torlania_java_models_course_ModelScreensContentRealmProxy.SPEC, ModelSubtopic::realmGet$modelScreensContent, ModelSubtopic::realmSet$modelScreensContent)
            .list("psContentData", () -> com_torlania_java_models_course_InteractionContentDataRealmProxy.SPEC, ModelSubtopic::realmGet$psContentData, ModelSubtopic::realmSet$psContentData)
            .list("psQuizContentData", () -> com_torlania_java_models_course_InteractionContentDataRealmProxy.SPEC, ModelSubtopic::realmGet$psQuizContentData, ModelSubtopic::realmSet$psQuizContentData);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelSubtopicColumnInfo extends ProxyColumnInfo {
        ModelSubtopicColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelSubtopic> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub; Realm's generated proxy fills its proxy state here with the realm, row
     * and column info of the current object context, whereas this one builds proxyState when the
     * object is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelSubtopic> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$uriKey() {
        return proxyState.getString(0);
    }

    /**
     * Realm's generated proxy throws a RealmException when a created object's primary key is
     * changed; this setter skips that check and just passes the value to proxyState.
     */
    @Override
    public void realmSet$uriKey(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$subtopicName() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$subtopicName(String value) {
        proxyState.set(1, value);
    }

    @Override
    public Integer realmGet$sequence() {
        return proxyState.getInteger(2);
    }

    @Override
    public void realmSet$sequence(Integer value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$type() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$type(String value) {
        proxyState.set(3, value);
    }

    @Override
    public Integer realmGet$unlockType() {
        return proxyState.getInteger(4);
    }

    @Override
    public void realmSet$unlockType(Integer value) {
        proxyState.set(4, value);
    }

    @Override
    public String realmGet$youTubeLink() {
        return proxyState.getString(5);
    }

    @Override
    public void realmSet$youTubeLink(String value) {
        proxyState.set(5, value);
    }

    @Override
    public String realmGet$videoLink() {
        return proxyState.getString(6);
    }

    @Override
    public void realmSet$videoLink(String value) {
        proxyState.set(6, value);
    }

    @Override
    public Integer realmGet$languageId() {
        return proxyState.getInteger(7);
    }

    @Override
    public void realmSet$languageId(Integer value) {
        proxyState.set(7, value);
    }

    @Override
    public Integer realmGet$time() {
        return proxyState.getInteger(8);
    }

    @Override
    public void realmSet$time(Integer value) {
        proxyState.set(8, value);
    }

    @Override
    public Integer realmGet$passingScore() {
        return proxyState.getInteger(9);
    }

    @Override
    public void realmSet$passingScore(Integer value) {
        proxyState.set(9, value);
    }

    @Override
    public Integer realmGet$eachQuestionScore() {
        return proxyState.getInteger(10);
    }

    @Override
    public void realmSet$eachQuestionScore(Integer value) {
        proxyState.set(10, value);
    }

    @Override
    public boolean realmGet$visited() {
        return proxyState.isTrue(11);
    }

    @Override
    public void realmSet$visited(boolean value) {
        proxyState.set(11, value);
    }

    @Override
    public boolean realmGet$learning() {
        return proxyState.isTrue(12);
    }

    @Override
    public void realmSet$learning(boolean value) {
        proxyState.set(12, value);
    }

    @Override
    public RealmList<ModelScreensContent> realmGet$modelScreensContent() {
        return proxyState.getList(ModelScreensContent.class, 13);
    }

    @Override
    public void realmSet$modelScreensContent(RealmList<ModelScreensContent> value) {
        proxyState.setList(ModelScreensContent.class, 13, value);
    }

    @Override
    public RealmList<InteractionContentData> realmGet$psContentData() {
        return proxyState.getList(InteractionContentData.class, 14);
    }

    @Override
    public void realmSet$psContentData(RealmList<InteractionContentData> value) {
        proxyState.setList(InteractionContentData.class, 14, value);
    }

    @Override
    public RealmList<InteractionContentData> realmGet$psQuizContentData() {
        return proxyState.getList(InteractionContentData.class, 15);
    }

    @Override
    public void realmSet$psQuizContentData(RealmList<InteractionContentData> value) {
        proxyState.setList(InteractionContentData.class, 15, value);
    }

    /**
     * The columnInfo argument is ignored here, unlike Realm's generated copyOrUpdate, which uses
     * it for the primary-key lookup and the field copy.
     */
    public static ModelSubtopic copyOrUpdate(Realm realm, ModelSubtopicColumnInfo columnInfo, ModelSubtopic object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static ModelSubtopic createDetachedCopy(ModelSubtopic realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, ModelSubtopic object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelSubtopic object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
