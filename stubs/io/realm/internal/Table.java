// Stands in for Realm Java's io.realm.internal.Table: the stored objects of one class. Each row is
// one stored object, an array of its field values indexed by column key (numbers as Long, links as
// the linked row's key, lists as lists of values or row keys). Rows are kept in insertion order.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rows live in a Java skip-list map keyed by row key, not in native storage; the native pointer is
 * a counter value registered in a static map so the static native-style calls reach the table
 * through of.
 */
public class Table {

    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, Table> TABLES = new ConcurrentHashMap<>();

    private final long nativeTableRefPtr;
    private final MemoryStore store;
    private final OsObjectSchemaInfo schemaInfo;
    private volatile ConcurrentSkipListMap<Long, Object[]> rows = new ConcurrentSkipListMap<>();
    private long nextKey;

    Table(MemoryStore store, OsObjectSchemaInfo schemaInfo) {
        this.store = store;
        this.schemaInfo = schemaInfo;
        this.nativeTableRefPtr = NEXT_PTR.getAndIncrement();
        TABLES.put(nativeTableRefPtr, this);
    }

    static Table of(long nativeTablePtr) {
        return TABLES.get(nativeTablePtr);
    }

    public long getNativePtr() {
        return nativeTableRefPtr;
    }

    public String getClassName() {
        return schemaInfo.getClassName();
    }

    public OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public MemoryStore getStore() {
        return store;
    }

    /**
     * Returns -1 for a field the class does not store.
     */
    public long getColumnKey(String columnName) {
        Property property = schemaInfo.getProperty(columnName);
        return property == null ? -1 : property.getColumnKey();
    }

    /**
     * The column key is used directly as an index into the schema's field list.
     */
    public RealmFieldType getColumnType(long columnKey) {
        return schemaInfo.getProperties().get((int) columnKey).getType();
    }

    /**
     * The table holding the objects a link or list column points at.
     */
    public Table getLinkTarget(long columnKey) {
        return store.getTable(schemaInfo.getProperties().get((int) columnKey).getLinkedObjectName());
    }

    public long getPrimaryKeyColumnKey() {
        Property property = schemaInfo.getPrimaryKeyProperty();
        return property == null ? -1 : property.getColumnKey();
    }

    public long size() {
        return rows.size();
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    /**
     * Row keys in insertion order.
     */
    public List<Long> getRowKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public boolean hasRow(long objKey) {
        return rows.containsKey(objKey);
    }

    public UncheckedRow getUncheckedRow(long objKey) {
        return new UncheckedRow(this, objKey);
    }

    Object[] values(long objKey) {
        Object[] values = rows.get(objKey);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values;
    }

    Object getValue(long columnKey, long objKey) {
        return values(objKey)[(int) columnKey];
    }

    void setValue(long columnKey, long objKey, Object value) {
        checkImmutable();
        values(objKey)[(int) columnKey] = value;
        store.changed();
    }

    /**
     * The list stored in a list column, created empty on first use.
     */
    List<Object> getList(long columnKey, long objKey) {
        Object[] values = values(objKey);
        Object list = values[(int) columnKey];
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            values[(int) columnKey] = list;
        }
        @SuppressWarnings("unchecked") List<Object> result = (List<Object>) list;
        return result;
    }

    long createRow() {
        checkImmutable();
        long objKey = nextKey++;
        rows.put(objKey, new Object[schemaInfo.getProperties().size()]);
        store.changed();
        return objKey;
    }

    /**
     * Links to the removed object become null and lists drop it, as in Realm.
     */
    public void removeRow(long objKey) {
        checkImmutable();
        rows.remove(objKey);
        unlink(Collections.singleton(objKey));
        store.changed();
    }

    private void unlink(Collection<Long> removed) {
        for (Table other : store.getTables()) {
            for (Property property : other.schemaInfo.getProperties()) {
                if (!getClassName().equals(property.getLinkedObjectName())) {
                    continue;
                }
                int column = (int) property.getColumnKey();
                for (Object[] values : other.rows.values()) {
                    if (values[column] instanceof List) {
                        ((List<?>) values[column]).removeAll(removed);
                    } else if (removed.contains(values[column])) {
                        values[column] = null;
                    }
                }
            }
        }
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    private long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            if (Objects.equals(entry.getValue()[(int) columnKey], value)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public void checkImmutable() {
        store.checkWritable();
    }

    /**
     * partialRealm is ignored here; clearing always drops every row and then unlinks them from
     * links and lists in all tables.
     */
    public void clear(boolean partialRealm) {
        checkImmutable();
        nativeClear(nativeTableRefPtr, partialRealm);
    }

    public void nativeClear(long nativeTablePtr, boolean partialRealm) {
        Table table = of(nativeTablePtr);
        List<Long> removed = table.getRowKeys();
        table.rows.clear();
        table.unlink(removed);
        store.changed();
    }

    /**
     * Realm rolls a cancelled transaction back in its storage engine; here copyRows copies each
     * row array and each list so later writes cannot reach the copy, and restoreRows puts that map
     * and the key counter back.
     */
    Object copyRows() {
        ConcurrentSkipListMap<Long, Object[]> copy = new ConcurrentSkipListMap<>();
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            Object[] values = entry.getValue().clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new CopyOnWriteArrayList<>((List<?>) values[i]);
                }
            }
            copy.put(entry.getKey(), values);
        }
        return new Object[]{copy, nextKey};
    }

    @SuppressWarnings("unchecked")
    void restoreRows(Object saved) {
        Object[] state = (Object[]) saved;
        rows = (ConcurrentSkipListMap<Long, Object[]>) state[0];
        nextKey = (Long) state[1];
    }

    /**
     * In these setters isDefault is ignored, and each one writes through setValue, so it needs a
     * write transaction and counts as a change.
     */
    public static void nativeSetString(long nativeTablePtr, long columnKey, long objKey, String value, boolean isDefault) {
        of(nativeTablePtr).setValue(columnKey, objKey, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objKey, long value, boolean isDefault) {
        of(nativeTablePtr).setValue(columnKey, objKey, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long objKey, boolean value, boolean isDefault) {
        of(nativeTablePtr).setValue(columnKey, objKey, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long objKey, double value, boolean isDefault) {
        of(nativeTablePtr).setValue(columnKey, objKey, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objKey, boolean isDefault) {
        of(nativeTablePtr).setValue(columnKey, objKey, null);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long objKey, long targetObjKey, boolean isDefault) {
        of(nativeTablePtr).setValue(columnKey, objKey, targetObjKey);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long objKey) {
        of(nativeTablePtr).setValue(columnKey, objKey, null);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return of(nativeTablePtr).findFirstLong(columnKey, value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        return of(nativeTablePtr).findFirstString(columnKey, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) {
        return of(nativeTablePtr).findFirstNull(columnKey);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }
}
