// Stands in for the proxy class Realm's annotation processor generates for ModelSettings:
// a managed ModelSettings, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.settings.ModelSettings;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_settings_ModelSettingsRealmProxy extends ModelSettings implements RealmObjectProxy {

    static final ModelProxySpec<ModelSettings> SPEC = new ModelProxySpec<>(ModelSettings.class, ModelSettings::new)
            .integer("id", true, ModelSettings::realmGet$id, ModelSettings::realmSet$id).primaryKey()
            .string("languageCode", ModelSettings::realmGet$languageCode, ModelSettings::realmSet$languageCode)
            .string("key", ModelSettings::realmGet$key, ModelSettings::realmSet$key)
            .string("value", ModelSettings::realmGet$value, ModelSettings::realmSet$value)
            .integer("type", false, ModelSettings::realmGet$type, ModelSettings::realmSet$type);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelSettingsColumnInfo extends ProxyColumnInfo {
        ModelSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelSettings> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy binds its proxy state to the Realm, row
     * and column info here.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelSettings> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public Integer realmGet$id() {
        // Fixed positions follow SPEC order, whereas Realm's generated proxy reads through column
        // keys.
        return proxyState.getInteger(0);
    }

    @Override
    public void realmSet$id(Integer value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$languageCode() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$languageCode(String value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$key() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$key(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$value() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$value(String value) {
        proxyState.set(3, value);
    }

    @Override
    public int realmGet$type() {
        return proxyState.getInt(4);
    }

    @Override
    public void realmSet$type(int value) {
        proxyState.set(4, value);
    }

    public static long insert(Realm realm, ModelSettings object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelSettings object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
