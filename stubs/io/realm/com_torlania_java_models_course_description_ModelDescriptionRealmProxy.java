// Stands in for the proxy class Realm's annotation processor generates for ModelDescription:
// a managed ModelDescription, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.description.ModelDescription;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_description_ModelDescriptionRealmProxy extends ModelDescription implements RealmObjectProxy {

    static final ModelProxySpec<ModelDescription> SPEC = new ModelProxySpec<>(ModelDescription.class, ModelDescription::new)
            .stringList("description", ModelDescription::realmGet$description, ModelDescription::realmSet$description)
            .string("title", ModelDescription::realmGet$title, ModelDescription::realmSet$title);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelDescriptionColumnInfo extends ProxyColumnInfo {
        ModelDescriptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelDescription> proxyState = new ProxyState<>(this);

    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelDescription> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public RealmList<String> realmGet$description() {
        return proxyState.getList(String.class, 0);
    }

    @Override
    public void realmSet$description(RealmList<String> value) {
        proxyState.setList(String.class, 0, value);
    }

    @Override
    public String realmGet$title() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$title(String value) {
        proxyState.set(1, value);
    }

    /**
     * columnInfo goes unused here, whereas Realm's generated copyOrUpdate passes it to the copy.
     */
    public static ModelDescription copyOrUpdate(Realm realm, ModelDescriptionColumnInfo columnInfo, ModelDescription object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static ModelDescription createDetachedCopy(ModelDescription realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, ModelDescription object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelDescription object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
