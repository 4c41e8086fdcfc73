// Stands in for the proxy class Realm's annotation processor generates for ModelProgram:
// a managed ModelProgram, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

public class com_torlania_java_models_course_programs_ModelProgramRealmProxy extends ModelProgram implements RealmObjectProxy {

    static final ModelProxySpec<ModelProgram> SPEC = new ModelProxySpec<>(ModelProgram.class, ModelProgram::new)
            .integer("id", true, ModelProgram::realmGet$id, ModelProgram::realmSet$id).primaryKey()
            .integer("language_id", false, ModelProgram::realmGet$language_id, ModelProgram::realmSet$language_id)
            .string("category", ModelProgram::realmGet$category, ModelProgram::realmSet$category)
            .string("name", ModelProgram::realmGet$name, ModelProgram::realmSet$name)
            .string("description", ModelProgram::realmGet$description, ModelProgram::realmSet$description)
            .string("program", ModelProgram::realmGet$program, ModelProgram::realmSet$program)
            .string("output", ModelProgram::realmGet$output, ModelProgram::realmSet$output)
            .string("input", ModelProgram::realmGet$input, ModelProgram::realmSet$input)
            .bool("runnable", false, ModelProgram::realmGet$runnable, ModelProgram::realmSet$runnable)
            .string("iconName", ModelProgram::realmGet$iconName, ModelProgram::realmSet$iconName);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class ModelProgramColumnInfo extends ProxyColumnInfo {
        ModelProgramColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<ModelProgram> proxyState = new ProxyState<>(this);

    /**
     * Empty in this stub, whereas Realm's generated proxy uses this call to bind its proxy state
     * to the Realm, row and column info of the current object context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<ModelProgram> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public Integer realmGet$id() {
        // Reads by a fixed position that must match the field order in SPEC, whereas Realm's
        // generated proxy reads through column keys held in its column info.
        return proxyState.getInteger(0);
    }

    @Override
    public void realmSet$id(Integer value) {
        proxyState.set(0, value);
    }

    @Override
    public int realmGet$language_id() {
        return proxyState.getInt(1);
    }

    @Override
    public void realmSet$language_id(int value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$category() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$category(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$name() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$description() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$description(String value) {
        proxyState.set(4, value);
    }

    @Override
    public String realmGet$program() {
        return proxyState.getString(5);
    }

    @Override
    public void realmSet$program(String value) {
        proxyState.set(5, value);
    }

    @Override
    public String realmGet$output() {
        return proxyState.getString(6);
    }

    @Override
    public void realmSet$output(String value) {
        proxyState.set(6, value);
    }

    @Override
    public String realmGet$input() {
        return proxyState.getString(7);
    }

    @Override
    public void realmSet$input(String value) {
        proxyState.set(7, value);
    }

    @Override
    public boolean realmGet$runnable() {
        return proxyState.isTrue(8);
    }

    @Override
    public void realmSet$runnable(boolean value) {
        proxyState.set(8, value);
    }

    @Override
    public String realmGet$iconName() {
        return proxyState.getString(9);
    }

    @Override
    public void realmSet$iconName(String value) {
        proxyState.set(9, value);
    }

    public static ModelProgram copyOrUpdate(Realm realm, ModelProgramColumnInfo columnInfo, ModelProgram object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The columnInfo argument is ignored here, whereas Realm's generated copyOrUpdate uses it
        // to look up an existing row by primary key.
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static long insert(Realm realm, ModelProgram object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, ModelProgram object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        SPEC.insertOrUpdate(realm, objects, cache);
    }
}
