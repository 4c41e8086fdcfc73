// Stands in for the proxy class Realm's annotation processor generates for ModelAppSettings:
// a managed ModelAppSettings, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.settings.ModelAppSettings;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_settings_ModelAppSettingsRealmProxy extends ModelAppSettings implements RealmObjectProxy {

    static final ModelProxySpec<ModelAppSettings> SPEC = new ModelProxySpec<>(ModelAppSettings.class, ModelAppSettings::new)
            .string("key", ModelAppSettings::realmGet$key, ModelAppSettings::realmSet$key).primaryKey()
            .string("value", ModelAppSettings::realmGet$value, ModelAppSettings::realmSet$value);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelAppSettingsColumnInfo extends ProxyColumnInfo {
        ModelAppSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelAppSettings> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy binds its proxy state to the Realm and
     * row here.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelAppSettings> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$key() {
        // Fixed position follows SPEC order; Realm's generated proxy uses column keys instead.
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$key(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$value() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$value(String value) {
        proxyState.set(1, value);
    }

    public static long insert(Realm realm, ModelAppSettings object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelAppSettings object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
