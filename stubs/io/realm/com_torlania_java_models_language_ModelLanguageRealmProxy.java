// Stands in for the proxy class Realm's annotation processor generates for ModelLanguage:
// a managed ModelLanguage, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_language_ModelLanguageRealmProxy extends ModelLanguage implements RealmObjectProxy {

    static final ModelProxySpec<ModelLanguage> SPEC = new ModelProxySpec<>(ModelLanguage.class, ModelLanguage::new)
            .integer("index", false, ModelLanguage::realmGet$index, ModelLanguage::realmSet$index)
            .string("name", ModelLanguage::realmGet$name, ModelLanguage::realmSet$name)
            .integer("languageId", false, ModelLanguage::realmGet$languageId, ModelLanguage::realmSet$languageId).primaryKey()
            .string("icon", ModelLanguage::realmGet$icon, ModelLanguage::realmSet$icon)
            .string("reference", ModelLanguage::realmGet$reference, ModelLanguage::realmSet$reference)
            .bool("compiler", false, ModelLanguage::realmGet$compiler, ModelLanguage::realmSet$compiler)
            .bool("program", false, ModelLanguage::realmGet$program, ModelLanguage::realmSet$program)
            .bool("course", false, ModelLanguage::realmGet$course, ModelLanguage::realmSet$course)
            .string("tag", ModelLanguage::realmGet$tag, ModelLanguage::realmSet$tag)
            .bool("learning", false, ModelLanguage::realmGet$learning, ModelLanguage::realmSet$learning)
            .bool("pursuing", false, ModelLanguage::realmGet$pursuing, ModelLanguage::realmSet$pursuing)
            .bool("downloaded", false, ModelLanguage::realmGet$downloaded, ModelLanguage::realmSet$downloaded)
            .object("backgroundGradient", () -> com_torlania_java_models_BackgroundGradientRealmProxy.SPEC, ModelLanguage::realmGet$backgroundGradient, ModelLanguage::realmSet$backgroundGradient)
            .integer("progress", false, ModelLanguage::realmGet$progress, ModelLanguage::realmSet$progress)
            .string("ongoingSubtopic", ModelLanguage::realmGet$ongoingSubtopic, ModelLanguage::realmSet$ongoingSubtopic);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelLanguageColumnInfo extends ProxyColumnInfo {
        ModelLanguageColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelLanguage> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy uses this call to bind its proxy state
     * to the Realm, row and column info of the current object context, before any getter or setter
     * is used.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelLanguage> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$index() {
        return proxyState.getInt(0);
    }

    @Override
    public void realmSet$index(int value) {
        proxyState.set(0, value);
    }

    @Override
    public String realmGet$name() {
        return proxyState.getString(1);
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set(1, value);
    }

    @Override
    public int realmGet$languageId() {
        // Position 2 is languageId because that is its place in SPEC, whereas Realm's generated
        // proxy finds each column through a key from its column info, so SPEC order and these
        // positions must change together here.
        return proxyState.getInt(2);
    }

    @Override
    public void realmSet$languageId(int value) {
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
    public String realmGet$reference() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$reference(String value) {
        proxyState.set(4, value);
    }

    @Override
    public boolean realmGet$compiler() {
        return proxyState.isTrue(5);
    }

    @Override
    public void realmSet$compiler(boolean value) {
        proxyState.set(5, value);
    }

    @Override
    public boolean realmGet$program() {
        return proxyState.isTrue(6);
    }

    @Override
    public void realmSet$program(boolean value) {
        proxyState.set(6, value);
    }

    @Override
    public boolean realmGet$course() {
        return proxyState.isTrue(7);
    }

    @Override
    public void realmSet$course(boolean value) {
        proxyState.set(7, value);
    }

    @Override
    public String realmGet$tag() {
        return proxyState.getString(8);
    }

    @Override
    public void realmSet$tag(String value) {
        proxyState.set(8, value);
    }

    @Override
    public boolean realmGet$learning() {
        return proxyState.isTrue(9);
    }

    @Override
    public void realmSet$learning(boolean value) {
        proxyState.set(9, value);
    }

    @Override
    public boolean realmGet$pursuing() {
        return proxyState.isTrue(10);
    }

    @Override
    public void realmSet$pursuing(boolean value) {
        proxyState.set(10, value);
    }

    @Override
    public boolean realmGet$downloaded() {
        return proxyState.isTrue(11);
    }

    @Override
    public void realmSet$downloaded(boolean value) {
        proxyState.set(11, value);
    }

    @Override
    public BackgroundGradient realmGet$backgroundGradient() {
        return proxyState.getLink(BackgroundGradient.class, 12);
    }

    @Override
    public void realmSet$backgroundGradient(BackgroundGradient value) {
        proxyState.setLink(12, value);
    }

    @Override
    public int realmGet$progress() {
        return proxyState.getInt(13);
    }

    @Override
    public void realmSet$progress(int value) {
        proxyState.set(13, value);
    }

    @Override
    public String realmGet$ongoingSubtopic() {
        return proxyState.getString(14);
    }

    @Override
    public void realmSet$ongoingSubtopic(String value) {
        proxyState.set(14, value);
    }

    public static ModelLanguage copyOrUpdate(Realm realm, ModelLanguageColumnInfo columnInfo, ModelLanguage object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The columnInfo argument is ignored here, whereas Realm's generated copyOrUpdate uses it
        // to look up an existing row by the languageId primary key.
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static long insert(Realm realm, ModelLanguage object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelLanguage object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
