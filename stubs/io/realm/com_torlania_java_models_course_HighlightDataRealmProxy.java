// Stands in for the proxy class Realm's annotation processor generates for HighlightData:
// a managed HighlightData, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.HighlightData;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

/**
 * Accessors use fixed slot indexes 0 to 4 on proxyState, unlike Realm's generated proxy, which
 * uses column keys from its column info.
 */
public class com_torlania_java_models_course_HighlightDataRealmProxy extends HighlightData implements RealmObjectProxy {

    static final ModelProxySpec<HighlightData> SPEC = new ModelProxySpec<>(HighlightData.class, HighlightData::new)
            .string("keyTitle", HighlightData::realmGet$keyTitle, HighlightData::realmSet$keyTitle)
            .string("highlightType", HighlightData::realmGet$highlightType, HighlightData::realmSet$highlightType)
            .string("image", HighlightData::realmGet$image, HighlightData::realmSet$image)
            .string("data", HighlightData::realmGet$data, HighlightData::realmSet$data)
            .string("url", HighlightData::realmGet$url, HighlightData::realmSet$url);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class HighlightDataColumnInfo extends ProxyColumnInfo {
        HighlightDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<HighlightData> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up the column info and proxy state from the
     * realm context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<HighlightData> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$keyTitle() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$keyTitle(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$highlightType() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$highlightType(String value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$image() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$image(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$data() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$data(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$url() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$url(String value) {
        proxyState.set(4, value);
    }

    /**
     * columnInfo goes unused here, unlike Realm's version, which copies through its column keys.
     */
    public static HighlightData copyOrUpdate(Realm realm, HighlightDataColumnInfo columnInfo, HighlightData object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static HighlightData createDetachedCopy(HighlightData realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, HighlightData object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, HighlightData object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
