/*
 * Routes persistence work for 21 model classes to the proxy class behind each one, so callers can
 * handle any model type through one object. Each public method first recovers the model class,
 * unwrapping a proxy to its superclass where the argument may be managed, then walks a chain of
 * equals tests. Some branches do the row work inline with Table, OsObjectBuilder and OsList;
 * others call static methods on the matching proxy; an unlisted class ends in
 * getMissingProxyClassException. The methods share two things: the thread-local
 * BaseRealm.objectContext, which must be filled before a proxy constructor runs and cleared after
 * it, and caller-owned caches that map each source object to one row or one copy across nested
 * calls.
 */
package io.realm;

import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelCourseAds;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.QuestionData;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.models.settings.ModelAppSettings;
import com.torlania.java.models.settings.ModelSettings;
import com.torlania.java.models.settings.profile.ModelProfilePicture;
import com.torlania.java.models.signup.ModelPreferences;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import realmcore.HighlightDataRealmProxyInterface;
import realmcore.InfoContentDataRealmProxyInterface;
import realmcore.ListHighlightDataRealmProxyInterface;
import realmcore.ModelAppSettingsRealmProxyInterface;
import realmcore.ModelCourseAdsRealmProxyInterface;
import realmcore.ModelCourseRealmProxyInterface;
import realmcore.ModelDescriptionRealmProxyInterface;
import realmcore.ModelLanguageDescriptionsRealmProxyInterface;
import realmcore.ModelLanguageRealmProxyInterface;
import realmcore.ModelNotificationRealmProxyInterface;
import realmcore.ModelPreferencesRealmProxyInterface;
import realmcore.ModelProfilePictureRealmProxyInterface;
import realmcore.ModelProgramRealmProxyInterface;
import realmcore.ModelProgressRealmProxyInterface;
import realmcore.ModelQuizRealmProxyInterface;
import realmcore.ModelSettingsRealmProxyInterface;
import realmcore.OsListSupport;
import realmcore.QuestionDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import realmcore.RealmSchema;
import realminternal.ColumnInfo;
import realminternal.RealmObjectProxy;
import realminternal.RealmProxyMediator;
import realminternal.Row;

