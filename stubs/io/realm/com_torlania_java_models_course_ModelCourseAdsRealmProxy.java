// Stands in for the proxy class Realm's annotation processor generates for ModelCourseAds:
// a managed ModelCourseAds, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.ModelCourseAds;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;

import realminternal.RealmObjectProxy;

/**
 * Accessors use slot indexes 0 and 1 on proxyState, unlike Realm's generated proxy, which uses
 * column keys.
 */
public class com_torlania_java_models_course_ModelCourseAdsRealmProxy extends ModelCourseAds implements RealmObjectProxy {

    static final ModelProxySpec<ModelCourseAds> SPEC = new ModelProxySpec<>(ModelCourseAds.class, ModelCourseAds::new)
            .string("subtopicUriKey", ModelCourseAds::realmGet$subtopicUriKey, ModelCourseAds::realmSet$subtopicUriKey).primaryKey()
            .bool("showads", true, ModelCourseAds::realmGet$showads, ModelCourseAds::realmSet$showads);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelCourseAdsColumnInfo extends ProxyColumnInfo {
        ModelCourseAdsColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelCourseAds> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up column info and proxy state.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelCourseAds> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$subtopicUriKey() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$subtopicUriKey(String value) {
        proxyState.set(0, value);
    }

    @Override
    public Boolean realmGet$showads() {
        return proxyState.getBoolean(1);
    }

    @Override
    public void realmSet$showads(Boolean value) {
        proxyState.set(1, value);
    }

    public static long insert(Realm realm, ModelCourseAds object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelCourseAds object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
