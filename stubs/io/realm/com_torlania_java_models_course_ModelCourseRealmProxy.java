// Stands in for the proxy class Realm's annotation processor generates for ModelCourse:
// a managed ModelCourse, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_ModelCourseRealmProxy extends ModelCourse implements RealmObjectProxy {

    static final ModelProxySpec<ModelCourse> SPEC = new ModelProxySpec<>(ModelCourse.class, ModelCourse::new)
            .string("uriKey", ModelCourse::realmGet$uriKey, ModelCourse::realmSet$uriKey).primaryKey()
            .string("topicName", ModelCourse::realmGet$topicName, ModelCourse::realmSet$topicName)
            .integer("sequence", true, ModelCourse::realmGet$sequence, ModelCourse::realmSet$sequence)
            .string("tag", ModelCourse::realmGet$tag, ModelCourse::realmSet$tag)
            .integer("languageId", true, ModelCourse::realmGet$languageId, ModelCourse::realmSet$languageId)
            .list("modelSubtopics", () -> com_torlania_java_models_course_ModelSubtopicRealmProxy.SPEC, ModelCourse::realmGet$modelSubtopics, ModelCourse::realmSet$modelSubtopics)
            .string("iconName", ModelCourse::realmGet$iconName, ModelCourse::realmSet$iconName)
            .bool("visited", false, ModelCourse::realmGet$visited, ModelCourse::realmSet$visited)
            .bool("learning", false, ModelCourse::realmGet$learning, ModelCourse::realmSet$learning)
            .integer("courseDuration", true, ModelCourse::realmGet$courseDuration, ModelCourse::realmSet$courseDuration)
            .string("ongoingSubtopic", ModelCourse::realmGet$ongoingSubtopic, ModelCourse::realmSet$ongoingSubtopic);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelCourseColumnInfo extends ProxyColumnInfo {
        ModelCourseColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelCourse> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas the proxy Realm generates takes the realm, row and column info
     * from the current object context at this call; here proxyState is created along with the
     * object instead.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelCourse> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$uriKey() {
        return proxyState.getString(0);
    }

    /**
     * Realm's generated proxy throws a RealmException when the primary key of an object already
     * created is changed; this setter has no such check and just hands the value to proxyState.
     */
    @Override
    public void realmSet$uriKey(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$topicName() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$topicName(String value) {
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
    public String realmGet$tag() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$tag(String value) {
        proxyState.set(3, value);
    }

    @Override
    public Integer realmGet$languageId() {
        return proxyState.getInteger(4);
    }

    @Override
    public void realmSet$languageId(Integer value) {
        proxyState.set(4, value);
    }

    @Override
    public RealmList<ModelSubtopic> realmGet$modelSubtopics() {
        return proxyState.getList(ModelSubtopic.class, 5);
    }

    @Override
    public void realmSet$modelSubtopics(RealmList<ModelSubtopic> value) {
        proxyState.setList(ModelSubtopic.class, 5, value);
    }

    @Override
    public String realmGet$iconName() {
        return proxyState.getString(6);
    }

    @Override
    public void realmSet$iconName(String value) {
        proxyState.set(6, value);
    }

    @Override
    public boolean realmGet$visited() {
        return proxyState.isTrue(7);
    }

    @Override
    public void realmSet$visited(boolean value) {
        proxyState.set(7, value);
    }

    @Override
    public boolean realmGet$learning() {
        return proxyState.isTrue(8);
    }

    @Override
    public void realmSet$learning(boolean value) {
        proxyState.set(8, value);
    }

    @Override
    public Integer realmGet$courseDuration() {
        return proxyState.getInteger(9);
    }

    @Override
    public void realmSet$courseDuration(Integer value) {
        proxyState.set(9, value);
    }

    @Override
    public String realmGet$ongoingSubtopic() {
        return proxyState.getString(10);
    }

    @Override
    public void realmSet$ongoingSubtopic(String value) {
        proxyState.set(10, value);
    }

    public static long insert(Realm realm, ModelCourse object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelCourse object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
