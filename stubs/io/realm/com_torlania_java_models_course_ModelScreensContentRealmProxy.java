// Stands in for the proxy class Realm's annotation processor generates for ModelScreensContent:
// a managed ModelScreensContent, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_ModelScreensContentRealmProxy extends ModelScreensContent implements RealmObjectProxy {

    static final ModelProxySpec<ModelScreensContent> SPEC = new ModelProxySpec<>(ModelScreensContent.class, ModelScreensContent::new)
            .string("uriKey", ModelScreensContent::realmGet$uriKey, ModelScreensContent::realmSet$uriKey)
            .list("infoContentData", () -> com_torlania_java_models_course_InfoContentDataRealmProxy.SPEC, ModelScreensContent::realmGet$infoContentData, ModelScreensContent::realmSet$infoContentData)
            .object("interactionContentData", () -> com_torlania_java_models_course_InteractionContentDataRealmProxy.SPEC, ModelScreensContent::realmGet$interactionContentData, ModelScreensContent::realmSet$interactionContentData);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelScreensContentColumnInfo extends ProxyColumnInfo {
        ModelScreensContentColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelScreensContent> proxyState = new ProxyState<>(this);

    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelScreensContent> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$uriKey() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$uriKey(String value) {
        proxyState.set(0, value);
    }

    @Override
    public RealmList<InfoContentData> realmGet$infoContentData() {
        return proxyState.getList(InfoContentData.class, 1);
    }

    @Override
    public void realmSet$infoContentData(RealmList<InfoContentData> value) {
        proxyState.setList(InfoContentData.class, 1, value);
    }

    @Override
    public InteractionContentData realmGet$interactionContentData() {
        return proxyState.getLink(InteractionContentData.class, 2);
    }

    @Override
    public void realmSet$interactionContentData(InteractionContentData value) {
        proxyState.setLink(2, value);
    }

    /**
     * columnInfo is accepted but not passed on here, while Realm's generated copyOrUpdate hands it
     * to the copy that writes each field.
     */
    public static ModelScreensContent copyOrUpdate(Realm realm, ModelScreensContentColumnInfo columnInfo, ModelScreensContent object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static ModelScreensContent createDetachedCopy(ModelScreensContent realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, ModelScreensContent object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelScreensContent object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
