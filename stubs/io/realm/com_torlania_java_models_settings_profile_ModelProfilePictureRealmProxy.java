// Stands in for the proxy class Realm's annotation processor generates for ModelProfilePicture:
// a managed ModelProfilePicture, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.settings.profile.ModelProfilePicture;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy extends ModelProfilePicture implements RealmObjectProxy {

    static final ModelProxySpec<ModelProfilePicture> SPEC = new ModelProxySpec<>(ModelProfilePicture.class, ModelProfilePicture::new)
            .integer("id", true, ModelProfilePicture::realmGet$id, ModelProfilePicture::realmSet$id).primaryKey()
            .integer("type", false, ModelProfilePicture::realmGet$type, ModelProfilePicture::realmSet$type)
            .integer("imageId", false, ModelProfilePicture::realmGet$imageId, ModelProfilePicture::realmSet$imageId)
            .string("path", ModelProfilePicture::realmGet$path, ModelProfilePicture::realmSet$path)
            .string("avatar", ModelProfilePicture::realmGet$avatar, ModelProfilePicture::realmSet$avatar)
            .bool("isSelected", false, ModelProfilePicture::realmGet$isSelected, ModelProfilePicture::realmSet$isSelected);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelProfilePictureColumnInfo extends ProxyColumnInfo {
        ModelProfilePictureColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelProfilePicture> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy binds its proxy state to the Realm, row
     * and column info here.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelProfilePicture> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public Integer realmGet$id() {
        // Fixed positions follow the field order in SPEC, whereas Realm's generated proxy reads
        // through column keys from its column info.
        return proxyState.getInteger(0);
    }

    @Override
    public void realmSet$id(Integer value) {
        proxyState.set(0, value);
    }

    @Override
    public int realmGet$type() {
        return proxyState.getInt(1);
    }

    @Override
    public void realmSet$type(int value) {
        proxyState.set(1, value);
    }

    @Override
    public int realmGet$imageId() {
        return proxyState.getInt(2);
    }

    @Override
    public void realmSet$imageId(int value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$path() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$path(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$avatar() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$avatar(String value) {
        proxyState.set(4, value);
    }

    @Override
    public boolean realmGet$isSelected() {
        return proxyState.isTrue(5);
    }

    @Override
    public void realmSet$isSelected(boolean value) {
        proxyState.set(5, value);
    }

    public static long insert(Realm realm, ModelProfilePicture object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelProfilePicture object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
