// Stands in for the proxy class Realm's annotation processor generates for ModelLanguageDescriptions:
// a managed ModelLanguageDescriptions, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy extends ModelLanguageDescriptions implements RealmObjectProxy {

    static final ModelProxySpec<ModelLanguageDescriptions> SPEC = new ModelProxySpec<>(ModelLanguageDescriptions.class, ModelLanguageDescriptions::new)
            .list("description", () -> com_torlania_java_models_course_description_ModelDescriptionRealmProxy.SPEC, ModelLanguageDescriptions::realmGet$description, ModelLanguageDescriptions::realmSet$description)
            .integer("languageId", true, ModelLanguageDescriptions::realmGet$languageId, ModelLanguageDescriptions::realmSet$languageId).primaryKey()
            .string("languageName", ModelLanguageDescriptions::realmGet$languageName, ModelLanguageDescriptions::realmSet$languageName)
            .string("icon", ModelLanguageDescriptions::realmGet$icon, ModelLanguageDescriptions::realmSet$icon)
            .string("topcolor", ModelLanguageDescriptions::realmGet$topcolor, ModelLanguageDescriptions::realmSet$topcolor)
            .string("bottomcolor", ModelLanguageDescriptions::realmGet$bottomcolor, ModelLanguageDescriptions::realmSet$bottomcolor);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelLanguageDescriptionsColumnInfo extends ProxyColumnInfo {
        ModelLanguageDescriptionsColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelLanguageDescriptions> proxyState = new ProxyState<>(this);

    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelLanguageDescriptions> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public RealmList<ModelDescription> realmGet$description() {
        return proxyState.getList(ModelDescription.class, 0);
    }

    @Override
    public void realmSet$description(RealmList<ModelDescription> value) {
        proxyState.setList(ModelDescription.class, 0, value);
    }

    @Override
    public Integer realmGet$languageId() {
        return proxyState.getInteger(1);
    }

    /**
     * Realm's generated proxy throws a RealmException when a created object's primary key is
     * changed; this setter sets languageId through proxyState without that check.
     */
    @Override
    public void realmSet$languageId(Integer value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$languageName() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$languageName(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$icon() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$icon(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$topcolor() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$topcolor(String value) {
        proxyState.set(4, value);
    }

    @Override
    public String realmGet$bottomcolor() {
        return proxyState.getString(5);
    }

    @Override
    public void realmSet$bottomcolor(String value) {
        proxyState.set(5, value);
    }

    public static long insert(Realm realm, ModelLanguageDescriptions object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelLanguageDescriptions object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
