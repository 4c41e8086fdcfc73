// Stands in for the proxy class Realm's annotation processor generates for ListHighlightData:
// a managed ListHighlightData, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.ListHighlightData;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

/**
 * Accessors use fixed slot indexes 0 to 3 on proxyState, unlike Realm's generated proxy, which
 * uses column keys from its column info.
 */
public class com_torlania_java_models_course_ListHighlightDataRealmProxy extends ListHighlightData implements RealmObjectProxy {

    static final ModelProxySpec<ListHighlightData> SPEC = new ModelProxySpec<>(ListHighlightData.class, ListHighlightData::new)
            .string("data", ListHighlightData::realmGet$data, ListHighlightData::realmSet$data)
            .list("highlightData", () -> com_torlania_java_models_course_HighlightDataRealmProxy.SPEC, ListHighlightData::realmGet$highlightData, ListHighlightData::realmSet$highlightData)
            .string("audio", ListHighlightData::realmGet$audio, ListHighlightData::realmSet$audio)
            .string("filePath", ListHighlightData::realmGet$filePath, ListHighlightData::realmSet$filePath);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ListHighlightDataColumnInfo extends ProxyColumnInfo {
        ListHighlightDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ListHighlightData> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up the column info and proxy state from the
     * realm context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ListHighlightData> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$data() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$data(String value) {
        proxyState.set(0, value);
    }

    @Override
    public RealmList<HighlightData> realmGet$highlightData() {
        return proxyState.getList(HighlightData.class, 1);
    }

    @Override
    public void realmSet$highlightData(RealmList<HighlightData> value) {
        proxyState.setList(HighlightData.class, 1, value);
    }

    @Override
    public String realmGet$audio() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$audio(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$filePath() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$filePath(String value) {
        proxyState.set(3, value);
    }

    /**
     * columnInfo goes unused here, unlike Realm's version, which copies through its column keys.
     */
    public static ListHighlightData copyOrUpdate(Realm realm, ListHighlightDataColumnInfo columnInfo, ListHighlightData object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static ListHighlightData createDetachedCopy(ListHighlightData realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, ListHighlightData object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ListHighlightData object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
