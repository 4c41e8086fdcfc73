// Stands in for the proxy class Realm's annotation processor generates for ModelPreferences:
// a managed ModelPreferences, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.signup.ModelPreferences;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_signup_ModelPreferencesRealmProxy extends ModelPreferences implements RealmObjectProxy {

    static final ModelProxySpec<ModelPreferences> SPEC = new ModelProxySpec<>(ModelPreferences.class, ModelPreferences::new)
            .string("key", ModelPreferences::realmGet$key, ModelPreferences::realmSet$key).primaryKey()
            .string("stringVal", ModelPreferences::realmGet$stringVal, ModelPreferences::realmSet$stringVal)
            .bool("booleanVal", false, ModelPreferences::realmGet$booleanVal, ModelPreferences::realmSet$booleanVal)
            .integer("intVal", false, ModelPreferences::realmGet$intVal, ModelPreferences::realmSet$intVal)
            .doubleValue("doubleVal", ModelPreferences::realmGet$doubleVal, ModelPreferences::realmSet$doubleVal);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelPreferencesColumnInfo extends ProxyColumnInfo {
        ModelPreferencesColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelPreferences> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy binds its proxy state to the Realm, row
     * and column info here.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelPreferences> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$key() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$key(String value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$stringVal() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$stringVal(String value) {
        proxyState.set(1, value);
    }

    @Override
    public boolean realmGet$booleanVal() {
        return proxyState.isTrue(2);
    }

    @Override
    public void realmSet$booleanVal(boolean value) {
        proxyState.set(2, value);
    }

    @Override
    public int realmGet$intVal() {
        return proxyState.getInt(3);
    }

    @Override
    public void realmSet$intVal(int value) {
        proxyState.set(3, value);
    }

    @Override
    public double realmGet$doubleVal() {
        return proxyState.getDouble(4);
    }

    @Override
    public void realmSet$doubleVal(double value) {
        proxyState.set(4, value);
    }

    public static ModelPreferences copyOrUpdate(Realm realm, ModelPreferencesColumnInfo columnInfo, ModelPreferences object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The columnInfo argument is ignored here, whereas Realm's generated copyOrUpdate uses it
        // to look up an existing row by the key primary key.
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static long insert(Realm realm, ModelPreferences object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelPreferences object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
