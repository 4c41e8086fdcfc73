// Stands in for the proxy class Realm's annotation processor generates for QuestionData:
// a managed QuestionData, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.QuestionData;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_QuestionDataRealmProxy extends QuestionData implements RealmObjectProxy {

    static final ModelProxySpec<QuestionData> SPEC = new ModelProxySpec<>(QuestionData.class, QuestionData::new)
            .string("infoText", QuestionData::realmGet$infoText, QuestionData::realmSet$infoText)
            .string("questionType", QuestionData::realmGet$questionType, QuestionData::realmSet$questionType)
            .list("highlightData", () -> com_torlania_java_models_course_HighlightDataRealmProxy.SPEC, QuestionData::realmGet$highlightData, QuestionData::realmSet$highlightData)
            .string("url", QuestionData::realmGet$url, QuestionData::realmSet$url)
            .string("data", QuestionData::realmGet$data, QuestionData::realmSet$data);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class QuestionDataColumnInfo extends ProxyColumnInfo {
        QuestionDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<QuestionData> proxyState = new ProxyState<>(this);

    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<QuestionData> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$infoText() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$infoText(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$questionType() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$questionType(String value) {
        proxyState.set(1, value);
    }

    @Override
    public RealmList<HighlightData> realmGet$highlightData() {
        return proxyState.getList(HighlightData.class, 2);
    }

    @Override
    public void realmSet$highlightData(RealmList<HighlightData> value) {
        proxyState.setList(HighlightData.class, 2, value);
    }

    @Override
    public String realmGet$url() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$url(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$data() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$data(String value) {
        proxyState.set(4, value);
    }

    /**
     * columnInfo is accepted but never passed on, while Realm's generated copyOrUpdate hands it to
     * the copy that writes each field.
     */
    public static QuestionData copyOrUpdate(Realm realm, QuestionDataColumnInfo columnInfo, QuestionData object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static QuestionData createDetachedCopy(QuestionData realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, QuestionData object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, QuestionData object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
