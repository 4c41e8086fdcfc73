// Part of the Realm stand-in: the fields of one model class and the copy work its generated proxy
// class does with them (copy into the Realm, insert, insert or update, detached copy), field by
// field. Linked objects and lists are handed on through the configuration's mediator.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import realminternal.RealmObjectProxy;
import realminternal.RealmProxyMediator;

public final class ModelProxySpec<M extends RealmModel> {

    enum Kind { STRING, INTEGER, LONG, BOOLEAN, DOUBLE, OBJECT, LIST, STRING_LIST, INTEGER_LIST }

    static final class Field {
        final String name;
        final Kind kind;
        final boolean nullable;
        boolean primaryKey;
        final Function<Object, Object> get;
        final BiConsumer<Object, Object> set;
        final Supplier<ModelProxySpec<?>> target;

        @SuppressWarnings("unchecked")
        Field(String name, Kind kind, boolean nullable, Function<?, ?> get, BiConsumer<?, ?> set, Supplier<?> target) {
            this.name = name;
            this.kind = kind;
            this.nullable = nullable;
            this.get = (Function<Object, Object>) get;
            this.set = (BiConsumer<Object, Object>) set;
            this.target = (Supplier<ModelProxySpec<?>>) target;
        }

        boolean isLink() {
            return kind == Kind.OBJECT || kind == Kind.LIST;
        }
    }

    final Class<M> clazz;
    final String className;
    private final Supplier<M> factory;
    final List<Field> fields = new ArrayList<>();

    public ModelProxySpec(Class<M> clazz, Supplier<M> factory) {
        this.clazz = clazz;
        this.className = clazz.getSimpleName();
        this.factory = factory;
    }

    private ModelProxySpec<M> add(Field field) {
        fields.add(field);
        return this;
    }

    public ModelProxySpec<M> string(String name, Function<M, String> get, BiConsumer<M, String> set) {
        return add(new Field(name, Kind.STRING, true, get, set, null));
    }

    public ModelProxySpec<M> integer(String name, boolean nullable, Function<M, Integer> get, BiConsumer<M, Integer> set) {
        return add(new Field(name, Kind.INTEGER, nullable, get, set, null));
    }

    public ModelProxySpec<M> longValue(String name, Function<M, Long> get, BiConsumer<M, Long> set) {
        return add(new Field(name, Kind.LONG, false, get, set, null));
    }

    public ModelProxySpec<M> bool(String name, boolean nullable, Function<M, Boolean> get, BiConsumer<M, Boolean> set) {
        return add(new Field(name, Kind.BOOLEAN, nullable, get, set, null));
    }

    public ModelProxySpec<M> doubleValue(String name, Function<M, Double> get, BiConsumer<M, Double> set) {
        return add(new Field(name, Kind.DOUBLE, false, get, set, null));
    }

    public <T extends RealmModel> ModelProxySpec<M> object(String name, Supplier<ModelProxySpec<T>> target, Function<M, T> get, BiConsumer<M, T> set) {
        return add(new Field(name, Kind.OBJECT, true, get, set, target));
    }

    public <T extends RealmModel> ModelProxySpec<M> list(String name, Supplier<ModelProxySpec<T>> target, Function<M, RealmList<T>> get, BiConsumer<M, RealmList<T>> set) {
        return add(new Field(name, Kind.LIST, true, get, set, target));
    }

    public ModelProxySpec<M> stringList(String name, Function<M, RealmList<String>> get, BiConsumer<M, RealmList<String>> set) {
        return add(new Field(name, Kind.STRING_LIST, true, get, set, null));
    }

    public ModelProxySpec<M> integerList(String name, Function<M, RealmList<Integer>> get, BiConsumer<M, RealmList<Integer>> set) {
        return add(new Field(name, Kind.INTEGER_LIST, true, get, set, null));
    }

    /**
     * Makes the field added last the primary key.
     */
    public ModelProxySpec<M> primaryKey() {
        fields.get(fields.size() - 1).primaryKey = true;
        return this;
    }

