// Stands in for the proxy class Realm's annotation processor generates for ModelProgress:
// a managed ModelProgress, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.ModelProgress;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

/**
 * Accessors use fixed slot indexes on proxyState, unlike Realm's generated proxy, which reads its
 * row through column keys from its column info.
 */
public class com_torlania_java_models_ModelProgressRealmProxy extends ModelProgress implements RealmObjectProxy {

    static final ModelProxySpec<ModelProgress> SPEC = new ModelProxySpec<>(ModelProgress.class, ModelProgress::new)
            .integer("languageId", false, ModelProgress::realmGet$languageId, ModelProgress::realmSet$languageId).primaryKey()
            .string("courseUri", ModelProgress::realmGet$courseUri, ModelProgress::realmSet$courseUri)
            .string("subtopicUri", ModelProgress::realmGet$subtopicUri, ModelProgress::realmSet$subtopicUri)
            .string("contentUri", ModelProgress::realmGet$contentUri, ModelProgress::realmSet$contentUri);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelProgressColumnInfo extends ProxyColumnInfo {
        ModelProgressColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelProgress> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up the column info and proxy state from the
     * realm context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelProgress> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$languageId() {
        return proxyState.getInt(0);
    }

    @Override
    public void realmSet$languageId(int value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$courseUri() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$courseUri(String value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$subtopicUri() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$subtopicUri(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$contentUri() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$contentUri(String value) {
        proxyState.set(3, value);
    }

    /**
     * columnInfo goes unused here, unlike Realm's version, which uses its column keys for the copy
     * and the primary key lookup.
     */
    public static ModelProgress copyOrUpdate(Realm realm, ModelProgressColumnInfo columnInfo, ModelProgress object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static long insert(Realm realm, ModelProgress object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelProgress object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
