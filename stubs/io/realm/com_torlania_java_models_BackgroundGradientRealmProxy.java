// Stands in for the proxy class Realm's annotation processor generates for BackgroundGradient:
// a managed BackgroundGradient, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.BackgroundGradient;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

/**
 * Accessors use fixed slot indexes on proxyState, unlike Realm's generated proxy, which uses
 * column keys from its column info.
 */
public class com_torlania_java_models_BackgroundGradientRealmProxy extends BackgroundGradient implements RealmObjectProxy {

    static final ModelProxySpec<BackgroundGradient> SPEC = new ModelProxySpec<>(BackgroundGradient.class, BackgroundGradient::new)
            .string("topcolor", BackgroundGradient::realmGet$topcolor, BackgroundGradient::realmSet$topcolor)
            .string("bottomcolor", BackgroundGradient::realmGet$bottomcolor, BackgroundGradient::realmSet$bottomcolor);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class BackgroundGradientColumnInfo extends ProxyColumnInfo {
        BackgroundGradientColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<BackgroundGradient> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up the column info and proxy state from the
     * realm context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<BackgroundGradient> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$topcolor() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$topcolor(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$bottomcolor() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$bottomcolor(String value) {
        proxyState.set(1, value);
    }

    /**
     * columnInfo goes unused here, unlike Realm's version, which copies through its column keys.
     */
    public static BackgroundGradient copyOrUpdate(Realm realm, BackgroundGradientColumnInfo columnInfo, BackgroundGradient object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static BackgroundGradient createDetachedCopy(BackgroundGradient realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, BackgroundGradient object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, BackgroundGradient object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