    public OsObjectSchemaInfo schemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(className, fields.size(), 0);
        for (Field field : fields) {
            switch (field.kind) {
                case OBJECT:
                    builder.addPersistedLinkProperty(field.name, RealmFieldType.OBJECT, field.target.get().className);
                    break;
                case LIST:
                    builder.addPersistedLinkProperty(field.name, RealmFieldType.LIST, field.target.get().className);
                    break;
                case STRING_LIST:
                    builder.addPersistedValueListProperty(field.name, RealmFieldType.STRING_LIST, false);
                    break;
                case INTEGER_LIST:
                    builder.addPersistedValueListProperty(field.name, RealmFieldType.INTEGER_LIST, false);
                    break;
                default:
                    RealmFieldType type = field.kind == Kind.STRING ? RealmFieldType.STRING
                            : field.kind == Kind.BOOLEAN ? RealmFieldType.BOOLEAN
                            : field.kind == Kind.DOUBLE ? RealmFieldType.DOUBLE : RealmFieldType.INTEGER;
                    builder.addPersistedProperty(field.name, type, field.primaryKey, field.primaryKey, !field.nullable);
            }
        }
        return builder.build();
    }

    /**
     * A value as the store holds it: integral numbers as Long.
     */
    static Object toStored(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        // Float is stored as Double here. Realm Java keeps float values in a FLOAT column of their
        // own.
        return value instanceof Float ? ((Float) value).doubleValue() : value;
    }

    private static long keyOf(RealmModel managed) {
        return ((RealmObjectProxy) managed).realmGet$proxyState().row.getObjectKey();
    }

    private static boolean isManagedBy(Object object, BaseRealm realm) {
        if (!(object instanceof RealmObjectProxy)) {
            return false;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        return state.realm != null && state.realm.getPath().equals(realm.getPath());
    }

    private Field primaryKeyField() {
        for (Field field : fields) {
            if (field.primaryKey) {
                return field;
            }
        }
        return null;
    }

    private ProxyColumnInfo columnInfo(Realm realm) {
        return (ProxyColumnInfo) realm.getSchema().getColumnInfo(clazz);
    }

    private long findByPrimaryKey(Table table, long columnKey, Object value) {
        return value == null ? table.findFirstNull(columnKey)
                : value instanceof Long ? table.findFirstLong(columnKey, (Long) value) : table.findFirstString(columnKey, (String) value);
    }

    /**
     * Returns the stored counterpart of object: object itself when this Realm already manages it, the
     * row with the same primary key written over when update is set, else a new row.
     */
    public M copyOrUpdate(Realm realm, M object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return clazz.cast(cached);
        }
        Table table = realm.getSchema().getTable(clazz);
        ProxyColumnInfo columnInfo = columnInfo(realm);
        Field primaryKey = primaryKeyField();
        if (update && primaryKey != null) {
            long objKey = findByPrimaryKey(table, columnInfo.keys[fields.indexOf(primaryKey)], toStored(primaryKey.get.apply(object)));
            if (objKey != -1) {
                M managed = realm.get(clazz, objKey);
                cache.put(object, (RealmObjectProxy) managed);
                UncheckedRow row = table.getUncheckedRow(objKey);
                for (int index = 0; index < fields.size(); index++) {
                    if (!fields.get(index).primaryKey) {
                        // In this update path, plain fields are written one by one with
                        // row.setValue, and the flags reach only linked objects. In Realm Java,
                        // the update goes through OsObjectBuilder, where
                        // CHECK_SAME_VALUES_BEFORE_SET skips values that are unchanged.
                        copyField(realm, row, columnInfo.keys[index], fields.get(index), object, true, cache, flags);
                    }
                }
                return managed;
            }
        }
        OsObjectBuilder builder = new OsObjectBuilder(table, fields.size(), flags);
        for (int index = 0; index < fields.size(); index++) {
            Field field = fields.get(index);
            if (!field.isLink()) {
                Object value = field.get.apply(object);
                if (field.kind == Kind.STRING_LIST) {
                    @SuppressWarnings("unchecked") RealmList<String> strings = (RealmList<String>) value;
                    builder.addStringList(columnInfo.keys[index], strings);
                } else if (field.kind == Kind.INTEGER_LIST) {
                    @SuppressWarnings("unchecked") RealmList<Integer> numbers = (RealmList<Integer>) value;
                    builder.addIntegerList(columnInfo.keys[index], numbers);
                } else if (field.kind == Kind.STRING) {
                    builder.addString(columnInfo.keys[index], (String) value);
                } else if (field.kind == Kind.BOOLEAN) {
                    builder.addBoolean(columnInfo.keys[index], (Boolean) value);
                } else if (field.kind == Kind.DOUBLE) {
                    builder.addDouble(columnInfo.keys[index], (Double) value);
                } else {
                    builder.addInteger(columnInfo.keys[index], (Number) value);
                }
            }
        }
        UncheckedRow row = builder.createNewObject();
        M managed = realm.get(clazz, row.getObjectKey());
        cache.put(object, (RealmObjectProxy) managed);
        for (int index = 0; index < fields.size(); index++) {
            if (fields.get(index).isLink()) {
                copyField(realm, row, columnInfo.keys[index], fields.get(index), object, update, cache, flags);
            }
        }
        return managed;
    }

    private void copyField(Realm realm, UncheckedRow row, long columnKey, Field field, M object, boolean update,
                           Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object value = field.get.apply(object);
        if (field.kind == Kind.OBJECT) {
            row.setValue(columnKey, value == null ? null : keyOf(copyChild(realm, (RealmModel) value, update, cache, flags)));
        } else if (field.kind == Kind.LIST) {
            OsList list = new OsList(row, columnKey);
            list.removeAll();
            if (value != null) {
                for (Object item : (List<?>) value) {
                    list.addRow(keyOf(copyChild(realm, (RealmModel) item, update, cache, flags)));
                }
            }
        } else if (field.kind == Kind.STRING_LIST || field.kind == Kind.INTEGER_LIST) {
            OsList list = new OsList(row, columnKey);
            list.removeAll();
            if (value != null) {
                for (Object item : (List<?>) value) {
                    list.addValue(toStored(item));
                }
            }
        } else {
            row.setValue(columnKey, toStored(value));
        }
    }

    private static RealmModel copyChild(Realm realm, RealmModel child, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cached = cache.get(child);
        return cached != null ? cached : realm.getConfiguration().getSchemaMediator().copyOrUpdate(realm, child, update, cache, flags);
    }

    /**
     * Stores object in a new row (a primary key already stored fails) and returns the row key.
     */
    public long insert(Realm realm, M object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    /**
     * Writes object over the row with its primary key, or into a new row, and returns the row key.
     */
    public long insertOrUpdate(Realm realm, M object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            M object = clazz.cast(objects.next());
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    public void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            M object = clazz.cast(objects.next());
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    private long insert(Realm realm, M object, Map<RealmModel, Long> cache, boolean update) {
        if (isManagedBy(object, realm)) {
            return keyOf(object);
        }
        Table table = realm.getSchema().getTable(clazz);
        ProxyColumnInfo columnInfo = columnInfo(realm);
        Field primaryKey = primaryKeyField();
        long objKey = -1;
        if (primaryKey != null) {
            long pkColumn = columnInfo.keys[fields.indexOf(primaryKey)];
            Object pkValue = toStored(primaryKey.get.apply(object));
            objKey = findByPrimaryKey(table, pkColumn, pkValue);
            if (objKey != -1 && !update) {
                Table.throwDuplicatePrimaryKeyException(pkValue);
            }
            if (objKey == -1) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumn, pkValue);
            }
        } else {
            objKey = OsObject.createRow(table);
        }
        cache.put(object, objKey);
        UncheckedRow row = table.getUncheckedRow(objKey);
        for (int index = 0; index < fields.size(); index++) {
            Field field = fields.get(index);
            long columnKey = columnInfo.keys[index];
            Object value = field.get.apply(object);
            if (field.primaryKey || (value == null && !update)) {
                continue;
            }
            if (field.kind == Kind.OBJECT) {
                row.setValue(columnKey, value == null ? null : insertChild(realm, (RealmModel) value, cache, update));
            } else if (field.kind == Kind.LIST || field.kind == Kind.STRING_LIST || field.kind == Kind.INTEGER_LIST) {
                OsList list = new OsList(row, columnKey);
                list.removeAll();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        if (field.kind == Kind.LIST) {
                            list.addRow(insertChild(realm, (RealmModel) item, cache, update));
                        } else {
                            list.addValue(toStored(item));
                        }
                    }
                }
            } else {
                row.setValue(columnKey, toStored(value));
            }
        }
        return objKey;
    }

    private static long insertChild(Realm realm, RealmModel child, Map<RealmModel, Long> cache, boolean update) {
        if (isManagedBy(child, realm)) {
            return keyOf(child);
        }
        Long cached = cache.get(child);
        if (cached == null) {
            RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
            if (update) {
                mediator.insertOrUpdate(realm, child, cache);
            } else {
                mediator.insert(realm, child, cache);
            }
            cached = cache.get(child);
        }
        return cached;
    }

    /**
     * An unmanaged copy of a managed object, currentDepth levels below the copy asked for; links
     * deeper than maxDepth are left null. Each source is copied once per call.
     */
    public M createDetachedCopy(M realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        M copy;
        if (cachedObject == null) {
            copy = factory.get();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return clazz.cast(cachedObject.object);
            }
            copy = clazz.cast(cachedObject.object);
            cachedObject.minDepth = currentDepth;
        }
        for (Field field : fields) {
            Object value = field.get.apply(realmObject);
            if (field.kind == Kind.OBJECT) {
                field.set.accept(copy, field.target.get().detachedCopyOf(value, currentDepth + 1, maxDepth, cache));
            } else if (field.kind == Kind.LIST) {
                if (currentDepth == maxDepth) {
                    field.set.accept(copy, null);
                } else {
                    RealmList<Object> items = new RealmList<>();
                    field.set.accept(copy, items);
                    for (Object item : (List<?>) value) {
                        items.add(field.target.get().detachedCopyOf(item, currentDepth + 1, maxDepth, cache));
                    }
                }
            } else if (field.kind == Kind.STRING_LIST || field.kind == Kind.INTEGER_LIST) {
                RealmList<Object> values = new RealmList<>();
                values.addAll((List<?>) value);
                field.set.accept(copy, values);
            } else {
                field.set.accept(copy, value);
            }
        }
        return copy;
    }

    private Object detachedCopyOf(Object realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return createDetachedCopy(clazz.cast(realmObject), currentDepth, maxDepth, cache);
    }
}
