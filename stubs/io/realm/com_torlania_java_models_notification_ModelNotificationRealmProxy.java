// Stands in for the proxy class Realm's annotation processor generates for ModelNotification:
// a managed ModelNotification, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.notification.ModelNotification;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_notification_ModelNotificationRealmProxy extends ModelNotification implements RealmObjectProxy {

    static final ModelProxySpec<ModelNotification> SPEC = new ModelProxySpec<>(ModelNotification.class, ModelNotification::new)
            .integer("key", false, ModelNotification::realmGet$key, ModelNotification::realmSet$key).primaryKey()
            .longValue("showTime", ModelNotification::realmGet$showTime, ModelNotification::realmSet$showTime)
            .string("message", ModelNotification::realmGet$message, ModelNotification::realmSet$message);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelNotificationColumnInfo extends ProxyColumnInfo {
        ModelNotificationColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelNotification> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy binds its proxy state to the Realm, row
     * and column info here.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelNotification> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$key() {
        return proxyState.getInt(0);
    }

    @Override
    public void realmSet$key(int value) {
        proxyState.set(0, value);
    }

    @Override
    public long realmGet$showTime() {
        return proxyState.getLong(1);
    }

    @Override
    public void realmSet$showTime(long value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$message() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$message(String value) {
        proxyState.set(2, value);
    }

    public static ModelNotification copyOrUpdate(Realm realm, ModelNotificationColumnInfo columnInfo, ModelNotification object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The columnInfo argument is ignored here, whereas Realm's generated copyOrUpdate uses it
        // to find a row by primary key.
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static long insert(Realm realm, ModelNotification object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelNotification object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