/**
 * Marks this mediator as a Realm module. The class serves exactly the classes placed in
 * modelClasses, and every dispatch chain below tests those same 21 classes one by one. Supporting
 * another model therefore needs an entry in the set, an entry in the schema map and a branch in
 * each chain. Without the branch, a class in the set would reach getMissingProxyClassException in
 * any method whose chain lacks it.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator serves. The static block fills it once when the
     * class loads, and getModelClasses hands out this same instance. Because the other methods
     * dispatch by equals on a class, only classes in this set, or proxies whose superclass is one
     * of them, get past the final else of each chain.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // The capacity of 21 matches the 21 add calls below. HashSet rounds the request up to a
        // table of 32 slots with a resize threshold of 24, so filling the set never triggers a
        // rehash. The order of the add calls has no effect, since a HashSet does not keep
        // insertion order.
        HashSet<Class<? extends RealmModel>> set = new HashSet<>(21);
        set.add(ModelSettings.class);
        set.add(ModelProfilePicture.class);
        set.add(ModelAppSettings.class);
        set.add(ModelCourse.class);
        set.add(HighlightData.class);
        set.add(ModelCourseAds.class);
        set.add(ModelQuiz.class);
        set.add(ListHighlightData.class);
        set.add(InfoContentData.class);
        set.add(ModelProgram.class);
        set.add(ModelDescription.class);
        set.add(ModelLanguageDescriptions.class);
        set.add(ModelSubtopic.class);
        set.add(ModelScreensContent.class);
        set.add(QuestionData.class);
        set.add(InteractionContentData.class);
        set.add(ModelNotification.class);
        set.add(ModelPreferences.class);
        set.add(ModelLanguage.class);
        set.add(ModelProgress.class);
        set.add(BackgroundGradient.class);
        // Wrapped as unmodifiable because the same instance is returned to every caller of
        // getModelClasses. An add or remove on it throws UnsupportedOperationException instead of
        // quietly changing the class list for the whole process. The wrapper reads through to the
        // private HashSet, which no code outside this block can reach.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Copies obj into realm and returns the managed counterpart, or returns obj unchanged when it
     * already belongs to this realm file on the same thread. For ModelSettings,
     * ModelProfilePicture, ModelAppSettings, ModelCourse, ModelCourseAds, ModelQuiz and
     * ModelLanguageDescriptions the row is built right here with OsObjectBuilder; every other
     * class goes to its proxy's static copyOrUpdate. cache maps each source object to the proxy
     * already made for it during this operation, so an object reached twice yields one row. With
     * update true, a row that already carries the same lookup value is overwritten instead of a
     * new one being created.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // ModelSettings branch. Its steps set the pattern that the following inline branches
        // repeat with their own columns: reject objects from another thread, return objects
        // already in this file, check cache, look up an existing row when update is set, then
        // either rewrite that row or create a new one, and finally return the managed proxy.
        if (clazz.equals(ModelSettings.class)) {
            RealmSchema schema = realm.schema;
            // checkIndices is called before every read of schema.columnIndices in this file; here
            // it precedes the ColumnInfo lookup on the next line, and the create path below calls
            // it again before its second lookup.
            schema.checkIndices();
            // The cast to the proxy's own ModelSettingsColumnInfo gives typed access to the column
            // keys e through j used by the builder calls below. If columnIndices held a ColumnInfo
            // of a different type for ModelSettings, this cast would throw ClassCastException
            // before any row is touched.
            com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo columnInfo = (com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo) schema.columnIndices.getColumnInfo(ModelSettings.class);
            // Assigning through ModelSettings compiles only because ModelSettings implements the
            // proxy interface, so the realmGet$ accessors below work the same whether obj is a
            // plain ModelSettings or a managed proxy.
            ModelSettingsRealmProxyInterface object = (ModelSettings) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelSettingsRealmProxy.expectedObjectSchemaInfo;
            // Only a proxy can already be managed. A plain ModelSettings skips this block and goes
            // straight to the cache lookup; a proxy whose proxy state has no realm also falls
            // through and is copied like a plain object.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    // Thread ids are compared before file paths. A managed object owned by a Realm
                    // instance on another thread is rejected with IllegalArgumentException, even
                    // when both instances open the very same file, so a caller must first bring
                    // the object to this thread.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same canonical path on the same thread means the object already lives in
                    // this realm file, so nothing is copied and the proxy itself is returned,
                    // ignoring update and cache. A proxy from a different file falls through and
                    // its values are copied into this realm like any unmanaged object.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            // Thread-local context that the proxy constructors read. Each new ...RealmProxy()
            // below is preceded by filling its realm, row, columnInfo, acceptDefaultValue and
            // excludedFields, and followed by clear(), so a constructor never sees a row meant for
            // another proxy.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A hit means this exact source object was already copied earlier in the same
            // operation, for example because it sits in two lists of one parent. The proxy made
            // then is reused, and no second row is written for it.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelSettings) cachedRealmObject;
            } else {
                com_torlania_java_models_settings_ModelSettingsRealmProxy realmObject = null;
                // Update mode needs the existing row first. The id is searched in the column keyed
                // by columnInfo.f with findFirstLong; a result of -1 means no row holds that id,
                // any other value is the key of the first match.
                if (update) {
                    Table table = realm.schema.getTable(ModelSettings.class);
                    long rowKey = table.findFirstLong(columnInfo.f, object.realmGet$id());
                    // A miss turns the request into an insert: clearing update sends control to
                    // the create path below. For example, update true with id 42 absent from the
                    // table ends with a new row holding id 42 rather than an error.
                    if (rowKey == -1L) {
                        update = false;
                    } else {
                        // The proxy for the found row is built inside try so that finally clears
                        // objectContext even if the constructor throws. Without that, the context
                        // would stay filled with this row and the next proxy constructed on this
                        // thread could bind to it.
                        try {
                            UncheckedRow row = table.getUncheckedRow(rowKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludedFields = excludeFields;
                            // The proxy is created while the context points at the found row, then
                            // entered in cache under the source object before the row is
                            // rewritten, so later lookups in this operation return this proxy.
                            realmObject = new com_torlania_java_models_settings_ModelSettingsRealmProxy();
                            ((Map) cache).put(object, realmObject);
                        } finally {
                            // Cleared in finally, so objectContext is empty again whether
                            // construction succeeded or threw, matching the state every other path
                            // in this file leaves behind.
                            objectContext.clear();
                        }
                    }
                }
                // Update writes all five ModelSettings columns, id included, from the source
                // object through one builder. OsObjectBuilder receives the value in columnInfo.e
                // and the caller's flags, then updateExistingTopLevelObject applies the values to
                // the stored row.
                if (update) {
                    Table table = realm.schema.getTable(ModelSettings.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addInteger(columnInfo.f, object.realmGet$id());
                    builder.addString(columnInfo.g, object.realmGet$languageCode());
                    builder.addString(columnInfo.h, object.realmGet$key());
                    builder.addString(columnInfo.i, object.realmGet$value());
                    builder.addInteger(columnInfo.j, object.realmGet$type());
                    // All five values are applied together by this single call, after every add
                    // has been collected.
                    builder.updateExistingTopLevelObject();
                    // The caller gets back the proxy made for the found row, not its own unmanaged
                    // instance, so later reads and writes go to the stored object.
                    object = realmObject;
                } else {
                    // Create path: the cache is consulted once more on the same source object, and
                    // a row is built only when this lookup also returns null.
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (ModelSettings) cachedObject;
                    } else {
                        // The builder gathers the same five values as the update path: id and type
                        // through addInteger, languageCode, key and value through addString.
                        Table table = realm.schema.getTable(ModelSettings.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.addInteger(columnInfo.f, object.realmGet$id());
                        builder.addString(columnInfo.g, object.realmGet$languageCode());
                        builder.addString(columnInfo.h, object.realmGet$key());
                        builder.addString(columnInfo.i, object.realmGet$value());
                        builder.addInteger(columnInfo.j, object.realmGet$type());
                        // createNewObject writes the gathered values as one new row and returns
                        // that row, which becomes the backing row of the proxy built next.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        // This path reads the schema through realm.getSchema() and fetches the
                        // ColumnInfo again after checkIndices instead of reusing columnInfo from
                        // the top of the branch; the new proxy is bound to this freshly read
                        // ColumnInfo.
                        RealmSchema currentSchema = realm.getSchema();
                        currentSchema.checkIndices();
                        ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelSettings.class);
                        List<String> excludeFields = Collections.emptyList();
                        newObjectContext.realm = realm;
                        newObjectContext.row = row;
                        newObjectContext.columnInfo = newColumnInfo;
                        newObjectContext.acceptDefaultValue = false;
                        newObjectContext.excludedFields = excludeFields;
                        ModelSettingsRealmProxyInterface newObject = new com_torlania_java_models_settings_ModelSettingsRealmProxy();
                        // Cleared directly after the constructor, so the context holds this row
                        // only for as long as the proxy is being built.
                        newObjectContext.clear();
                        ((Map) cache).put(object, newObject);
                        // From here on object is the managed proxy for the new row; the
                        // source-to-proxy pair was stored in cache on the line before.
                        object = newObject;
                    }
                }
            }
            // Returns one of four things: the input itself when it was already managed by this
            // file, a proxy taken from cache, the proxy of the updated row, or the proxy of the
            // row just created.
            return clazz.cast(object);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo columnInfo = (com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo) schema.columnIndices.getColumnInfo(ModelProfilePicture.class);
            // The interface view gives uniform realmGet$ access whether obj is a plain
            // ModelProfilePicture or a proxy of one.
            ModelProfilePictureRealmProxyInterface object = (ModelProfilePicture) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.expectedObjectSchemaInfo;
            // Already-managed check as in the ModelSettings branch: a proxy of another thread
            // throws, a proxy of this same file is returned unchanged.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            // The thread-local context fetched here is used only on the update path; the create
            // path fetches its own reference just before constructing the proxy.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A source object already copied earlier in this operation resolves to that earlier
            // proxy, so a picture referenced from two places still yields one row.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelProfilePicture) cachedRealmObject;
            } else {
                com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy realmObject = null;
                if (update) {
                    Table table = realm.schema.getTable(ModelProfilePicture.class);
                    // The integer id is the lookup value in the column keyed by f; -1 means no
                    // stored picture carries that id.
                    long rowKey = table.findFirstLong(columnInfo.f, object.realmGet$id());
                    // On a miss update is cleared, so a request to update a missing picture
                    // becomes an insert.
                    if (rowKey == -1L) {
                        update = false;
                    } else {
                        try {
                            UncheckedRow row = table.getUncheckedRow(rowKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludedFields = excludeFields;
                            // Proxy for the found row, created while the context points at that
                            // row and then cached under the source object.
                            realmObject = new com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy();
                            ((Map) cache).put(object, realmObject);
                        } finally {
                            // finally guarantees the context is empty again even if proxy
                            // construction failed.
                            objectContext.clear();
                        }
                    }
                }
                // Update rewrites all six columns of the matched row in one builder pass,
                // including the id the row was found by.
                if (update) {
                    Table table = realm.schema.getTable(ModelProfilePicture.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addInteger(columnInfo.f, object.realmGet$id());
                    builder.addInteger(columnInfo.g, object.realmGet$type());
                    builder.addInteger(columnInfo.h, object.realmGet$imageId());
                    builder.addString(columnInfo.i, object.realmGet$path());
                    builder.addString(columnInfo.j, object.realmGet$avatar());
                    // isSelected goes through addBoolean, so false is stored as a value instead of
                    // being left out.
                    builder.addBoolean(columnInfo.k, object.realmGet$isSelected());
                    // The collected values are written to the existing row here, after all six
                    // adds.
                    builder.updateExistingTopLevelObject();
                    // The caller receives the proxy of the updated row.
                    object = realmObject;
                } else {
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (ModelProfilePicture) cachedObject;
                    } else {
                        // Create path: a fresh builder receives the same six values and
                        // createNewObject writes them as one new row.
                        Table table = realm.schema.getTable(ModelProfilePicture.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.addInteger(columnInfo.f, object.realmGet$id());
                        builder.addInteger(columnInfo.g, object.realmGet$type());
                        builder.addInteger(columnInfo.h, object.realmGet$imageId());
                        builder.addString(columnInfo.i, object.realmGet$path());
                        builder.addString(columnInfo.j, object.realmGet$avatar());
                        builder.addBoolean(columnInfo.k, object.realmGet$isSelected());
                        // The returned row backs the proxy constructed a few lines below.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        RealmSchema currentSchema = realm.getSchema();
                        currentSchema.checkIndices();
                        ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelProfilePicture.class);
                        List<String> excludeFields = Collections.emptyList();
                        newObjectContext.realm = realm;
                        newObjectContext.row = row;
                        newObjectContext.columnInfo = newColumnInfo;
                        newObjectContext.acceptDefaultValue = false;
                        newObjectContext.excludedFields = excludeFields;
                        // Built while newObjectContext holds the new row and the freshly read
                        // ColumnInfo.
                        ModelProfilePictureRealmProxyInterface newObject = new com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy();
                        // The context is emptied straight after construction, before the proxy is
                        // cached.
                        newObjectContext.clear();
                        ((Map) cache).put(object, newObject);
                        // object now refers to the managed proxy for the new row.
                        object = newObject;
                    }
                }
            }
            // Returns the managed ModelProfilePicture, whichever of the same-file, cached, updated
            // or created paths produced it.
            return clazz.cast(object);
        } else if (clazz.equals(ModelAppSettings.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo columnInfo = (com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo) schema.columnIndices.getColumnInfo(ModelAppSettings.class);
            // Interface view of the source object, valid for plain and proxy instances alike.
            ModelAppSettingsRealmProxyInterface object = (ModelAppSettings) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelAppSettingsRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelAppSettings) cachedRealmObject;
            } else {
                com_torlania_java_models_settings_ModelAppSettingsRealmProxy realmObject = null;
                if (update) {
                    Table table = realm.schema.getTable(ModelAppSettings.class);
                    // The column key from f is kept in a local so both searches below look in the
                    // same column.
                    long pkColumnKey = columnInfo.f;
                    String primaryKeyValue = object.realmGet$key();
                    long rowKey;
                    // A null key cannot be matched by string comparison, so findFirstNull searches
                    // for a row whose key column is null. For example, key null reuses a stored
                    // row with a null key, while key "theme" is found with findFirstString.
                    if (primaryKeyValue == null) {
                        rowKey = table.findFirstNull(pkColumnKey);
                    } else {
                        rowKey = table.findFirstString(pkColumnKey, primaryKeyValue);
                    }
                    // -1 from either search means no row carries this key; update is cleared and
                    // the object is created as a new row.
                    if (rowKey == -1L) {
                        update = false;
                    } else {
                        // The found-row proxy is built inside try so the finally clears the
                        // thread-local context even on failure.
                        try {
                            UncheckedRow row = table.getUncheckedRow(rowKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludedFields = excludeFields;
                            // The proxy of the found row is created and cached under the source
                            // object before the row is rewritten.
                            realmObject = new com_torlania_java_models_settings_ModelAppSettingsRealmProxy();
                            ((Map) cache).put(object, realmObject);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                // Update writes the key back together with value; the key is the same one the row
                // was just found by, so only value changes in effect.
                if (update) {
                    Table table = realm.schema.getTable(ModelAppSettings.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addString(columnInfo.f, object.realmGet$key());
                    builder.addString(columnInfo.g, object.realmGet$value());
                    // Both strings are applied to the stored row in this single call.
                    builder.updateExistingTopLevelObject();
                    object = realmObject;
                } else {
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (ModelAppSettings) cachedObject;
                    } else {
                        // Create path: key and value are gathered and written as one new row.
                        Table table = realm.schema.getTable(ModelAppSettings.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.addString(columnInfo.f, object.realmGet$key());
                        builder.addString(columnInfo.g, object.realmGet$value());
                        // The new row becomes the backing row of the proxy built below.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        RealmSchema currentSchema = realm.getSchema();
                        currentSchema.checkIndices();
                        ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelAppSettings.class);
                        List<String> excludeFields = Collections.emptyList();
                        newObjectContext.realm = realm;
                        newObjectContext.row = row;
                        newObjectContext.columnInfo = newColumnInfo;
                        newObjectContext.acceptDefaultValue = false;
                        newObjectContext.excludedFields = excludeFields;
                        // Built while the context holds the new row; the context is cleared on the
                        // next line.
                        ModelAppSettingsRealmProxyInterface newObject = new com_torlania_java_models_settings_ModelAppSettingsRealmProxy();
                        newObjectContext.clear();
                        ((Map) cache).put(object, newObject);
                        // object now refers to the managed proxy that the cast below returns.
                        object = newObject;
                    }
                }
            }
            // Returns the managed ModelAppSettings produced by whichever path ran.
            return clazz.cast(object);
        } else if (clazz.equals(ModelCourse.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo columnInfo = (com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo) schema.columnIndices.getColumnInfo(ModelCourse.class);
            ModelCourseRealmProxyInterface object = (ModelCourse) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelCourse) cachedRealmObject;
            } else {
                // realmObject stays null unless a stored row with the same uriKey is found; only
                // the update path below uses it.
                com_torlania_java_models_course_ModelCourseRealmProxy realmObject = null;
                // The original update flag is still passed on to nested objects below
                boolean canUpdate;
                // Unlike the earlier branches, update itself is never changed here; canUpdate
                // takes the decision for the course row, while update stays as the caller passed
                // it for the nested subtopic copies in the create path. Example: update true with
                // no stored row for the uriKey gives canUpdate false, yet subtopics are still
                // copied with update true.
                if (update) {
                    Table table = realm.schema.getTable(ModelCourse.class);
                    // uriKey is the lookup value, searched in the column keyed by f.
                    long pkColumnKey = columnInfo.f;
                    String primaryKeyValue = object.realmGet$uriKey();
                    long rowKey;
                    // A null uriKey is matched with findFirstNull, any other value with
                    // findFirstString on the same column.
                    if (primaryKeyValue == null) {
                        rowKey = table.findFirstNull(pkColumnKey);
                    } else {
                        rowKey = table.findFirstString(pkColumnKey, primaryKeyValue);
                    }
                    // No row with this uriKey: canUpdate becomes false and the course will be
                    // created new.
                    if (rowKey == -1L) {
                        canUpdate = false;
                    } else {
                        try {
                            UncheckedRow row = table.getUncheckedRow(rowKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludedFields = excludeFields;
                            realmObject = new com_torlania_java_models_course_ModelCourseRealmProxy();
                            ((Map) cache).put(object, realmObject);
                        } finally {
                            objectContext.clear();
                        }
                        // The row was found, so canUpdate follows update, which is true on this
                        // path.
                        canUpdate = update;
                    }
                } else {
                    // With update false nothing is looked up and the course is always created as a
                    // new row.
                    canUpdate = update;
                }
                // Update rewrites every scalar column and replaces the subtopic list in one
                // builder pass, then returns the proxy made for the found row.
                if (canUpdate) {
                    Table table = realm.schema.getTable(ModelCourse.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addString(columnInfo.f, object.realmGet$uriKey());
                    builder.addString(columnInfo.g, object.realmGet$topicName());
                    builder.addInteger(columnInfo.h, object.realmGet$sequence());
                    builder.addString(columnInfo.i, object.realmGet$tag());
                    builder.addInteger(columnInfo.j, object.realmGet$languageId());
                    // Each subtopic must be managed before addObjectList can store it. Cached
                    // subtopics are reused; the rest are copied by the subtopic proxy's
                    // copyOrUpdate, which on this path always receives update true.
                    RealmList<ModelSubtopic> modelSubtopicsList = object.realmGet$modelSubtopics();
                    if (modelSubtopicsList != null) {
                        // A new unmanaged RealmList collects the managed subtopics before they are
                        // handed to the builder.
                        RealmList<ModelSubtopic> managedModelSubtopicsList = new RealmList<>();
                        // Index order is kept, so the stored list matches the source list. A
                        // source list of three with only the second item cached gives one reuse
                        // and two copies, stored at positions 0, 1 and 2.
                        for (int i = 0; i < modelSubtopicsList.size(); i++) {
                            ModelSubtopic modelSubtopicsItem = modelSubtopicsList.get(i);
                            ModelSubtopic cacheModelSubtopics = (ModelSubtopic) cache.get(modelSubtopicsItem);
                            if (cacheModelSubtopics != null) {
                                managedModelSubtopicsList.add(cacheModelSubtopics);
                            } else {
                                RealmSchema itemSchema = realm.schema;
                                itemSchema.checkIndices();
                                // The subtopic ColumnInfo is read after checkIndices, and the
                                // nested call shares cache and flags with this one, so a subtopic
                                // met twice in this operation resolves to the same proxy through
                                // cache.
                                managedModelSubtopicsList.add(com_torlania_java_models_course_ModelSubtopicRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_ModelSubtopicRealmProxy.ModelSubtopicColumnInfo) itemSchema.columnIndices.getColumnInfo(ModelSubtopic.class), modelSubtopicsItem, true, cache, flags));
                            }
                        }
                        // The managed list replaces the course's list column k when the builder
                        // writes.
                        builder.addObjectList(columnInfo.k, managedModelSubtopicsList);
                    } else {
                        // A null source list is stored as an empty list, so updating a course
                        // whose modelSubtopics is null clears its existing links instead of
                        // keeping them.
                        builder.addObjectList(columnInfo.k, new RealmList<>());
                    }
                    // The scalar columns after the list, l through p, are added the same way in
                    // the update and create paths.
                    builder.addString(columnInfo.l, object.realmGet$iconName());
                    builder.addBoolean(columnInfo.m, object.realmGet$visited());
                    builder.addBoolean(columnInfo.n, object.realmGet$learning());
                    builder.addInteger(columnInfo.o, object.realmGet$courseDuration());
                    builder.addString(columnInfo.p, object.realmGet$ongoingSubtopic());
                    // All collected values, list included, are applied to the stored course row
                    // here.
                    builder.updateExistingTopLevelObject();
                    // The caller receives the proxy of the updated course row.
                    object = realmObject;
                } else {
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (ModelCourse) cachedObject;
                    } else {
                        // Create path: every column except the list in k goes into the builder,
                        // since links are added to the row only after it exists; the list is
                        // filled through the proxy afterwards.
                        Table table = realm.schema.getTable(ModelCourse.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.addString(columnInfo.f, object.realmGet$uriKey());
                        builder.addString(columnInfo.g, object.realmGet$topicName());
                        builder.addInteger(columnInfo.h, object.realmGet$sequence());
                        builder.addString(columnInfo.i, object.realmGet$tag());
                        builder.addInteger(columnInfo.j, object.realmGet$languageId());
                        builder.addString(columnInfo.l, object.realmGet$iconName());
                        builder.addBoolean(columnInfo.m, object.realmGet$visited());
                        builder.addBoolean(columnInfo.n, object.realmGet$learning());
                        builder.addInteger(columnInfo.o, object.realmGet$courseDuration());
                        builder.addString(columnInfo.p, object.realmGet$ongoingSubtopic());
                        // The course row is written here with its scalar columns only.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        RealmSchema currentSchema = realm.getSchema();
                        currentSchema.checkIndices();
                        // ColumnInfo is looked up again on the schema from realm.getSchema() and
                        // bound to the new proxy.
                        ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelCourse.class);
                        List<String> excludeFields = Collections.emptyList();
                        newObjectContext.realm = realm;
                        newObjectContext.row = row;
                        newObjectContext.columnInfo = newColumnInfo;
                        newObjectContext.acceptDefaultValue = false;
                        newObjectContext.excludedFields = excludeFields;
                        com_torlania_java_models_course_ModelCourseRealmProxy newObject = new com_torlania_java_models_course_ModelCourseRealmProxy();
                        // The context is cleared and the course is cached before its subtopics are
                        // copied, so the nested copies below, which receive the same cache,
                        // already see this course.
                        newObjectContext.clear();
                        ((Map) cache).put(object, newObject);
                        // The source list is read from the unmanaged or foreign course; a null
                        // list leaves the new row's list untouched.
                        RealmList<ModelSubtopic> modelSubtopicsList = object.realmGet$modelSubtopics();
                        if (modelSubtopicsList != null) {
                            // realmGet$modelSubtopics on the new proxy returns the row's own list,
                            // which is filled here in source order.
                            RealmList<ModelSubtopic> modelSubtopicsRealmList = newObject.realmGet$modelSubtopics();
                            // Cleared before adding, so the stored list ends with exactly the
                            // source items.
                            modelSubtopicsRealmList.clear();
                            for (int i = 0; i < modelSubtopicsList.size(); i++) {
                                ModelSubtopic modelSubtopicsItem = modelSubtopicsList.get(i);
                                ModelSubtopic cacheModelSubtopics = (ModelSubtopic) cache.get(modelSubtopicsItem);
                                if (cacheModelSubtopics != null) {
                                    modelSubtopicsRealmList.add(cacheModelSubtopics);
                                } else {
                                    RealmSchema itemSchema = realm.schema;
                                    itemSchema.checkIndices();
                                    // Here the caller's update flag is passed on, whereas the
                                    // update path above passes true.
                                    modelSubtopicsRealmList.add(com_torlania_java_models_course_ModelSubtopicRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_ModelSubtopicRealmProxy.ModelSubtopicColumnInfo) itemSchema.columnIndices.getColumnInfo(ModelSubtopic.class), modelSubtopicsItem, update, cache, flags));
                                }
                            }
                        }
                        // object now points at the new course proxy with its subtopics linked.
                        object = newObject;
                    }
                }
            }
            // Returns the managed ModelCourse from whichever path ran.
            return clazz.cast(object);
        } else if (clazz.equals(HighlightData.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            // The cast to HighlightData fails with ClassCastException only if obj is not a
            // HighlightData, which the equals test above already excludes.
            return clazz.cast(com_torlania_java_models_course_HighlightDataRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_HighlightDataRealmProxy.HighlightDataColumnInfo) schema.columnIndices.getColumnInfo(HighlightData.class), (HighlightData) obj, update, cache, flags));
        } else if (clazz.equals(ModelCourseAds.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo columnInfo = (com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo) schema.columnIndices.getColumnInfo(ModelCourseAds.class);
            ModelCourseAdsRealmProxyInterface object = (ModelCourseAds) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseAdsRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelCourseAds) cachedRealmObject;
            } else {
                com_torlania_java_models_course_ModelCourseAdsRealmProxy realmObject = null;
                if (update) {
                    Table table = realm.schema.getTable(ModelCourseAds.class);
                    long pkColumnKey = columnInfo.f;
                    // subtopicUriKey decides which stored row, if any, an update rewrites.
                    String primaryKeyValue = object.realmGet$subtopicUriKey();
                    long rowKey;
                    // A null subtopicUriKey is matched with findFirstNull, any other value with
                    // findFirstString.
                    if (primaryKeyValue == null) {
                        rowKey = table.findFirstNull(pkColumnKey);
                    } else {
                        rowKey = table.findFirstString(pkColumnKey, primaryKeyValue);
                    }
                    // A miss clears update, so the ad setting is created as a new row.
                    if (rowKey == -1L) {
                        update = false;
                    } else {
                        try {
                            UncheckedRow row = table.getUncheckedRow(rowKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludedFields = excludeFields;
                            realmObject = new com_torlania_java_models_course_ModelCourseAdsRealmProxy();
                            ((Map) cache).put(object, realmObject);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                // Update rewrites subtopicUriKey and showads on the found row and returns its
                // proxy.
                if (update) {
                    Table table = realm.schema.getTable(ModelCourseAds.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addString(columnInfo.f, object.realmGet$subtopicUriKey());
                    builder.addBoolean(columnInfo.g, object.realmGet$showads());
                    builder.updateExistingTopLevelObject();
                    object = realmObject;
                } else {
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (ModelCourseAds) cachedObject;
                    } else {
                        // Create path: the two values are written as one new row through
                        // createNewObject.
                        Table table = realm.schema.getTable(ModelCourseAds.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.addString(columnInfo.f, object.realmGet$subtopicUriKey());
                        builder.addBoolean(columnInfo.g, object.realmGet$showads());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        RealmSchema currentSchema = realm.getSchema();
                        currentSchema.checkIndices();
                        ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelCourseAds.class);
                        List<String> excludeFields = Collections.emptyList();
                        newObjectContext.realm = realm;
                        newObjectContext.row = row;
                        newObjectContext.columnInfo = newColumnInfo;
                        newObjectContext.acceptDefaultValue = false;
                        newObjectContext.excludedFields = excludeFields;
                        ModelCourseAdsRealmProxyInterface newObject = new com_torlania_java_models_course_ModelCourseAdsRealmProxy();
                        newObjectContext.clear();
                        ((Map) cache).put(object, newObject);
                        object = newObject;
                    }
                }
            }
            // Returns the managed ModelCourseAds from whichever path ran.
            return clazz.cast(object);
        } else if (clazz.equals(ModelQuiz.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo columnInfo = (com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo) schema.columnIndices.getColumnInfo(ModelQuiz.class);
            ModelQuizRealmProxyInterface object = (ModelQuiz) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelQuizRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelQuiz) cachedRealmObject;
            } else {
                com_torlania_java_models_course_ModelQuizRealmProxy realmObject = null;
                // The original update flag is still passed on to nested objects below
                boolean canUpdate;
                // Only when update is set is a row looked up by uriKey, with null keys matched by
                // findFirstNull.
                if (update) {
                    Table table = realm.schema.getTable(ModelQuiz.class);
                    long pkColumnKey = columnInfo.f;
                    String primaryKeyValue = object.realmGet$uriKey();
                    long rowKey;
                    if (primaryKeyValue == null) {
                        rowKey = table.findFirstNull(pkColumnKey);
                    } else {
                        rowKey = table.findFirstString(pkColumnKey, primaryKeyValue);
                    }
                    // A miss on uriKey sets canUpdate false while update keeps its value for the
                    // nested InteractionContentData copies.
                    if (rowKey == -1L) {
                        canUpdate = false;
                    } else {
                        try {
                            UncheckedRow row = table.getUncheckedRow(rowKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludedFields = excludeFields;
                            realmObject = new com_torlania_java_models_course_ModelQuizRealmProxy();
                            ((Map) cache).put(object, realmObject);
                        } finally {
                            objectContext.clear();
                        }
                        // Found row: canUpdate follows update, which is true here.
                        canUpdate = update;
                    }
                } else {
                    // With update false the quiz is always created as a new row.
                    canUpdate = update;
                }
                // Update pass: uriKey, tag, languageId, iconName, passingScore, eachQuestionScore,
                // the list in l, and quizStatus, totalQuestion and score are all rewritten on the
                // found row.
                if (canUpdate) {
                    Table table = realm.schema.getTable(ModelQuiz.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addString(columnInfo.f, object.realmGet$uriKey());
                    builder.addString(columnInfo.g, object.realmGet$tag());
                    builder.addInteger(columnInfo.h, object.realmGet$languageId());
                    builder.addString(columnInfo.i, object.realmGet$iconName());
                    builder.addInteger(columnInfo.j, object.realmGet$passingScore());
                    builder.addInteger(columnInfo.k, object.realmGet$eachQuestionScore());
                    // Each InteractionContentData is made managed first, taken from cache or
                    // copied by its proxy with update fixed to true, and collected in source
                    // order.
                    RealmList<InteractionContentData> psQuizContentDataList = object.realmGet$psQuizContentData();
                    if (psQuizContentDataList != null) {
                        RealmList<InteractionContentData> managedPsQuizContentDataList = new RealmList<>();
                        for (int i = 0; i < psQuizContentDataList.size(); i++) {
                            InteractionContentData psQuizContentDataItem = psQuizContentDataList.get(i);
                            InteractionContentData cachePsQuizContentData = (InteractionContentData) cache.get(psQuizContentDataItem);
                            if (cachePsQuizContentData != null) {
                                managedPsQuizContentDataList.add(cachePsQuizContentData);
                            } else {
                                RealmSchema itemSchema = realm.schema;
                                itemSchema.checkIndices();
                                managedPsQuizContentDataList.add(com_torlania_java_models_course_InteractionContentDataRealmProxy.copyOrUpdate(realm,
                                        (com_torlania_java_models_course_InteractionContentDataRealmProxy.InteractionContentDataColumnInfo) itemSchema.columnIndices.getColumnInfo(InteractionContentData.class),
                                        psQuizContentDataItem, true, cache, flags));
                            }
                        }
                        // The managed list replaces column l when the builder writes.
                        builder.addObjectList(columnInfo.l, managedPsQuizContentDataList);
                    } else {
                        // A null source list is stored as empty, clearing any links the stored
                        // quiz had.
                        builder.addObjectList(columnInfo.l, new RealmList<>());
                    }
                    builder.addInteger(columnInfo.m, object.realmGet$quizStatus());
                    builder.addInteger(columnInfo.n, object.realmGet$totalQuestion());
                    builder.addInteger(columnInfo.o, object.realmGet$score());
                    builder.updateExistingTopLevelObject();
                    object = realmObject;
                } else {
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (ModelQuiz) cachedObject;
                    } else {
                        // Create path: all columns except the list in l go into the builder; the
                        // list is filled through the new proxy once the row exists.
                        Table table = realm.schema.getTable(ModelQuiz.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.addString(columnInfo.f, object.realmGet$uriKey());
                        builder.addString(columnInfo.g, object.realmGet$tag());
                        builder.addInteger(columnInfo.h, object.realmGet$languageId());
                        builder.addString(columnInfo.i, object.realmGet$iconName());
                        builder.addInteger(columnInfo.j, object.realmGet$passingScore());
                        builder.addInteger(columnInfo.k, object.realmGet$eachQuestionScore());
                        builder.addInteger(columnInfo.m, object.realmGet$quizStatus());
                        builder.addInteger(columnInfo.n, object.realmGet$totalQuestion());
                        builder.addInteger(columnInfo.o, object.realmGet$score());
                        // The quiz row is written here with its scalar columns.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        RealmSchema currentSchema = realm.getSchema();
                        currentSchema.checkIndices();
                        ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelQuiz.class);
                        List<String> excludeFields = Collections.emptyList();
                        newObjectContext.realm = realm;
                        newObjectContext.row = row;
                        newObjectContext.columnInfo = newColumnInfo;
                        newObjectContext.acceptDefaultValue = false;
                        newObjectContext.excludedFields = excludeFields;
                        com_torlania_java_models_course_ModelQuizRealmProxy newObject = new com_torlania_java_models_course_ModelQuizRealmProxy();
                        // The context is cleared and, on the next line, the quiz is cached before
                        // any nested copy starts.
                        newObjectContext.clear();
                        ((Map) cache).put(object, newObject);
                        // A null source list leaves the new row's list untouched.
                        RealmList<InteractionContentData> psQuizContentDataList = object.realmGet$psQuizContentData();
                        if (psQuizContentDataList != null) {
                            // The new row's managed list is obtained through the proxy and rebuilt
                            // below.
                            RealmList<InteractionContentData> psQuizContentDataRealmList = newObject.realmGet$psQuizContentData();
                            // Cleared first so the stored list ends with exactly the source items,
                            // in source order.
                            psQuizContentDataRealmList.clear();
                            for (int i = 0; i < psQuizContentDataList.size(); i++) {
                                InteractionContentData psQuizContentDataItem = psQuizContentDataList.get(i);
                                InteractionContentData cachePsQuizContentData = (InteractionContentData) cache.get(psQuizContentDataItem);
                                if (cachePsQuizContentData != null) {
                                    psQuizContentDataRealmList.add(cachePsQuizContentData);
                                } else {
                                    RealmSchema itemSchema = realm.schema;
                                    itemSchema.checkIndices();
                                    // Uncached items are copied with the caller's update flag,
                                    // unlike the true used in the update path.
                                    psQuizContentDataRealmList.add(com_torlania_java_models_course_InteractionContentDataRealmProxy.copyOrUpdate(realm,
                                            (com_torlania_java_models_course_InteractionContentDataRealmProxy.InteractionContentDataColumnInfo) itemSchema.columnIndices.getColumnInfo(InteractionContentData.class),
                                            psQuizContentDataItem, update, cache, flags));
                                }
                            }
                        }
                        // object now points at the new quiz proxy with its list linked.
                        object = newObject;
                    }
                }
            }
            // Returns the managed ModelQuiz from whichever path ran.
            return clazz.cast(object);
        } else if (clazz.equals(ListHighlightData.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_ListHighlightDataRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_ListHighlightDataRealmProxy.ListHighlightDataColumnInfo) schema.columnIndices.getColumnInfo(ListHighlightData.class), (ListHighlightData) obj, update, cache, flags));
        } else if (clazz.equals(InfoContentData.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_InfoContentDataRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_InfoContentDataRealmProxy.InfoContentDataColumnInfo) schema.columnIndices.getColumnInfo(InfoContentData.class), (InfoContentData) obj, update, cache, flags));
        } else if (clazz.equals(ModelProgram.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_programs_ModelProgramRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_programs_ModelProgramRealmProxy.ModelProgramColumnInfo) schema.columnIndices.getColumnInfo(ModelProgram.class), (ModelProgram) obj, update, cache, flags));
        } else if (clazz.equals(ModelDescription.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_description_ModelDescriptionRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_description_ModelDescriptionRealmProxy.ModelDescriptionColumnInfo) schema.columnIndices.getColumnInfo(ModelDescription.class), (ModelDescription) obj, update, cache, flags));
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.ModelLanguageDescriptionsColumnInfo columnInfo = (com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.ModelLanguageDescriptionsColumnInfo) schema.columnIndices.getColumnInfo(ModelLanguageDescriptions.class);
            ModelLanguageDescriptionsRealmProxyInterface object = (ModelLanguageDescriptions) obj;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.expectedObjectSchemaInfo;
            // Managed-object check as in the other inline branches: another thread throws, the
            // same file returns the object unchanged.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (ModelLanguageDescriptions) cachedRealmObject;
            } else {
                // The create path runs only when the cache lookup on the same source object
                // returns null.
                RealmObjectProxy cachedObject = cache.get(object);
                if (cachedObject != null) {
                    object = (ModelLanguageDescriptions) cachedObject;
                } else {
                    // The table for ModelLanguageDescriptions receives the new row.
                    Table table = realm.schema.getTable(ModelLanguageDescriptions.class);
                    // The builder gets languageId in g and languageName, icon, topcolor and
                    // bottomcolor in h through k; the description list is linked after the row
                    // exists.
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.addInteger(columnInfo.g, object.realmGet$languageId());
                    builder.addString(columnInfo.h, object.realmGet$languageName());
                    builder.addString(columnInfo.i, object.realmGet$icon());
                    builder.addString(columnInfo.j, object.realmGet$topcolor());
                    builder.addString(columnInfo.k, object.realmGet$bottomcolor());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                    RealmSchema currentSchema = realm.getSchema();
                    currentSchema.checkIndices();
                    ColumnInfo newColumnInfo = currentSchema.columnIndices.getColumnInfo(ModelLanguageDescriptions.class);
                    List<String> excludeFields = Collections.emptyList();
                    newObjectContext.realm = realm;
                    newObjectContext.row = row;
                    newObjectContext.columnInfo = newColumnInfo;
                    newObjectContext.acceptDefaultValue = false;
                    newObjectContext.excludedFields = excludeFields;
                    com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy newObject = new com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy();
                    // As in the other create paths, the context is cleared and, on the next line,
                    // the source object is cached before nested copies start.
                    newObjectContext.clear();
                    ((Map) cache).put(object, newObject);
                    // A null description list leaves the new row's list untouched.
                    RealmList<ModelDescription> descriptionList = object.realmGet$description();
                    if (descriptionList != null) {
                        // The description list of the new row is obtained through the proxy,
                        // cleared and filled in source order.
                        RealmList<ModelDescription> descriptionRealmList = newObject.realmGet$description();
                        descriptionRealmList.clear();
                        for (int i = 0; i < descriptionList.size(); i++) {
                            ModelDescription descriptionItem = descriptionList.get(i);
                            ModelDescription cacheDescription = (ModelDescription) cache.get(descriptionItem);
                            if (cacheDescription != null) {
                                descriptionRealmList.add(cacheDescription);
                            } else {
                                RealmSchema itemSchema = realm.schema;
                                itemSchema.checkIndices();
                                // Uncached ModelDescription items are copied by their proxy with
                                // the caller's update flag and the shared cache.
                                descriptionRealmList.add(com_torlania_java_models_course_description_ModelDescriptionRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_description_ModelDescriptionRealmProxy.ModelDescriptionColumnInfo) itemSchema.columnIndices.getColumnInfo(ModelDescription.class), descriptionItem, update, cache, flags));
                            }
                        }
                    }
                    // object now points at the new proxy with its descriptions linked.
                    object = newObject;
                }
            }
            // Returns the managed ModelLanguageDescriptions from whichever path ran.
            return clazz.cast(object);
        } else if (clazz.equals(ModelSubtopic.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_ModelSubtopicRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_ModelSubtopicRealmProxy.ModelSubtopicColumnInfo) schema.columnIndices.getColumnInfo(ModelSubtopic.class), (ModelSubtopic) obj, update, cache, flags));
        } else if (clazz.equals(ModelScreensContent.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_ModelScreensContentRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_ModelScreensContentRealmProxy.ModelScreensContentColumnInfo) schema.columnIndices.getColumnInfo(ModelScreensContent.class), (ModelScreensContent) obj, update, cache, flags));
        } else if (clazz.equals(QuestionData.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_QuestionDataRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_QuestionDataRealmProxy.QuestionDataColumnInfo) schema.columnIndices.getColumnInfo(QuestionData.class), (QuestionData) obj, update, cache, flags));
        } else if (clazz.equals(InteractionContentData.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_torlania_java_models_course_InteractionContentDataRealmProxy.copyOrUpdate(realm, (com_torlania_java_models_course_InteractionContentDataRealmProxy.InteractionContentDataColumnInfo) schema.columnIndices.getColumnInfo(InteractionContentData.class), (InteractionContentData) obj, update, cache, flags));
        } else if (clazz.equals(ModelNotification.class)) {
            // The cast to ModelNotificationColumnInfo requires the schema to hold that type for
            // ModelNotification, or a ClassCastException is thrown.
            com_torlania_java_models_notification_ModelNotificationRealmProxy.ModelNotificationColumnInfo columnInfo = (com_torlania_java_models_notification_ModelNotificationRealmProxy.ModelNotificationColumnInfo) realm.getSchema().getColumnInfo(ModelNotification.class);
            return clazz.cast(com_torlania_java_models_notification_ModelNotificationRealmProxy.copyOrUpdate(realm, columnInfo, (ModelNotification) obj, update, cache, flags));
        } else if (clazz.equals(ModelPreferences.class)) {
            com_torlania_java_models_signup_ModelPreferencesRealmProxy.ModelPreferencesColumnInfo columnInfo = (com_torlania_java_models_signup_ModelPreferencesRealmProxy.ModelPreferencesColumnInfo) realm.getSchema().getColumnInfo(ModelPreferences.class);
            return clazz.cast(com_torlania_java_models_signup_ModelPreferencesRealmProxy.copyOrUpdate(realm, columnInfo, (ModelPreferences) obj, update, cache, flags));
        } else if (clazz.equals(ModelLanguage.class)) {
            com_torlania_java_models_language_ModelLanguageRealmProxy.ModelLanguageColumnInfo columnInfo = (com_torlania_java_models_language_ModelLanguageRealmProxy.ModelLanguageColumnInfo) realm.getSchema().getColumnInfo(ModelLanguage.class);
            return clazz.cast(com_torlania_java_models_language_ModelLanguageRealmProxy.copyOrUpdate(realm, columnInfo, (ModelLanguage) obj, update, cache, flags));
        } else if (clazz.equals(ModelProgress.class)) {
            com_torlania_java_models_ModelProgressRealmProxy.ModelProgressColumnInfo columnInfo = (com_torlania_java_models_ModelProgressRealmProxy.ModelProgressColumnInfo) realm.getSchema().getColumnInfo(ModelProgress.class);
            return clazz.cast(com_torlania_java_models_ModelProgressRealmProxy.copyOrUpdate(realm, columnInfo, (ModelProgress) obj, update, cache, flags));
        } else if (clazz.equals(BackgroundGradient.class)) {
            com_torlania_java_models_BackgroundGradientRealmProxy.BackgroundGradientColumnInfo columnInfo = (com_torlania_java_models_BackgroundGradientRealmProxy.BackgroundGradientColumnInfo) realm.getSchema().getColumnInfo(BackgroundGradient.class);
            return clazz.cast(com_torlania_java_models_BackgroundGradientRealmProxy.copyOrUpdate(realm, columnInfo, (BackgroundGradient) obj, update, cache, flags));
        } else {
            // Any class without a branch, including a subclass of a listed model that is not its
            // proxy, ends here with the exception from getMissingProxyClassException.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the ColumnInfo for one model class. Each branch constructs the ColumnInfo subtype
     * nested in that class's proxy, the same subtype the copy and insert code casts to, so a
     * mismatch here would surface later as ClassCastException in those casts.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null clazz fails at once with NullPointerException carrying this message, before any
        // branch calls equals on it.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        // Each ColumnInfo is constructed from the schemaInfo argument the caller passes.
        if (clazz.equals(ModelSettings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_settings_ModelSettingsRealmProxy.expectedObjectSchemaInfo;
            // One new ColumnInfo object is returned per call; nothing here caches or reuses
            // earlier results.
            return new com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelAppSettings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_settings_ModelAppSettingsRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelCourse.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_ModelCourseRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo(schemaInfo);
        } else if (clazz.equals(HighlightData.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_HighlightDataRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_HighlightDataRealmProxy.HighlightDataColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelCourseAds.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_ModelCourseAdsRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelQuiz.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_ModelQuizRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo(schemaInfo);
        } else if (clazz.equals(ListHighlightData.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_ListHighlightDataRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_ListHighlightDataRealmProxy.ListHighlightDataColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoContentData.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_InfoContentDataRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_InfoContentDataRealmProxy.InfoContentDataColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelProgram.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_programs_ModelProgramRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_programs_ModelProgramRealmProxy.ModelProgramColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelDescription.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_description_ModelDescriptionRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_description_ModelDescriptionRealmProxy.ModelDescriptionColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.ModelLanguageDescriptionsColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelSubtopic.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_ModelSubtopicRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_ModelSubtopicRealmProxy.ModelSubtopicColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelScreensContent.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_ModelScreensContentRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_ModelScreensContentRealmProxy.ModelScreensContentColumnInfo(schemaInfo);
        } else if (clazz.equals(QuestionData.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_QuestionDataRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_QuestionDataRealmProxy.QuestionDataColumnInfo(schemaInfo);
        } else if (clazz.equals(InteractionContentData.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_course_InteractionContentDataRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_course_InteractionContentDataRealmProxy.InteractionContentDataColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelNotification.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_notification_ModelNotificationRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_notification_ModelNotificationRealmProxy.ModelNotificationColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelPreferences.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_signup_ModelPreferencesRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_signup_ModelPreferencesRealmProxy.ModelPreferencesColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelLanguage.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_language_ModelLanguageRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_language_ModelLanguageRealmProxy.ModelLanguageColumnInfo(schemaInfo);
        } else if (clazz.equals(ModelProgress.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_ModelProgressRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_ModelProgressRealmProxy.ModelProgressColumnInfo(schemaInfo);
        } else if (clazz.equals(BackgroundGradient.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_torlania_java_models_BackgroundGradientRealmProxy.expectedObjectSchemaInfo;
            return new com_torlania_java_models_BackgroundGradientRealmProxy.BackgroundGradientColumnInfo(schemaInfo);
        } else {
            // An unlisted class throws here, as in every dispatch chain of this mediator.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links to at most maxDepth levels.
     * cache, owned by the caller, maps each managed source to its copy and the depth at which it
     * was made, so a source met again can return or refresh its earlier copy. Inline branches
     * handle classes with scalar fields or one list; others call the proxy's createDetachedCopy
     * starting at depth 0.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken without an instanceof test, so realmObject is expected to be a
        // proxy; for a plain model the class tested would be its parent instead and the chain
        // would end in the missing-proxy exception.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // Stays null when maxDepth is negative, so such a call returns null from every inline
        // branch.
        RealmObject unmanagedCopy = null;

        if (clazz.equals(ModelSettings.class)) {
            ModelSettingsRealmProxyInterface realmSource = (ModelSettings) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelSettingsRealmProxy.expectedObjectSchemaInfo;
            // Negative maxDepth skips copying entirely; maxDepth -1 returns null, maxDepth 0
            // copies this object's own fields.
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelSettings unmanagedObject;
                // First sighting of this source: a new ModelSettings is created and cached at
                // depth 0, the level of a top-level copy, before its fields are filled.
                if (cachedObject == null) {
                    unmanagedObject = new ModelSettings();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                } else {
                    // An entry at depth 0 or shallower is returned as is, without writing its
                    // fields again.
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelSettings) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    // An entry made at a deeper level, minDepth above 0, is reused, its depth
                    // lowered to 0 and its fields written again below, so it now counts as a
                    // top-level copy.
                    unmanagedObject = (ModelSettings) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                }
                // ModelSettings has only scalar fields, so the five values are copied straight
                // across with no further depth checks.
                unmanagedObject.realmSet$id(realmSource.realmGet$id());
                unmanagedObject.realmSet$languageCode(realmSource.realmGet$languageCode());
                unmanagedObject.realmSet$key(realmSource.realmGet$key());
                unmanagedObject.realmSet$value(realmSource.realmGet$value());
                unmanagedObject.realmSet$type(realmSource.realmGet$type());
            }
            // Returns the copy, or null when maxDepth was negative.
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            ModelProfilePictureRealmProxyInterface realmSource = (ModelProfilePicture) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelProfilePicture unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelProfilePicture();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelProfilePicture) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelProfilePicture) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                }
                unmanagedObject.realmSet$id(realmSource.realmGet$id());
                unmanagedObject.realmSet$type(realmSource.realmGet$type());
                unmanagedObject.realmSet$imageId(realmSource.realmGet$imageId());
                unmanagedObject.realmSet$path(realmSource.realmGet$path());
                unmanagedObject.realmSet$avatar(realmSource.realmGet$avatar());
                unmanagedObject.realmSet$isSelected(realmSource.realmGet$isSelected());
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelAppSettings.class)) {
            ModelAppSettingsRealmProxyInterface realmSource = (ModelAppSettings) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelAppSettingsRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelAppSettings unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelAppSettings();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                    // key and value are copied right after the new copy is cached.
                    unmanagedObject.realmSet$key(realmSource.realmGet$key());
                    unmanagedObject.realmSet$value(realmSource.realmGet$value());
                } else if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (ModelAppSettings) cachedObject.object;
                } else {
                    unmanagedObject = (ModelAppSettings) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                    unmanagedObject.realmSet$key(realmSource.realmGet$key());
                    unmanagedObject.realmSet$value(realmSource.realmGet$value());
                }
            }
            // Returns the copy, or null for negative maxDepth.
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelCourse.class)) {
            ModelCourseRealmProxyInterface realmSource = (ModelCourse) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelCourse unmanagedObject;
                // A new ModelCourse is cached at depth 0; unlike ModelSettings, unmanagedCopy is
                // assigned only at the end, once all fields are set.
                if (cachedObject == null) {
                    unmanagedObject = new ModelCourse();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                } else {
                    // Early return for an entry already at depth 0 or shallower.
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelCourse) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    // Deeper entry: reused and moved to depth 0, then refilled below.
                    unmanagedObject = (ModelCourse) cachedObject.object;
                    cachedObject.minDepth = 0;
                }
                unmanagedObject.realmSet$uriKey(realmSource.realmGet$uriKey());
                unmanagedObject.realmSet$topicName(realmSource.realmGet$topicName());
                unmanagedObject.realmSet$sequence(realmSource.realmGet$sequence());
                unmanagedObject.realmSet$tag(realmSource.realmGet$tag());
                unmanagedObject.realmSet$languageId(realmSource.realmGet$languageId());
                // At maxDepth 0 links are not followed, so the copy's subtopic list is null rather
                // than empty.
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$modelSubtopics(null);
                } else {
                    // Otherwise a new unmanaged list is attached first and each subtopic is copied
                    // by its proxy at depth 1. For example, maxDepth 1 copies the course and its
                    // subtopics; cache is passed on, so a subtopic already copied can be reused.
                    RealmList<ModelSubtopic> managedModelSubtopicsList = realmSource.realmGet$modelSubtopics();
                    RealmList<ModelSubtopic> unmanagedModelSubtopicsList = new RealmList<>();
                    unmanagedObject.realmSet$modelSubtopics(unmanagedModelSubtopicsList);
                    // size is read once from the managed list before the loop.
                    int size = managedModelSubtopicsList.size();
                    for (int i = 0; i < size; i++) {
                        // Items are appended in index order, so the copy keeps the managed list's
                        // order.
                        unmanagedModelSubtopicsList.add(com_torlania_java_models_course_ModelSubtopicRealmProxy.createDetachedCopy(managedModelSubtopicsList.get(i), 1, maxDepth, cache));
                    }
                }
                // The remaining scalar fields are copied after the list, with no depth check.
                unmanagedObject.realmSet$iconName(realmSource.realmGet$iconName());
                unmanagedObject.realmSet$visited(realmSource.realmGet$visited());
                unmanagedObject.realmSet$learning(realmSource.realmGet$learning());
                unmanagedObject.realmSet$courseDuration(realmSource.realmGet$courseDuration());
                unmanagedObject.realmSet$ongoingSubtopic(realmSource.realmGet$ongoingSubtopic());
                // unmanagedCopy is set only here for new and refreshed entries.
                unmanagedCopy = unmanagedObject;
            }
            // Returns the copy, or null for negative maxDepth.
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(HighlightData.class)) {
            // Depth 0 marks it as the top-level object of this copy.
            return clazz.cast(com_torlania_java_models_course_HighlightDataRealmProxy.createDetachedCopy((HighlightData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelCourseAds.class)) {
            ModelCourseAdsRealmProxyInterface realmSource = (ModelCourseAds) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseAdsRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelCourseAds unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelCourseAds();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                    unmanagedObject.realmSet$subtopicUriKey(realmSource.realmGet$subtopicUriKey());
                    unmanagedObject.realmSet$showads(realmSource.realmGet$showads());
                } else if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (ModelCourseAds) cachedObject.object;
                } else {
                    unmanagedObject = (ModelCourseAds) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                    unmanagedObject.realmSet$subtopicUriKey(realmSource.realmGet$subtopicUriKey());
                    unmanagedObject.realmSet$showads(realmSource.realmGet$showads());
                }
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelQuiz.class)) {
            ModelQuizRealmProxyInterface realmSource = (ModelQuiz) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelQuizRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelQuiz unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelQuiz();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelQuiz) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelQuiz) cachedObject.object;
                    cachedObject.minDepth = 0;
                }
                unmanagedObject.realmSet$uriKey(realmSource.realmGet$uriKey());
                unmanagedObject.realmSet$tag(realmSource.realmGet$tag());
                unmanagedObject.realmSet$languageId(realmSource.realmGet$languageId());
                unmanagedObject.realmSet$iconName(realmSource.realmGet$iconName());
                unmanagedObject.realmSet$passingScore(realmSource.realmGet$passingScore());
                unmanagedObject.realmSet$eachQuestionScore(realmSource.realmGet$eachQuestionScore());
                // At maxDepth 0 psQuizContentData is set to null and no items are copied.
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$psQuizContentData(null);
                } else {
                    // A new unmanaged list is attached and each InteractionContentData is copied
                    // by its proxy at depth 1, sharing cache.
                    RealmList<InteractionContentData> managedPsQuizContentDataList = realmSource.realmGet$psQuizContentData();
                    RealmList<InteractionContentData> unmanagedPsQuizContentDataList = new RealmList<>();
                    unmanagedObject.realmSet$psQuizContentData(unmanagedPsQuizContentDataList);
                    int size = managedPsQuizContentDataList.size();
                    for (int i = 0; i < size; i++) {
                        // Items are appended in source order.
                        unmanagedPsQuizContentDataList.add(com_torlania_java_models_course_InteractionContentDataRealmProxy.createDetachedCopy(managedPsQuizContentDataList.get(i), 1, maxDepth, cache));
                    }
                }
                unmanagedObject.realmSet$quizStatus(realmSource.realmGet$quizStatus());
                unmanagedObject.realmSet$totalQuestion(realmSource.realmGet$totalQuestion());
                unmanagedObject.realmSet$score(realmSource.realmGet$score());
                // unmanagedCopy is set once all quiz fields are written.
                unmanagedCopy = unmanagedObject;
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ListHighlightData.class)) {
            return clazz.cast(com_torlania_java_models_course_ListHighlightDataRealmProxy.createDetachedCopy((ListHighlightData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoContentData.class)) {
            return clazz.cast(com_torlania_java_models_course_InfoContentDataRealmProxy.createDetachedCopy((InfoContentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelProgram.class)) {
            ModelProgramRealmProxyInterface realmSource = (ModelProgram) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_programs_ModelProgramRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelProgram unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelProgram();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelProgram) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelProgram) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                }
                // The ten fields are copied straight across, from id to iconName.
                unmanagedObject.realmSet$id(realmSource.realmGet$id());
                unmanagedObject.realmSet$language_id(realmSource.realmGet$language_id());
                unmanagedObject.realmSet$category(realmSource.realmGet$category());
                unmanagedObject.realmSet$name(realmSource.realmGet$name());
                unmanagedObject.realmSet$description(realmSource.realmGet$description());
                unmanagedObject.realmSet$program(realmSource.realmGet$program());
                unmanagedObject.realmSet$output(realmSource.realmGet$output());
                unmanagedObject.realmSet$input(realmSource.realmGet$input());
                // runnable is copied like the other scalars.
                unmanagedObject.realmSet$runnable(realmSource.realmGet$runnable());
                unmanagedObject.realmSet$iconName(realmSource.realmGet$iconName());
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelDescription.class)) {
            return clazz.cast(com_torlania_java_models_course_description_ModelDescriptionRealmProxy.createDetachedCopy((ModelDescription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            ModelLanguageDescriptionsRealmProxyInterface realmSource = (ModelLanguageDescriptions) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelLanguageDescriptions unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelLanguageDescriptions();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelLanguageDescriptions) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelLanguageDescriptions) cachedObject.object;
                    cachedObject.minDepth = 0;
                }
                // maxDepth 0 sets description to null rather than to an empty list.
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$description(null);
                } else {
                    // Each ModelDescription is copied at depth 1 by its proxy into a new list,
                    // sharing cache with this call.
                    RealmList<ModelDescription> managedDescriptionList = realmSource.realmGet$description();
                    RealmList<ModelDescription> unmanagedDescriptionList = new RealmList<>();
                    unmanagedObject.realmSet$description(unmanagedDescriptionList);
                    int size = managedDescriptionList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedDescriptionList.add(com_torlania_java_models_course_description_ModelDescriptionRealmProxy.createDetachedCopy(managedDescriptionList.get(i), 1, maxDepth, cache));
                    }
                }
                // Scalar fields follow the list and are copied whatever maxDepth is.
                unmanagedObject.realmSet$languageId(realmSource.realmGet$languageId());
                unmanagedObject.realmSet$languageName(realmSource.realmGet$languageName());
                unmanagedObject.realmSet$icon(realmSource.realmGet$icon());
                unmanagedObject.realmSet$topcolor(realmSource.realmGet$topcolor());
                unmanagedObject.realmSet$bottomcolor(realmSource.realmGet$bottomcolor());
                unmanagedCopy = unmanagedObject;
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelSubtopic.class)) {
            return clazz.cast(com_torlania_java_models_course_ModelSubtopicRealmProxy.createDetachedCopy((ModelSubtopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelScreensContent.class)) {
            return clazz.cast(com_torlania_java_models_course_ModelScreensContentRealmProxy.createDetachedCopy((ModelScreensContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuestionData.class)) {
            return clazz.cast(com_torlania_java_models_course_QuestionDataRealmProxy.createDetachedCopy((QuestionData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InteractionContentData.class)) {
            return clazz.cast(com_torlania_java_models_course_InteractionContentDataRealmProxy.createDetachedCopy((InteractionContentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelNotification.class)) {
            ModelNotificationRealmProxyInterface realmSource = (ModelNotification) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_notification_ModelNotificationRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelNotification unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelNotification();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                    // Fields are written right after the new copy is cached.
                    unmanagedObject.realmSet$key(realmSource.realmGet$key());
                    unmanagedObject.realmSet$showTime(realmSource.realmGet$showTime());
                    unmanagedObject.realmSet$message(realmSource.realmGet$message());
                } else if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (ModelNotification) cachedObject.object;
                } else {
                    unmanagedObject = (ModelNotification) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                    unmanagedObject.realmSet$key(realmSource.realmGet$key());
                    unmanagedObject.realmSet$showTime(realmSource.realmGet$showTime());
                    unmanagedObject.realmSet$message(realmSource.realmGet$message());
                }
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelPreferences.class)) {
            ModelPreferencesRealmProxyInterface realmSource = (ModelPreferences) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_signup_ModelPreferencesRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelPreferences unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelPreferences();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelPreferences) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelPreferences) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                }
                // All five are scalars, copied straight across.
                unmanagedObject.realmSet$key(realmSource.realmGet$key());
                unmanagedObject.realmSet$stringVal(realmSource.realmGet$stringVal());
                unmanagedObject.realmSet$booleanVal(realmSource.realmGet$booleanVal());
                unmanagedObject.realmSet$intVal(realmSource.realmGet$intVal());
                unmanagedObject.realmSet$doubleVal(realmSource.realmGet$doubleVal());
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelLanguage.class)) {
            ModelLanguageRealmProxyInterface realmSource = (ModelLanguage) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_language_ModelLanguageRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelLanguage unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelLanguage();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelLanguage) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelLanguage) cachedObject.object;
                    unmanagedCopy = unmanagedObject;
                    cachedObject.minDepth = 0;
                }
                // Scalar fields are copied in order; backgroundGradient is the only one that goes
                // through another proxy.
                unmanagedObject.realmSet$index(realmSource.realmGet$index());
                unmanagedObject.realmSet$name(realmSource.realmGet$name());
                unmanagedObject.realmSet$languageId(realmSource.realmGet$languageId());
                unmanagedObject.realmSet$icon(realmSource.realmGet$icon());
                unmanagedObject.realmSet$reference(realmSource.realmGet$reference());
                unmanagedObject.realmSet$compiler(realmSource.realmGet$compiler());
                unmanagedObject.realmSet$program(realmSource.realmGet$program());
                unmanagedObject.realmSet$course(realmSource.realmGet$course());
                unmanagedObject.realmSet$tag(realmSource.realmGet$tag());
                unmanagedObject.realmSet$learning(realmSource.realmGet$learning());
                unmanagedObject.realmSet$pursuing(realmSource.realmGet$pursuing());
                unmanagedObject.realmSet$downloaded(realmSource.realmGet$downloaded());
                // backgroundGradient is copied by its proxy at depth 1 with the same maxDepth and
                // cache. This call is made for every maxDepth of 0 or more; at maxDepth 0 the
                // proxy is asked for depth 1 against maxDepth 0.
                unmanagedObject.realmSet$backgroundGradient(com_torlania_java_models_BackgroundGradientRealmProxy.createDetachedCopy(realmSource.realmGet$backgroundGradient(), 1, maxDepth, cache));
                unmanagedObject.realmSet$progress(realmSource.realmGet$progress());
                unmanagedObject.realmSet$ongoingSubtopic(realmSource.realmGet$ongoingSubtopic());
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(ModelProgress.class)) {
            ModelProgressRealmProxyInterface realmSource = (ModelProgress) realmObject;
            OsObjectSchemaInfo schemaInfo = com_torlania_java_models_ModelProgressRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                ModelProgress unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new ModelProgress();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    unmanagedCopy = unmanagedObject;
                } else {
                    if (cachedObject.minDepth <= 0) {
                        unmanagedCopy = (ModelProgress) cachedObject.object;
                        return clazz.cast(unmanagedCopy);
                    }
                    unmanagedObject = (ModelProgress) cachedObject.object;
                    cachedObject.minDepth = 0;
                    unmanagedCopy = unmanagedObject;
                }
                // The four fields are copied straight across.
                unmanagedObject.realmSet$languageId(realmSource.realmGet$languageId());
                unmanagedObject.realmSet$courseUri(realmSource.realmGet$courseUri());
                unmanagedObject.realmSet$subtopicUri(realmSource.realmGet$subtopicUri());
                unmanagedObject.realmSet$contentUri(realmSource.realmGet$contentUri());
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(BackgroundGradient.class)) {
            return clazz.cast(com_torlania_java_models_BackgroundGradientRealmProxy.createDetachedCopy((BackgroundGradient) realmObject, 0, maxDepth, cache));
        } else {
            // An unlisted class throws, as in every chain.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a new map on each call pairing each model class with the expectedObjectSchemaInfo of
     * its proxy. The caller owns the map, so changes to it do not affect later calls; the
     * OsObjectSchemaInfo values themselves are the proxies' static instances.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 21 for 21 entries; the table grows to 32 slots with threshold 24, so filling it
        // never rehashes.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(21);
        map.put(ModelSettings.class, com_torlania_java_models_settings_ModelSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelProfilePicture.class, com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelAppSettings.class, com_torlania_java_models_settings_ModelAppSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelCourse.class, com_torlania_java_models_course_ModelCourseRealmProxy.expectedObjectSchemaInfo);
        map.put(HighlightData.class, com_torlania_java_models_course_HighlightDataRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelCourseAds.class, com_torlania_java_models_course_ModelCourseAdsRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelQuiz.class, com_torlania_java_models_course_ModelQuizRealmProxy.expectedObjectSchemaInfo);
        map.put(ListHighlightData.class, com_torlania_java_models_course_ListHighlightDataRealmProxy.expectedObjectSchemaInfo);
        map.put(InfoContentData.class, com_torlania_java_models_course_InfoContentDataRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelProgram.class, com_torlania_java_models_course_programs_ModelProgramRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelDescription.class, com_torlania_java_models_course_description_ModelDescriptionRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelLanguageDescriptions.class, com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelSubtopic.class, com_torlania_java_models_course_ModelSubtopicRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelScreensContent.class, com_torlania_java_models_course_ModelScreensContentRealmProxy.expectedObjectSchemaInfo);
        map.put(QuestionData.class, com_torlania_java_models_course_QuestionDataRealmProxy.expectedObjectSchemaInfo);
        map.put(InteractionContentData.class, com_torlania_java_models_course_InteractionContentDataRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelNotification.class, com_torlania_java_models_notification_ModelNotificationRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelPreferences.class, com_torlania_java_models_signup_ModelPreferencesRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelLanguage.class, com_torlania_java_models_language_ModelLanguageRealmProxy.expectedObjectSchemaInfo);
        map.put(ModelProgress.class, com_torlania_java_models_ModelProgressRealmProxy.expectedObjectSchemaInfo);
        map.put(BackgroundGradient.class, com_torlania_java_models_BackgroundGradientRealmProxy.expectedObjectSchemaInfo);
        // The map holds one entry for each class in modelClasses.
        return map;
    }

    /**
     * Returns the shared unmodifiable set, never a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Every call gets the same instance.
        return modelClasses;
    }

    /**
     * Maps each class to a fixed name string equal to its Java simple name. The strings are
     * literals, so renaming a model class does not change what this method returns for it until
     * the literal is changed too.
     */
    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        // Class names are tested with equals, so a proxy class passed here is not matched and
        // throws.
        if (clazz.equals(ModelSettings.class)) {
            return "ModelSettings";
        } else if (clazz.equals(ModelProfilePicture.class)) {
            return "ModelProfilePicture";
        } else if (clazz.equals(ModelAppSettings.class)) {
            return "ModelAppSettings";
        } else if (clazz.equals(ModelCourse.class)) {
            return "ModelCourse";
        } else if (clazz.equals(HighlightData.class)) {
            return "HighlightData";
        } else if (clazz.equals(ModelCourseAds.class)) {
            return "ModelCourseAds";
        } else if (clazz.equals(ModelQuiz.class)) {
            return "ModelQuiz";
        } else if (clazz.equals(ListHighlightData.class)) {
            return "ListHighlightData";
        } else if (clazz.equals(InfoContentData.class)) {
            return "InfoContentData";
        } else if (clazz.equals(ModelProgram.class)) {
            return "ModelProgram";
        } else if (clazz.equals(ModelDescription.class)) {
            return "ModelDescription";
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            return "ModelLanguageDescriptions";
        } else if (clazz.equals(ModelSubtopic.class)) {
            return "ModelSubtopic";
        } else if (clazz.equals(ModelScreensContent.class)) {
            return "ModelScreensContent";
        } else if (clazz.equals(QuestionData.class)) {
            return "QuestionData";
        } else if (clazz.equals(InteractionContentData.class)) {
            return "InteractionContentData";
        } else if (clazz.equals(ModelNotification.class)) {
            return "ModelNotification";
        } else if (clazz.equals(ModelPreferences.class)) {
            return "ModelPreferences";
        } else if (clazz.equals(ModelLanguage.class)) {
            return "ModelLanguage";
        } else if (clazz.equals(ModelProgress.class)) {
            return "ModelProgress";
        } else if (clazz.equals(BackgroundGradient.class)) {
            return "BackgroundGradient";
        } else {
            // An unlisted class throws.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection of objects as new rows, taking the class of the first element as the
     * class of all. The first element goes through its proxy's single-object insert; the rest are
     * written either inline here or by the proxy's iterator-based insert, continuing from the same
     * iterator. cache maps each written source to its row key, so a source object met again, in
     * the collection or in a nested list, is linked rather than inserted twice.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves the whole call: the first next() fixes the class, and each later
        // branch either loops on it here or passes it to a proxy to continue from the second
        // element.
        Iterator<? extends RealmModel> it = objects.iterator();
        RealmModel object = null;
        // Sized to the collection as a starting capacity; items written from nested lists add
        // further entries to the same map.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything and writes nothing.
        if (it.hasNext()) {
            //  remember the first object from the iterator since we can't get it by index
            object = it.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is dispatched to its proxy's single-object insert with the shared
            // cache.
            if (clazz.equals(ModelSettings.class)) {
                com_torlania_java_models_settings_ModelSettingsRealmProxy.insert(realm, (ModelSettings) object, cache);
            } else if (clazz.equals(ModelProfilePicture.class)) {
                com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.insert(realm, (ModelProfilePicture) object, cache);
            } else if (clazz.equals(ModelAppSettings.class)) {
                com_torlania_java_models_settings_ModelAppSettingsRealmProxy.insert(realm, (ModelAppSettings) object, cache);
            } else if (clazz.equals(ModelCourse.class)) {
                com_torlania_java_models_course_ModelCourseRealmProxy.insert(realm, (ModelCourse) object, cache);
            } else if (clazz.equals(HighlightData.class)) {
                com_torlania_java_models_course_HighlightDataRealmProxy.insert(realm, (HighlightData) object, cache);
            } else if (clazz.equals(ModelCourseAds.class)) {
                com_torlania_java_models_course_ModelCourseAdsRealmProxy.insert(realm, (ModelCourseAds) object, cache);
            } else if (clazz.equals(ModelQuiz.class)) {
                com_torlania_java_models_course_ModelQuizRealmProxy.insert(realm, (ModelQuiz) object, cache);
            } else if (clazz.equals(ListHighlightData.class)) {
                com_torlania_java_models_course_ListHighlightDataRealmProxy.insert(realm, (ListHighlightData) object, cache);
            } else if (clazz.equals(InfoContentData.class)) {
                com_torlania_java_models_course_InfoContentDataRealmProxy.insert(realm, (InfoContentData) object, cache);
            } else if (clazz.equals(ModelProgram.class)) {
                com_torlania_java_models_course_programs_ModelProgramRealmProxy.insert(realm, (ModelProgram) object, cache);
            } else if (clazz.equals(ModelDescription.class)) {
                com_torlania_java_models_course_description_ModelDescriptionRealmProxy.insert(realm, (ModelDescription) object, cache);
            } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.insert(realm, (ModelLanguageDescriptions) object, cache);
            } else if (clazz.equals(ModelSubtopic.class)) {
                com_torlania_java_models_course_ModelSubtopicRealmProxy.insert(realm, (ModelSubtopic) object, cache);
            } else if (clazz.equals(ModelScreensContent.class)) {
                com_torlania_java_models_course_ModelScreensContentRealmProxy.insert(realm, (ModelScreensContent) object, cache);
            } else if (clazz.equals(QuestionData.class)) {
                com_torlania_java_models_course_QuestionDataRealmProxy.insert(realm, (QuestionData) object, cache);
            } else if (clazz.equals(InteractionContentData.class)) {
                com_torlania_java_models_course_InteractionContentDataRealmProxy.insert(realm, (InteractionContentData) object, cache);
            } else if (clazz.equals(ModelNotification.class)) {
                com_torlania_java_models_notification_ModelNotificationRealmProxy.insert(realm, (ModelNotification) object, cache);
            } else if (clazz.equals(ModelPreferences.class)) {
                com_torlania_java_models_signup_ModelPreferencesRealmProxy.insert(realm, (ModelPreferences) object, cache);
            } else if (clazz.equals(ModelLanguage.class)) {
                com_torlania_java_models_language_ModelLanguageRealmProxy.insert(realm, (ModelLanguage) object, cache);
            } else if (clazz.equals(ModelProgress.class)) {
                com_torlania_java_models_ModelProgressRealmProxy.insert(realm, (ModelProgress) object, cache);
            } else if (clazz.equals(BackgroundGradient.class)) {
                com_torlania_java_models_BackgroundGradientRealmProxy.insert(realm, (BackgroundGradient) object, cache);
            } else {
                // An unlisted first element throws before any other element is read.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // Remaining elements are cast to the first element's class in the inline loops below,
            // so a mixed collection fails with ClassCastException at the first element of another
            // class.
            if (it.hasNext()) {
                if (clazz.equals(ModelSettings.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelSettingsRealmProxy.expectedObjectSchemaInfo;
                    // Table, native pointer, ColumnInfo and key column are resolved once, outside
                    // the loop, and reused for every remaining ModelSettings.
                    Table table = realm.schema.getTable(ModelSettings.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    // The ColumnInfo is read after checkIndices, as everywhere else in this file.
                    com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo columnInfo = (com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo) schema.columnIndices.getColumnInfo(ModelSettings.class);
                    // The column key in f is the one searched for duplicate ids.
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelSettingsRealmProxyInterface object2 = (ModelSettings) it.next();
                        // An object already in cache, such as the same instance listed twice, is
                        // skipped; the first write stands.
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        // A proxy already managed by this realm file is not copied.
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            // Only the canonical path is compared here; the proxy's existing row
                            // key is cached so later links to it resolve to that row.
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // Duplicate check on id: a non-null id found in the table throws through
                        // throwDuplicatePrimaryKeyException, so insert never overwrites. For
                        // example, id 7 already stored throws; a null id skips the lookup because
                        // the conditional yields -1.
                        Integer primaryKeyValue = object2.realmGet$id();
                        if ((primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object2.realmGet$id()) : -1L) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        // createRowWithPrimaryKey makes the row with its id set.
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object2.realmGet$id());
                        // The row key is cached before the other columns are written.
                        cache.put((RealmModel) object2, rowKey);
                        // Only non-null strings are written; a null field leaves the new row's
                        // column as it was created.
                        String realmGet$languageCode = object2.realmGet$languageCode();
                        if (realmGet$languageCode != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$languageCode, false);
                        }
                        String realmGet$key = object2.realmGet$key();
                        if (realmGet$key != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$key, false);
                        }
                        String realmGet$value = object2.realmGet$value();
                        if (realmGet$value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$value, false);
                        }
                        // type is written unconditionally as a long.
                        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object2.realmGet$type(), false);
                    }
                } else if (clazz.equals(ModelProfilePicture.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelProfilePicture.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo columnInfo = (com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo) schema.columnIndices.getColumnInfo(ModelProfilePicture.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelProfilePictureRealmProxyInterface object2 = (ModelProfilePicture) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A non-null id already in the table throws instead of being overwritten.
                        Integer primaryKeyValue = object2.realmGet$id();
                        if ((primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object2.realmGet$id()) : -1L) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object2.realmGet$id());
                        cache.put((RealmModel) object2, rowKey);
                        // type and imageId are always written.
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object2.realmGet$type(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, object2.realmGet$imageId(), false);
                        String realmGet$path = object2.realmGet$path();
                        if (realmGet$path != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$path, false);
                        }
                        String realmGet$avatar = object2.realmGet$avatar();
                        if (realmGet$avatar != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$avatar, false);
                        }
                        // isSelected is always written.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowKey, object2.realmGet$isSelected(), false);
                    }
                } else if (clazz.equals(ModelAppSettings.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelAppSettingsRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelAppSettings.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo columnInfo = (com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo) schema.columnIndices.getColumnInfo(ModelAppSettings.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelAppSettingsRealmProxyInterface object2 = (ModelAppSettings) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // Null keys are matched by nativeFindFirstNull, so a null key throws if a
                        // row with a null key already exists.
                        String primaryKeyValue = object2.realmGet$key();
                        // Either search returning a row key other than -1 means the key is taken.
                        if ((primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue)) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        // The key value itself is passed to createRowWithPrimaryKey; value is the
                        // only column written afterwards.
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        cache.put((RealmModel) object2, rowKey);
                        // value is written only when non-null.
                        String realmGet$value = object2.realmGet$value();
                        if (realmGet$value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$value, false);
                        }
                    }
                } else if (clazz.equals(ModelCourse.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelCourse.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo columnInfo = (com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo) schema.columnIndices.getColumnInfo(ModelCourse.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelCourseRealmProxyInterface object2 = (ModelCourse) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // uriKey is the value checked for duplicates.
                        String primaryKeyValue = object2.realmGet$uriKey();
                        if ((primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue)) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$topicName = object2.realmGet$topicName();
                        if (realmGet$topicName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$topicName, false);
                        }
                        // sequence is read as a Number so a null value can be skipped; a non-null
                        // one is stored via longValue, for example an Integer 3 becomes 3L.
                        Number sequence = object2.realmGet$sequence();
                        if (sequence != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, sequence.longValue(), false);
                        }
                        String realmGet$tag = object2.realmGet$tag();
                        if (realmGet$tag != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$tag, false);
                        }
                        Number languageId = object2.realmGet$languageId();
                        if (languageId != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, languageId.longValue(), false);
                        }
                        // A null subtopic list writes no links.
                        RealmList<ModelSubtopic> realmGet$modelSubtopics = object2.realmGet$modelSubtopics();
                        if (realmGet$modelSubtopics != null) {
                            // An OsList is opened on the new row's list column in k.
                            OsList osList0 = new OsList(table.getUncheckedRow(rowKey), columnInfo.k);
                            for (ModelSubtopic modelSubtopicsItem : realmGet$modelSubtopics) {
                                Long cacheItemIndex = cache.get(modelSubtopicsItem);
                                // An uncached subtopic is inserted first through its proxy with
                                // the same cache, and the row key it returns is linked.
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = com_torlania_java_models_course_ModelSubtopicRealmProxy.insert(realm, modelSubtopicsItem, cache);
                                }
                                // Links are appended in iteration order, so the stored list
                                // matches the source order.
                                OsList.nativeAddRow(osList0.getNativePtr(), cacheItemIndex);
                            }
                        }
                        String realmGet$iconName = object2.realmGet$iconName();
                        if (realmGet$iconName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$iconName, false);
                        }
                        // visited and learning are always written as booleans.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowKey, object2.realmGet$visited(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowKey, object2.realmGet$learning(), false);
                        Number courseDuration = object2.realmGet$courseDuration();
                        if (courseDuration != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, courseDuration.longValue(), false);
                        }
                        String realmGet$ongoingSubtopic = object2.realmGet$ongoingSubtopic();
                        if (realmGet$ongoingSubtopic != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$ongoingSubtopic, false);
                        }
                    }
                } else if (clazz.equals(HighlightData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_HighlightDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(HighlightData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_HighlightDataRealmProxy.HighlightDataColumnInfo columnInfo = (com_torlania_java_models_course_HighlightDataRealmProxy.HighlightDataColumnInfo) schema.columnIndices.getColumnInfo(HighlightData.class);
                    while (it.hasNext()) {
                        HighlightDataRealmProxyInterface object2 = (HighlightData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // createRow makes a row without any key value.
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        // The five strings in f through j are written when non-null.
                        String realmGet$keyTitle = object2.realmGet$keyTitle();
                        if (realmGet$keyTitle != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$keyTitle, false);
                        }
                        String realmGet$highlightType = object2.realmGet$highlightType();
                        if (realmGet$highlightType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$highlightType, false);
                        }
                        String realmGet$image = object2.realmGet$image();
                        if (realmGet$image != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$image, false);
                        }
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$data, false);
                        }
                        String realmGet$url = object2.realmGet$url();
                        if (realmGet$url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$url, false);
                        }
                    }
                } else if (clazz.equals(ModelCourseAds.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseAdsRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelCourseAds.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo columnInfo = (com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo) schema.columnIndices.getColumnInfo(ModelCourseAds.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelCourseAdsRealmProxyInterface object2 = (ModelCourseAds) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = object2.realmGet$subtopicUriKey();
                        if ((primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue)) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        cache.put((RealmModel) object2, rowKey);
                        // showads is read as a Boolean, so a null value is skipped rather than
                        // unboxed.
                        Boolean realmGet$showads = object2.realmGet$showads();
                        if (realmGet$showads != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowKey, realmGet$showads, false);
                        }
                    }
                } else if (clazz.equals(ModelQuiz.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelQuizRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelQuiz.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo columnInfo = (com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo) schema.columnIndices.getColumnInfo(ModelQuiz.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelQuizRealmProxyInterface object2 = (ModelQuiz) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = object2.realmGet$uriKey();
                        if ((primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue)) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$tag = object2.realmGet$tag();
                        if (realmGet$tag != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$tag, false);
                        }
                        Number languageId = object2.realmGet$languageId();
                        if (languageId != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, languageId.longValue(), false);
                        }
                        String realmGet$iconName = object2.realmGet$iconName();
                        if (realmGet$iconName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$iconName, false);
                        }
                        Number passingScore = object2.realmGet$passingScore();
                        if (passingScore != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, passingScore.longValue(), false);
                        }
                        Number eachQuestionScore = object2.realmGet$eachQuestionScore();
                        if (eachQuestionScore != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, eachQuestionScore.longValue(), false);
                        }
                        // InteractionContentData items are linked in order on the list column in
                        // l, inserted through their proxy when not yet cached.
                        RealmList<InteractionContentData> realmGet$psQuizContentData = object2.realmGet$psQuizContentData();
                        if (realmGet$psQuizContentData != null) {
                            OsList osList1 = new OsList(table.getUncheckedRow(rowKey), columnInfo.l);
                            for (InteractionContentData psQuizContentDataItem : realmGet$psQuizContentData) {
                                Long cacheItemIndex = cache.get(psQuizContentDataItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = com_torlania_java_models_course_InteractionContentDataRealmProxy.insert(realm, psQuizContentDataItem, cache);
                                }
                                OsList.nativeAddRow(osList1.getNativePtr(), cacheItemIndex);
                            }
                        }
                        Number quizStatus = object2.realmGet$quizStatus();
                        if (quizStatus != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowKey, quizStatus.longValue(), false);
                        }
                        Number totalQuestion = object2.realmGet$totalQuestion();
                        if (totalQuestion != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowKey, totalQuestion.longValue(), false);
                        }
                        Number score = object2.realmGet$score();
                        if (score != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, score.longValue(), false);
                        }
                    }
                } else if (clazz.equals(ListHighlightData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ListHighlightDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ListHighlightData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ListHighlightDataRealmProxy.ListHighlightDataColumnInfo columnInfo = (com_torlania_java_models_course_ListHighlightDataRealmProxy.ListHighlightDataColumnInfo) schema.columnIndices.getColumnInfo(ListHighlightData.class);
                    while (it.hasNext()) {
                        ListHighlightDataRealmProxyInterface object2 = (ListHighlightData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // No key lookup: createRow makes each new row.
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$data, false);
                        }
                        // A null highlightData list writes no links.
                        RealmList<HighlightData> realmGet$highlightData = object2.realmGet$highlightData();
                        if (realmGet$highlightData != null) {
                            OsList osList2 = new OsList(table.getUncheckedRow(rowKey), columnInfo.g);
                            for (HighlightData highlightDataItem : realmGet$highlightData) {
                                Long cacheItemIndex = cache.get(highlightDataItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = com_torlania_java_models_course_HighlightDataRealmProxy.insert(realm, highlightDataItem, cache);
                                }
                                OsList.nativeAddRow(osList2.getNativePtr(), cacheItemIndex);
                            }
                        }
                        String realmGet$audio = object2.realmGet$audio();
                        if (realmGet$audio != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$audio, false);
                        }
                        String realmGet$filePath = object2.realmGet$filePath();
                        if (realmGet$filePath != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$filePath, false);
                        }
                    }
                } else if (clazz.equals(InfoContentData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_InfoContentDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(InfoContentData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_InfoContentDataRealmProxy.InfoContentDataColumnInfo columnInfo = (com_torlania_java_models_course_InfoContentDataRealmProxy.InfoContentDataColumnInfo) schema.columnIndices.getColumnInfo(InfoContentData.class);
                    while (it.hasNext()) {
                        InfoContentDataRealmProxyInterface object2 = (InfoContentData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$type = object2.realmGet$type();
                        if (realmGet$type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$type, false);
                        }
                        Number displayOrder = object2.realmGet$displayOrder();
                        if (displayOrder != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, displayOrder.longValue(), false);
                        }
                        String realmGet$url = object2.realmGet$url();
                        if (realmGet$url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$url, false);
                        }
                        String realmGet$code = object2.realmGet$code();
                        if (realmGet$code != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$code, false);
                        }
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$data, false);
                        }
                        // highlightData links go on the list column in k.
                        RealmList<HighlightData> realmGet$highlightData = object2.realmGet$highlightData();
                        if (realmGet$highlightData != null) {
                            OsList osList3 = new OsList(table.getUncheckedRow(rowKey), columnInfo.k);
                            for (HighlightData highlightDataItem : realmGet$highlightData) {
                                Long cacheItemIndex = cache.get(highlightDataItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = com_torlania_java_models_course_HighlightDataRealmProxy.insert(realm, highlightDataItem, cache);
                                }
                                OsList.nativeAddRow(osList3.getNativePtr(), cacheItemIndex);
                            }
                        }
                        // listHighlightData items go through the ListHighlightData proxy's insert
                        // when not cached, sharing this cache.
                        RealmList<ListHighlightData> realmGet$listHighlightData = object2.realmGet$listHighlightData();
                        if (realmGet$listHighlightData != null) {
                            OsList osList4 = new OsList(table.getUncheckedRow(rowKey), columnInfo.l);
                            for (ListHighlightData listHighlightDataItem : realmGet$listHighlightData) {
                                Long cacheItemIndex = cache.get(listHighlightDataItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = com_torlania_java_models_course_ListHighlightDataRealmProxy.insert(realm, listHighlightDataItem, cache);
                                }
                                OsList.nativeAddRow(osList4.getNativePtr(), cacheItemIndex);
                            }
                        }
                        // codeParts holds strings, not links.
                        RealmList<String> realmGet$codeParts = object2.realmGet$codeParts();
                        if (realmGet$codeParts != null) {
                            OsList osList5 = new OsList(table.getUncheckedRow(rowKey), columnInfo.m);
                            for (String codePartsItem : realmGet$codeParts) {
                                // Null elements are stored as null entries with nativeAddNull and
                                // the rest with nativeAddString, keeping positions; for example
                                // ["a", null, "b"] stores three entries.
                                if (codePartsItem == null) {
                                    OsList.nativeAddNull(osList5.getNativePtr());
                                } else {
                                    OsList.nativeAddString(osList5.getNativePtr(), codePartsItem);
                                }
                            }
                        }
                        String realmGet$output = object2.realmGet$output();
                        if (realmGet$output != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, realmGet$output, false);
                        }
                        String realmGet$content = object2.realmGet$content();
                        if (realmGet$content != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$content, false);
                        }
                        String realmGet$audio = object2.realmGet$audio();
                        if (realmGet$audio != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$audio, false);
                        }
                        String realmGet$filePath = object2.realmGet$filePath();
                        if (realmGet$filePath != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.q, rowKey, realmGet$filePath, false);
                        }
                        String realmGet$thumbnailPng = object2.realmGet$thumbnailPng();
                        if (realmGet$thumbnailPng != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, realmGet$thumbnailPng, false);
                        }
                    }
                } else if (clazz.equals(ModelProgram.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_programs_ModelProgramRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelProgram.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_programs_ModelProgramRealmProxy.ModelProgramColumnInfo columnInfo = (com_torlania_java_models_course_programs_ModelProgramRealmProxy.ModelProgramColumnInfo) schema.columnIndices.getColumnInfo(ModelProgram.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelProgramRealmProxyInterface object2 = (ModelProgram) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A non-null id already stored throws; a null id skips the lookup.
                        Integer primaryKeyValue = object2.realmGet$id();
                        if ((primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object2.realmGet$id()) : -1L) != -1L) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object2.realmGet$id());
                        cache.put((RealmModel) object2, rowKey);
                        // language_id is always written as a long.
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object2.realmGet$language_id(), false);
                        String realmGet$category = object2.realmGet$category();
                        if (realmGet$category != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$category, false);
                        }
                        String realmGet$name = object2.realmGet$name();
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$name, false);
                        }
                        String realmGet$description = object2.realmGet$description();
                        if (realmGet$description != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$description, false);
                        }
                        String realmGet$program = object2.realmGet$program();
                        if (realmGet$program != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, realmGet$program, false);
                        }
                        String realmGet$output = object2.realmGet$output();
                        if (realmGet$output != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$output, false);
                        }
                        String realmGet$input = object2.realmGet$input();
                        if (realmGet$input != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, realmGet$input, false);
                        }
                        // runnable is always written as a boolean.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowKey, object2.realmGet$runnable(), false);
                        String realmGet$iconName = object2.realmGet$iconName();
                        if (realmGet$iconName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$iconName, false);
                        }
                    }
                } else if (clazz.equals(ModelDescription.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_description_ModelDescriptionRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelDescription.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_description_ModelDescriptionRealmProxy.ModelDescriptionColumnInfo columnInfo = (com_torlania_java_models_course_description_ModelDescriptionRealmProxy.ModelDescriptionColumnInfo) schema.columnIndices.getColumnInfo(ModelDescription.class);
                    while (it.hasNext()) {
                        ModelDescriptionRealmProxyInterface object2 = (ModelDescription) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        // description is a String list in f, stored element by element.
                        RealmList<String> realmGet$description = object2.realmGet$description();
                        if (realmGet$description != null) {
                            OsList osList6 = new OsList(table.getUncheckedRow(rowKey), columnInfo.f);
                            for (String descriptionItem : realmGet$description) {
                                // Null elements become null entries, so list positions are kept.
                                if (descriptionItem == null) {
                                    OsList.nativeAddNull(osList6.getNativePtr());
                                } else {
                                    OsList.nativeAddString(osList6.getNativePtr(), descriptionItem);
                                }
                            }
                        }
                        // title is written only when non-null.
                        String realmGet$title = object2.realmGet$title();
                        if (realmGet$title != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$title, false);
                        }
                    }
                } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                    // These classes pass the shared iterator to their proxy, which continues from
                    // the second element with the same cache.
                    com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ModelSubtopic.class)) {
                    com_torlania_java_models_course_ModelSubtopicRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ModelScreensContent.class)) {
                    com_torlania_java_models_course_ModelScreensContentRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(QuestionData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_QuestionDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(QuestionData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_QuestionDataRealmProxy.QuestionDataColumnInfo columnInfo = (com_torlania_java_models_course_QuestionDataRealmProxy.QuestionDataColumnInfo) schema.columnIndices.getColumnInfo(QuestionData.class);
                    while (it.hasNext()) {
                        QuestionDataRealmProxyInterface object2 = (QuestionData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // createRow makes each row without a key.
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$infoText = object2.realmGet$infoText();
                        if (realmGet$infoText != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$infoText, false);
                        }
                        String realmGet$questionType = object2.realmGet$questionType();
                        if (realmGet$questionType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$questionType, false);
                        }
                        // HighlightData items are linked in order, inserted first when not cached.
                        RealmList<HighlightData> realmGet$highlightData = object2.realmGet$highlightData();
                        if (realmGet$highlightData != null) {
                            OsList osList7 = new OsList(table.getUncheckedRow(rowKey), columnInfo.h);
                            for (HighlightData highlightDataItem : realmGet$highlightData) {
                                Long cacheItemIndex = cache.get(highlightDataItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = com_torlania_java_models_course_HighlightDataRealmProxy.insert(realm, highlightDataItem, cache);
                                }
                                OsList.nativeAddRow(osList7.getNativePtr(), cacheItemIndex);
                            }
                        }
                        String realmGet$url = object2.realmGet$url();
                        if (realmGet$url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$url, false);
                        }
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$data, false);
                        }
                    }
                } else if (clazz.equals(InteractionContentData.class)) {
                    // The remaining classes hand the iterator to their proxies.
                    com_torlania_java_models_course_InteractionContentDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ModelNotification.class)) {
                    com_torlania_java_models_notification_ModelNotificationRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ModelPreferences.class)) {
                    com_torlania_java_models_signup_ModelPreferencesRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ModelLanguage.class)) {
                    com_torlania_java_models_language_ModelLanguageRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ModelProgress.class)) {
                    com_torlania_java_models_ModelProgressRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(BackgroundGradient.class)) {
                    com_torlania_java_models_BackgroundGradientRealmProxy.insert(realm, it, cache);
                } else {
                    // An unlisted class throws before any remaining element is read.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Writes one object by dispatching to its proxy's static insert with the caller's cache; the
     * method returns nothing.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(ModelSettings.class)) {
            com_torlania_java_models_settings_ModelSettingsRealmProxy.insert(realm, (ModelSettings) object, cache);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.insert(realm, (ModelProfilePicture) object, cache);
        } else if (clazz.equals(ModelAppSettings.class)) {
            com_torlania_java_models_settings_ModelAppSettingsRealmProxy.insert(realm, (ModelAppSettings) object, cache);
        } else if (clazz.equals(ModelCourse.class)) {
            com_torlania_java_models_course_ModelCourseRealmProxy.insert(realm, (ModelCourse) object, cache);
        } else if (clazz.equals(HighlightData.class)) {
            com_torlania_java_models_course_HighlightDataRealmProxy.insert(realm, (HighlightData) object, cache);
        } else if (clazz.equals(ModelCourseAds.class)) {
            com_torlania_java_models_course_ModelCourseAdsRealmProxy.insert(realm, (ModelCourseAds) object, cache);
        } else if (clazz.equals(ModelQuiz.class)) {
            com_torlania_java_models_course_ModelQuizRealmProxy.insert(realm, (ModelQuiz) object, cache);
        } else if (clazz.equals(ListHighlightData.class)) {
            com_torlania_java_models_course_ListHighlightDataRealmProxy.insert(realm, (ListHighlightData) object, cache);
        } else if (clazz.equals(InfoContentData.class)) {
            com_torlania_java_models_course_InfoContentDataRealmProxy.insert(realm, (InfoContentData) object, cache);
        } else if (clazz.equals(ModelProgram.class)) {
            com_torlania_java_models_course_programs_ModelProgramRealmProxy.insert(realm, (ModelProgram) object, cache);
        } else if (clazz.equals(ModelDescription.class)) {
            com_torlania_java_models_course_description_ModelDescriptionRealmProxy.insert(realm, (ModelDescription) object, cache);
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.insert(realm, (ModelLanguageDescriptions) object, cache);
        } else if (clazz.equals(ModelSubtopic.class)) {
            com_torlania_java_models_course_ModelSubtopicRealmProxy.insert(realm, (ModelSubtopic) object, cache);
        } else if (clazz.equals(ModelScreensContent.class)) {
            com_torlania_java_models_course_ModelScreensContentRealmProxy.insert(realm, (ModelScreensContent) object, cache);
        } else if (clazz.equals(QuestionData.class)) {
            com_torlania_java_models_course_QuestionDataRealmProxy.insert(realm, (QuestionData) object, cache);
        } else if (clazz.equals(InteractionContentData.class)) {
            com_torlania_java_models_course_InteractionContentDataRealmProxy.insert(realm, (InteractionContentData) object, cache);
        } else if (clazz.equals(ModelNotification.class)) {
            com_torlania_java_models_notification_ModelNotificationRealmProxy.insert(realm, (ModelNotification) object, cache);
        } else if (clazz.equals(ModelPreferences.class)) {
            com_torlania_java_models_signup_ModelPreferencesRealmProxy.insert(realm, (ModelPreferences) object, cache);
        } else if (clazz.equals(ModelLanguage.class)) {
            com_torlania_java_models_language_ModelLanguageRealmProxy.insert(realm, (ModelLanguage) object, cache);
        } else if (clazz.equals(ModelProgress.class)) {
            com_torlania_java_models_ModelProgressRealmProxy.insert(realm, (ModelProgress) object, cache);
        } else if (clazz.equals(BackgroundGradient.class)) {
            com_torlania_java_models_BackgroundGradientRealmProxy.insert(realm, (BackgroundGradient) object, cache);
        } else {
            // An unlisted class throws.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same shape as the collection insert, but a row found by primary key is reused and
     * overwritten instead of raising a duplicate error. Every column is written for each object,
     * with nativeSetNull for null values, so an update clears fields the source leaves null. Link
     * lists are reconciled with the stored list, and classes without a key lookup always get new
     * rows.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> it = objects.iterator();
        RealmModel object = null;
        // Sized to the collection as a starting capacity, as in insert.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection writes nothing.
        if (it.hasNext()) {
            //  remember the first object from the iterator since we can't get it by index
            object = it.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through its proxy's single-object insertOrUpdate; the rest
            // follow below on the same iterator.
            if (clazz.equals(ModelSettings.class)) {
                com_torlania_java_models_settings_ModelSettingsRealmProxy.insertOrUpdate(realm, (ModelSettings) object, cache);
            } else if (clazz.equals(ModelProfilePicture.class)) {
                com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.insertOrUpdate(realm, (ModelProfilePicture) object, cache);
            } else if (clazz.equals(ModelAppSettings.class)) {
                com_torlania_java_models_settings_ModelAppSettingsRealmProxy.insertOrUpdate(realm, (ModelAppSettings) object, cache);
            } else if (clazz.equals(ModelCourse.class)) {
                com_torlania_java_models_course_ModelCourseRealmProxy.insertOrUpdate(realm, (ModelCourse) object, cache);
            } else if (clazz.equals(HighlightData.class)) {
                com_torlania_java_models_course_HighlightDataRealmProxy.insertOrUpdate(realm, (HighlightData) object, cache);
            } else if (clazz.equals(ModelCourseAds.class)) {
                com_torlania_java_models_course_ModelCourseAdsRealmProxy.insertOrUpdate(realm, (ModelCourseAds) object, cache);
            } else if (clazz.equals(ModelQuiz.class)) {
                com_torlania_java_models_course_ModelQuizRealmProxy.insertOrUpdate(realm, (ModelQuiz) object, cache);
            } else if (clazz.equals(ListHighlightData.class)) {
                com_torlania_java_models_course_ListHighlightDataRealmProxy.insertOrUpdate(realm, (ListHighlightData) object, cache);
            } else if (clazz.equals(InfoContentData.class)) {
                com_torlania_java_models_course_InfoContentDataRealmProxy.insertOrUpdate(realm, (InfoContentData) object, cache);
            } else if (clazz.equals(ModelProgram.class)) {
                com_torlania_java_models_course_programs_ModelProgramRealmProxy.insertOrUpdate(realm, (ModelProgram) object, cache);
            } else if (clazz.equals(ModelDescription.class)) {
                com_torlania_java_models_course_description_ModelDescriptionRealmProxy.insertOrUpdate(realm, (ModelDescription) object, cache);
            } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.insertOrUpdate(realm, (ModelLanguageDescriptions) object, cache);
            } else if (clazz.equals(ModelSubtopic.class)) {
                com_torlania_java_models_course_ModelSubtopicRealmProxy.insertOrUpdate(realm, (ModelSubtopic) object, cache);
            } else if (clazz.equals(ModelScreensContent.class)) {
                com_torlania_java_models_course_ModelScreensContentRealmProxy.insertOrUpdate(realm, (ModelScreensContent) object, cache);
            } else if (clazz.equals(QuestionData.class)) {
                com_torlania_java_models_course_QuestionDataRealmProxy.insertOrUpdate(realm, (QuestionData) object, cache);
            } else if (clazz.equals(InteractionContentData.class)) {
                com_torlania_java_models_course_InteractionContentDataRealmProxy.insertOrUpdate(realm, (InteractionContentData) object, cache);
            } else if (clazz.equals(ModelNotification.class)) {
                com_torlania_java_models_notification_ModelNotificationRealmProxy.insertOrUpdate(realm, (ModelNotification) object, cache);
            } else if (clazz.equals(ModelPreferences.class)) {
                com_torlania_java_models_signup_ModelPreferencesRealmProxy.insertOrUpdate(realm, (ModelPreferences) object, cache);
            } else if (clazz.equals(ModelLanguage.class)) {
                com_torlania_java_models_language_ModelLanguageRealmProxy.insertOrUpdate(realm, (ModelLanguage) object, cache);
            } else if (clazz.equals(ModelProgress.class)) {
                com_torlania_java_models_ModelProgressRealmProxy.insertOrUpdate(realm, (ModelProgress) object, cache);
            } else if (clazz.equals(BackgroundGradient.class)) {
                com_torlania_java_models_BackgroundGradientRealmProxy.insertOrUpdate(realm, (BackgroundGradient) object, cache);
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // Remaining elements are cast to the first element's class in the inline loops.
            if (it.hasNext()) {
                // ModelSettings loop resolves the table, pointer, ColumnInfo and key column once,
                // outside the loop.
                if (clazz.equals(ModelSettings.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelSettingsRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelSettings.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo columnInfo = (com_torlania_java_models_settings_ModelSettingsRealmProxy.ModelSettingsColumnInfo) schema.columnIndices.getColumnInfo(ModelSettings.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelSettingsRealmProxyInterface object2 = (ModelSettings) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // rowKey starts at -1 so a null id skips the lookup and leads to a new
                        // row.
                        long rowKey = -1L;
                        Object primaryKeyValue = object2.realmGet$id();
                        // A non-null id that is found reuses that row.
                        if (primaryKeyValue != null) {
                            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object2.realmGet$id());
                        }
                        // An id not yet stored creates one row carrying it.
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object2.realmGet$id());
                        }
                        // The source is cached with its row key before the columns are written.
                        cache.put((RealmModel) object2, rowKey);
                        // Null strings are written as null instead of being skipped, so a reused
                        // row loses any earlier value in that column.
                        String realmGet$languageCode = object2.realmGet$languageCode();
                        if (realmGet$languageCode != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$languageCode, false);
                        } else {
                            // nativeSetNull clears the column on reused and new rows alike.
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String realmGet$key = object2.realmGet$key();
                        if (realmGet$key != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$key, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String realmGet$value = object2.realmGet$value();
                        if (realmGet$value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        // type is always written.
                        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object2.realmGet$type(), false);
                    }
                } else if (clazz.equals(ModelProfilePicture.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelProfilePicture.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo columnInfo = (com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.ModelProfilePictureColumnInfo) schema.columnIndices.getColumnInfo(ModelProfilePicture.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelProfilePictureRealmProxyInterface object2 = (ModelProfilePicture) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A null id leaves rowKey at -1 and creates a row.
                        long rowKey = -1L;
                        Object primaryKeyValue = object2.realmGet$id();
                        if (primaryKeyValue != null) {
                            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object2.realmGet$id());
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object2.realmGet$id());
                        }
                        cache.put((RealmModel) object2, rowKey);
                        // type and imageId are always written.
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object2.realmGet$type(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, object2.realmGet$imageId(), false);
                        String realmGet$path = object2.realmGet$path();
                        if (realmGet$path != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$path, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String realmGet$avatar = object2.realmGet$avatar();
                        if (realmGet$avatar != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$avatar, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        // isSelected is always written.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowKey, object2.realmGet$isSelected(), false);
                    }
                } else if (clazz.equals(ModelAppSettings.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_settings_ModelAppSettingsRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelAppSettings.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo columnInfo = (com_torlania_java_models_settings_ModelAppSettingsRealmProxy.ModelAppSettingsColumnInfo) schema.columnIndices.getColumnInfo(ModelAppSettings.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelAppSettingsRealmProxyInterface object2 = (ModelAppSettings) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // rowKey is assigned on both branches below.
                        long rowKey;
                        String primaryKeyValue = object2.realmGet$key();
                        // A null key is matched with nativeFindFirstNull.
                        if (primaryKeyValue == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        }
                        // A miss creates the row with the key.
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put((RealmModel) object2, rowKey);
                        // value is set, or nulled when null.
                        String realmGet$value = object2.realmGet$value();
                        if (realmGet$value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                    }
                } else if (clazz.equals(ModelCourse.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelCourse.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo columnInfo = (com_torlania_java_models_course_ModelCourseRealmProxy.ModelCourseColumnInfo) schema.columnIndices.getColumnInfo(ModelCourse.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelCourseRealmProxyInterface object2 = (ModelCourse) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // rowKey is assigned by one of the two searches below.
                        long rowKey;
                        String primaryKeyValue = object2.realmGet$uriKey();
                        if (primaryKeyValue == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$topicName = object2.realmGet$topicName();
                        if (realmGet$topicName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$topicName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        // A null sequence clears the stored number.
                        Number sequence = object2.realmGet$sequence();
                        if (sequence != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, sequence.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String realmGet$tag = object2.realmGet$tag();
                        if (realmGet$tag != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$tag, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        Number languageId = object2.realmGet$languageId();
                        if (languageId != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, languageId.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        // The OsList is opened on the row's list column in k before comparing, so
                        // a reused row exposes the links stored earlier.
                        OsList osList0 = new OsList(table.getUncheckedRow(rowKey), columnInfo.k);
                        RealmList<ModelSubtopic> realmGet$modelSubtopics = object2.realmGet$modelSubtopics();
                        // Equal sizes let each position be overwritten in place through
                        // OsListSupport.setRow; a stored list of three and a source list of three
                        // gives three in-place writes and no removals.
                        if (realmGet$modelSubtopics != null && realmGet$modelSubtopics.size() == osList0.size()) {
                            int size = realmGet$modelSubtopics.size();
                            // i is not incremented in the header; setRow returns the next
                            // position.
                            for (int i = 0; i < size; ) {
                                ModelSubtopic modelSubtopicsItem = realmGet$modelSubtopics.get(i);
                                Long cacheItemIndex = cache.get(modelSubtopicsItem);
                                // Writes the row at position i and returns the next position
                                i = OsListSupport.setRow(cacheItemIndex == null ? Long.valueOf(com_torlania_java_models_course_ModelSubtopicRealmProxy.insertOrUpdate(realm, modelSubtopicsItem, cache)) : cacheItemIndex, osList0, i, i, 1);
                            }
                        } else {
                            // Any size difference, or a null source list, empties the stored list
                            // first; a source of two against a stored three ends as those two, and
                            // null leaves it empty.
                            OsList.nativeRemoveAll(osList0.getNativePtr());
                            // A null source list stops after the removal.
                            if (realmGet$modelSubtopics != null) {
                                for (ModelSubtopic modelSubtopicsItem : realmGet$modelSubtopics) {
                                    Long cacheItemIndex = cache.get(modelSubtopicsItem);
                                    if (cacheItemIndex == null) {
                                        // Uncached subtopics are passed to the subtopic proxy's
                                        // insertOrUpdate, which returns the row key linked here.
                                        cacheItemIndex = com_torlania_java_models_course_ModelSubtopicRealmProxy.insertOrUpdate(realm, modelSubtopicsItem, cache);
                                    }
                                    OsList.nativeAddRow(osList0.getNativePtr(), cacheItemIndex);
                                }
                            }
                        }
                        String realmGet$iconName = object2.realmGet$iconName();
                        if (realmGet$iconName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$iconName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowKey, false);
                        }
                        // visited and learning are always written.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowKey, object2.realmGet$visited(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowKey, object2.realmGet$learning(), false);
                        Number courseDuration = object2.realmGet$courseDuration();
                        if (courseDuration != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, courseDuration.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowKey, false);
                        }
                        String realmGet$ongoingSubtopic = object2.realmGet$ongoingSubtopic();
                        if (realmGet$ongoingSubtopic != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$ongoingSubtopic, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowKey, false);
                        }
                    }
                } else if (clazz.equals(HighlightData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_HighlightDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(HighlightData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_HighlightDataRealmProxy.HighlightDataColumnInfo columnInfo = (com_torlania_java_models_course_HighlightDataRealmProxy.HighlightDataColumnInfo) schema.columnIndices.getColumnInfo(HighlightData.class);
                    while (it.hasNext()) {
                        HighlightDataRealmProxyInterface object2 = (HighlightData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // Each object gets a new row.
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        // Each of the five strings is set, or nulled when null.
                        String realmGet$keyTitle = object2.realmGet$keyTitle();
                        if (realmGet$keyTitle != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$keyTitle, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String realmGet$highlightType = object2.realmGet$highlightType();
                        if (realmGet$highlightType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$highlightType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String realmGet$image = object2.realmGet$image();
                        if (realmGet$image != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$image, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$data, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String realmGet$url = object2.realmGet$url();
                        if (realmGet$url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$url, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                    }
                } else if (clazz.equals(ModelCourseAds.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelCourseAdsRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelCourseAds.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo columnInfo = (com_torlania_java_models_course_ModelCourseAdsRealmProxy.ModelCourseAdsColumnInfo) schema.columnIndices.getColumnInfo(ModelCourseAds.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelCourseAdsRealmProxyInterface object2 = (ModelCourseAds) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey;
                        // A null subtopicUriKey is searched with nativeFindFirstNull.
                        String primaryKeyValue = object2.realmGet$subtopicUriKey();
                        if (primaryKeyValue == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put((RealmModel) object2, rowKey);
                        // A null showads is written as null.
                        Boolean realmGet$showads = object2.realmGet$showads();
                        if (realmGet$showads != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowKey, realmGet$showads, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                    }
                } else if (clazz.equals(ModelQuiz.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ModelQuizRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ModelQuiz.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo columnInfo = (com_torlania_java_models_course_ModelQuizRealmProxy.ModelQuizColumnInfo) schema.columnIndices.getColumnInfo(ModelQuiz.class);
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        ModelQuizRealmProxyInterface object2 = (ModelQuiz) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // rowKey is assigned by one of the searches below.
                        long rowKey;
                        String primaryKeyValue = object2.realmGet$uriKey();
                        if (primaryKeyValue == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$tag = object2.realmGet$tag();
                        if (realmGet$tag != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$tag, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        Number languageId = object2.realmGet$languageId();
                        if (languageId != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, languageId.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String realmGet$iconName = object2.realmGet$iconName();
                        if (realmGet$iconName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$iconName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        Number passingScore = object2.realmGet$passingScore();
                        if (passingScore != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, passingScore.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        Number eachQuestionScore = object2.realmGet$eachQuestionScore();
                        if (eachQuestionScore != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, eachQuestionScore.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowKey, false);
                        }
                        // The list column in l of the row is opened before comparing sizes.
                        OsList osList1 = new OsList(table.getUncheckedRow(rowKey), columnInfo.l);
                        RealmList<InteractionContentData> realmGet$psQuizContentData = object2.realmGet$psQuizContentData();
                        // Equal sizes are overwritten position by position through setRow.
                        if (realmGet$psQuizContentData != null && realmGet$psQuizContentData.size() == osList1.size()) {
                            int size = realmGet$psQuizContentData.size();
                            for (int i = 0; i < size; ) {
                                InteractionContentData psQuizContentDataItem = realmGet$psQuizContentData.get(i);
                                Long cacheItemIndex = cache.get(psQuizContentDataItem);
                                // Writes the row at position i and returns the next position
                                i = OsListSupport.setRow(cacheItemIndex == null ? Long.valueOf(com_torlania_java_models_course_InteractionContentDataRealmProxy.insertOrUpdate(realm, psQuizContentDataItem, cache)) : cacheItemIndex, osList1, i, i, 1);
                            }
                        } else {
                            // Otherwise the stored list is emptied and rebuilt from the source, or
                            // left empty when the source is null.
                            OsList.nativeRemoveAll(osList1.getNativePtr());
                            if (realmGet$psQuizContentData != null) {
                                for (InteractionContentData psQuizContentDataItem : realmGet$psQuizContentData) {
                                    Long cacheItemIndex = cache.get(psQuizContentDataItem);
                                    if (cacheItemIndex == null) {
                                        cacheItemIndex = com_torlania_java_models_course_InteractionContentDataRealmProxy.insertOrUpdate(realm, psQuizContentDataItem, cache);
                                    }
                                    OsList.nativeAddRow(osList1.getNativePtr(), cacheItemIndex);
                                }
                            }
                        }
                        Number quizStatus = object2.realmGet$quizStatus();
                        if (quizStatus != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowKey, quizStatus.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowKey, false);
                        }
                        Number totalQuestion = object2.realmGet$totalQuestion();
                        if (totalQuestion != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowKey, totalQuestion.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowKey, false);
                        }
                        Number score = object2.realmGet$score();
                        if (score != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, score.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowKey, false);
                        }
                    }
                } else if (clazz.equals(ListHighlightData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_ListHighlightDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(ListHighlightData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_ListHighlightDataRealmProxy.ListHighlightDataColumnInfo columnInfo = (com_torlania_java_models_course_ListHighlightDataRealmProxy.ListHighlightDataColumnInfo) schema.columnIndices.getColumnInfo(ListHighlightData.class);
                    while (it.hasNext()) {
                        ListHighlightDataRealmProxyInterface object2 = (ListHighlightData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // createRow makes the row; there is no lookup.
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$data, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        // The OsList belongs to the fresh row, and the size test chooses between
                        // in-place writes and a rebuild.
                        OsList osList2 = new OsList(table.getUncheckedRow(rowKey), columnInfo.g);
                        RealmList<HighlightData> realmGet$highlightData = object2.realmGet$highlightData();
                        if (realmGet$highlightData != null && realmGet$highlightData.size() == osList2.size()) {
                            int size = realmGet$highlightData.size();
                            for (int i = 0; i < size; ) {
                                HighlightData highlightDataItem = realmGet$highlightData.get(i);
                                Long cacheItemIndex = cache.get(highlightDataItem);
                                // Writes the row at position i and returns the next position
                                i = OsListSupport.setRow(cacheItemIndex == null ? Long.valueOf(com_torlania_java_models_course_HighlightDataRealmProxy.insertOrUpdate(realm, highlightDataItem, cache)) : cacheItemIndex, osList2, i, i, 1);
                            }
                        } else {
                            OsList.nativeRemoveAll(osList2.getNativePtr());
                            if (realmGet$highlightData != null) {
                                for (HighlightData highlightDataItem : realmGet$highlightData) {
                                    Long cacheItemIndex = cache.get(highlightDataItem);
                                    if (cacheItemIndex == null) {
                                        cacheItemIndex = com_torlania_java_models_course_HighlightDataRealmProxy.insertOrUpdate(realm, highlightDataItem, cache);
                                    }
                                    OsList.nativeAddRow(osList2.getNativePtr(), cacheItemIndex);
                                }
                            }
                        }
                        String realmGet$audio = object2.realmGet$audio();
                        if (realmGet$audio != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$audio, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String realmGet$filePath = object2.realmGet$filePath();
                        if (realmGet$filePath != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$filePath, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                    }
                } else if (clazz.equals(InfoContentData.class)) {
                    OsObjectSchemaInfo schemaInfo = com_torlania_java_models_course_InfoContentDataRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.schema.getTable(InfoContentData.class);
                    long tableNativePtr = table.getNativePtr();
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    com_torlania_java_models_course_InfoContentDataRealmProxy.InfoContentDataColumnInfo columnInfo = (com_torlania_java_models_course_InfoContentDataRealmProxy.InfoContentDataColumnInfo) schema.columnIndices.getColumnInfo(InfoContentData.class);
                    while (it.hasNext()) {
                        InfoContentDataRealmProxyInterface object2 = (InfoContentData) it.next();
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        if (object2 instanceof RealmObjectProxy) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object2;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put((RealmModel) object2, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // createRow makes each row.
                        long rowKey = OsObject.createRow(table);
                        cache.put((RealmModel) object2, rowKey);
                        String realmGet$type = object2.realmGet$type();
                        if (realmGet$type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        Number displayOrder = object2.realmGet$displayOrder();
                        if (displayOrder != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, displayOrder.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String realmGet$url = object2.realmGet$url();
                        if (realmGet$url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$url, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String realmGet$code = object2.realmGet$code();
                        if (realmGet$code != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$code, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String realmGet$data = object2.realmGet$data();
                        if (realmGet$data != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$data, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        // highlightData is reconciled on the list column in k.
                        OsList osList3 = new OsList(table.getUncheckedRow(rowKey), columnInfo.k);
                        RealmList<HighlightData> realmGet$highlightData = object2.realmGet$highlightData();
                        if (realmGet$highlightData != null && realmGet$highlightData.size() == osList3.size()) {
                            int size = realmGet$highlightData.size();
                            for (int i = 0; i < size; ) {
                                HighlightData highlightDataItem = realmGet$highlightData.get(i);
                                Long cacheItemIndex = cache.get(highlightDataItem);
                                // Writes the row at position i and returns the next position
                                i = OsListSupport.setRow(cacheItemIndex == null ? Long.valueOf(com_torlania_java_models_course_HighlightDataRealmProxy.insertOrUpdate(realm, highlightDataItem, cache)) : cacheItemIndex, osList3, i, i, 1);
                            }
                        } else {
                            OsList.nativeRemoveAll(osList3.getNativePtr());
                            if (realmGet$highlightData != null) {
                                for (HighlightData highlightDataItem : realmGet$highlightData) {
                                    Long cacheItemIndex = cache.get(highlightDataItem);
                                    if (cacheItemIndex == null) {
                                        cacheItemIndex = com_torlania_java_models_course_HighlightDataRealmProxy.insertOrUpdate(realm, highlightDataItem, cache);
                                    }
                                    OsList.nativeAddRow(osList3.getNativePtr(), cacheItemIndex);
                                }
                            }
                        }
                        // listHighlightData is reconciled on the list column in l.
                        OsList osList4 = new OsList(table.getUncheckedRow(rowKey), columnInfo.l);
                        RealmList<ListHighlightData> realmGet$listHighlightData = object2.realmGet$listHighlightData();
                        // Equal sizes are overwritten in place; otherwise the list is rebuilt.
                        if (realmGet$listHighlightData != null && realmGet$listHighlightData.size() == osList4.size()) {
                            int size = realmGet$listHighlightData.size();
                            for (int i = 0; i < size; ) {
                                ListHighlightData listHighlightDataItem = realmGet$listHighlightData.get(i);
                                Long cacheItemIndex = cache.get(listHighlightDataItem);
                                // Writes the row at position i and returns the next position
                                i = OsListSupport.setRow(cacheItemIndex == null ? Long.valueOf(com_torlania_java_models_course_ListHighlightDataRealmProxy.insertOrUpdate(realm, listHighlightDataItem, cache)) : cacheItemIndex, osList4, i, i, 1);
                            }
                        } else {
                            OsList.nativeRemoveAll(osList4.getNativePtr());
                            if (realmGet$listHighlightData != null) {
                                for (ListHighlightData listHighlightDataItem : realmGet$listHighlightData) {
                                    Long cacheItemIndex = cache.get(listHighlightDataItem);
                                    if (cacheItemIndex == null) {
                                        cacheItemIndex = com_torlania_java_models_course_ListHighlightDataRealmProxy.insertOrUpdate(realm, listHighlightDataItem, cache);
                                    }
                                    OsList.nativeAddRow(osList4.getNativePtr(), cacheItemIndex);
                                }
                            }
                        }
                        // codeParts has no in-place path: it is always emptied and rebuilt.
                        OsList osList5 = new OsList(table.getUncheckedRow(rowKey), columnInfo.m);
                        OsList.nativeRemoveAll(osList5.getNativePtr());
                        RealmList<String> realmGet$codeParts = object2.realmGet$codeParts();
                        // A null codeParts list leaves the stored list empty.
                        if (realmGet$codeParts != null) {
                            for (String codePartsItem : realmGet$codeParts) {
                                if (codePartsItem == null) {
                                    OsList.nativeAddNull(osList5.getNativePtr());
                                } else {
                                    OsList.nativeAddString(osList5.getNativePtr(), codePartsItem);
                                }
                            }
                        }
                        String realmGet$output = object2.realmGet$output();
                        if (realmGet$output != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, realmGet$output, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowKey, false);
                        }
                        String realmGet$content = object2.realmGet$content();
                        if (realmGet$content != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$content, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowKey, false);
                        }
                        String realmGet$audio = object2.realmGet$audio();
                        if (realmGet$audio != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$audio, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowKey, false);
                        }
                        String realmGet$filePath = object2.realmGet$filePath();
                        if (realmGet$filePath != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.q, rowKey, realmGet$filePath, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowKey, false);
                        }
                        String realmGet$thumbnailPng = object2.realmGet$thumbnailPng();
                        if (realmGet$thumbnailPng != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, realmGet$thumbnailPng, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowKey, false);
                        }
                    }
                } else if (clazz.equals(ModelProgram.class)) {
                    // From ModelProgram on, the rest of the iterator is handed to the proxy's
                    // iterator-based insertOrUpdate.
                    com_torlania_java_models_course_programs_ModelProgramRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelDescription.class)) {
                    com_torlania_java_models_course_description_ModelDescriptionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                    com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelSubtopic.class)) {
                    com_torlania_java_models_course_ModelSubtopicRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelScreensContent.class)) {
                    com_torlania_java_models_course_ModelScreensContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(QuestionData.class)) {
                    com_torlania_java_models_course_QuestionDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(InteractionContentData.class)) {
                    com_torlania_java_models_course_InteractionContentDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelNotification.class)) {
                    com_torlania_java_models_notification_ModelNotificationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelPreferences.class)) {
                    com_torlania_java_models_signup_ModelPreferencesRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelLanguage.class)) {
                    com_torlania_java_models_language_ModelLanguageRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ModelProgress.class)) {
                    com_torlania_java_models_ModelProgressRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(BackgroundGradient.class)) {
                    com_torlania_java_models_BackgroundGradientRealmProxy.insertOrUpdate(realm, it, cache);
                } else {
                    // An unlisted class throws.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Writes or updates one object through its proxy's static insertOrUpdate with the caller's
     * cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(ModelSettings.class)) {
            com_torlania_java_models_settings_ModelSettingsRealmProxy.insertOrUpdate(realm, (ModelSettings) object, cache);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy.insertOrUpdate(realm, (ModelProfilePicture) object, cache);
        } else if (clazz.equals(ModelAppSettings.class)) {
            com_torlania_java_models_settings_ModelAppSettingsRealmProxy.insertOrUpdate(realm, (ModelAppSettings) object, cache);
        } else if (clazz.equals(ModelCourse.class)) {
            com_torlania_java_models_course_ModelCourseRealmProxy.insertOrUpdate(realm, (ModelCourse) object, cache);
        } else if (clazz.equals(HighlightData.class)) {
            com_torlania_java_models_course_HighlightDataRealmProxy.insertOrUpdate(realm, (HighlightData) object, cache);
        } else if (clazz.equals(ModelCourseAds.class)) {
            com_torlania_java_models_course_ModelCourseAdsRealmProxy.insertOrUpdate(realm, (ModelCourseAds) object, cache);
        } else if (clazz.equals(ModelQuiz.class)) {
            com_torlania_java_models_course_ModelQuizRealmProxy.insertOrUpdate(realm, (ModelQuiz) object, cache);
        } else if (clazz.equals(ListHighlightData.class)) {
            com_torlania_java_models_course_ListHighlightDataRealmProxy.insertOrUpdate(realm, (ListHighlightData) object, cache);
        } else if (clazz.equals(InfoContentData.class)) {
            com_torlania_java_models_course_InfoContentDataRealmProxy.insertOrUpdate(realm, (InfoContentData) object, cache);
        } else if (clazz.equals(ModelProgram.class)) {
            com_torlania_java_models_course_programs_ModelProgramRealmProxy.insertOrUpdate(realm, (ModelProgram) object, cache);
        } else if (clazz.equals(ModelDescription.class)) {
            com_torlania_java_models_course_description_ModelDescriptionRealmProxy.insertOrUpdate(realm, (ModelDescription) object, cache);
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy.insertOrUpdate(realm, (ModelLanguageDescriptions) object, cache);
        } else if (clazz.equals(ModelSubtopic.class)) {
            com_torlania_java_models_course_ModelSubtopicRealmProxy.insertOrUpdate(realm, (ModelSubtopic) object, cache);
        } else if (clazz.equals(ModelScreensContent.class)) {
            com_torlania_java_models_course_ModelScreensContentRealmProxy.insertOrUpdate(realm, (ModelScreensContent) object, cache);
        } else if (clazz.equals(QuestionData.class)) {
            com_torlania_java_models_course_QuestionDataRealmProxy.insertOrUpdate(realm, (QuestionData) object, cache);
        } else if (clazz.equals(InteractionContentData.class)) {
            com_torlania_java_models_course_InteractionContentDataRealmProxy.insertOrUpdate(realm, (InteractionContentData) object, cache);
        } else if (clazz.equals(ModelNotification.class)) {
            com_torlania_java_models_notification_ModelNotificationRealmProxy.insertOrUpdate(realm, (ModelNotification) object, cache);
        } else if (clazz.equals(ModelPreferences.class)) {
            com_torlania_java_models_signup_ModelPreferencesRealmProxy.insertOrUpdate(realm, (ModelPreferences) object, cache);
        } else if (clazz.equals(ModelLanguage.class)) {
            com_torlania_java_models_language_ModelLanguageRealmProxy.insertOrUpdate(realm, (ModelLanguage) object, cache);
        } else if (clazz.equals(ModelProgress.class)) {
            com_torlania_java_models_ModelProgressRealmProxy.insertOrUpdate(realm, (ModelProgress) object, cache);
        } else if (clazz.equals(BackgroundGradient.class)) {
            com_torlania_java_models_BackgroundGradientRealmProxy.insertOrUpdate(realm, (BackgroundGradient) object, cache);
        } else {
            // An unlisted class throws.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy for an existing row: the thread-local context is filled with baseRealm,
     * row, columnInfo, acceptDefaultValue and excludeFields, the proxy constructor for clazz runs
     * while it is set, and the context is cleared whatever happens.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per thread, so proxies built on other threads do not see these values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before the null check, so a null clazz still passes through finally and
            // leaves the context clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // A null clazz throws NullPointerException with this message.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(ModelSettings.class)) {
                return clazz.cast(new com_torlania_java_models_settings_ModelSettingsRealmProxy());
            } else if (clazz.equals(ModelProfilePicture.class)) {
                return clazz.cast(new com_torlania_java_models_settings_profile_ModelProfilePictureRealmProxy());
            } else if (clazz.equals(ModelAppSettings.class)) {
                return clazz.cast(new com_torlania_java_models_settings_ModelAppSettingsRealmProxy());
            } else if (clazz.equals(ModelCourse.class)) {
                return clazz.cast(new com_torlania_java_models_course_ModelCourseRealmProxy());
            } else if (clazz.equals(HighlightData.class)) {
                return clazz.cast(new com_torlania_java_models_course_HighlightDataRealmProxy());
            } else if (clazz.equals(ModelCourseAds.class)) {
                return clazz.cast(new com_torlania_java_models_course_ModelCourseAdsRealmProxy());
            } else if (clazz.equals(ModelQuiz.class)) {
                return clazz.cast(new com_torlania_java_models_course_ModelQuizRealmProxy());
            } else if (clazz.equals(ListHighlightData.class)) {
                return clazz.cast(new com_torlania_java_models_course_ListHighlightDataRealmProxy());
            } else if (clazz.equals(InfoContentData.class)) {
                return clazz.cast(new com_torlania_java_models_course_InfoContentDataRealmProxy());
            } else if (clazz.equals(ModelProgram.class)) {
                return clazz.cast(new com_torlania_java_models_course_programs_ModelProgramRealmProxy());
            } else if (clazz.equals(ModelDescription.class)) {
                return clazz.cast(new com_torlania_java_models_course_description_ModelDescriptionRealmProxy());
            } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                return clazz.cast(new com_torlania_java_models_course_description_ModelLanguageDescriptionsRealmProxy());
            } else if (clazz.equals(ModelSubtopic.class)) {
                return clazz.cast(new com_torlania_java_models_course_ModelSubtopicRealmProxy());
            } else if (clazz.equals(ModelScreensContent.class)) {
                return clazz.cast(new com_torlania_java_models_course_ModelScreensContentRealmProxy());
            } else if (clazz.equals(QuestionData.class)) {
                return clazz.cast(new com_torlania_java_models_course_QuestionDataRealmProxy());
            } else if (clazz.equals(InteractionContentData.class)) {
                return clazz.cast(new com_torlania_java_models_course_InteractionContentDataRealmProxy());
            } else if (clazz.equals(ModelNotification.class)) {
                return clazz.cast(new com_torlania_java_models_notification_ModelNotificationRealmProxy());
            } else if (clazz.equals(ModelPreferences.class)) {
                return clazz.cast(new com_torlania_java_models_signup_ModelPreferencesRealmProxy());
            } else if (clazz.equals(ModelLanguage.class)) {
                return clazz.cast(new com_torlania_java_models_language_ModelLanguageRealmProxy());
            } else if (clazz.equals(ModelProgress.class)) {
                return clazz.cast(new com_torlania_java_models_ModelProgressRealmProxy());
            } else if (clazz.equals(BackgroundGradient.class)) {
                return clazz.cast(new com_torlania_java_models_BackgroundGradientRealmProxy());
            } else {
                // An unknown class throws after the context was set; finally still clears it.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the next proxy built on this thread from picking up this
            // row.
            objectContext.clear();
        }
    }

    /**
     * Always returns true; the method performs no checks.
     */
    @Override
    public boolean transformerApplied() {
        // A constant answer for every call.
        return true;
    }
}
