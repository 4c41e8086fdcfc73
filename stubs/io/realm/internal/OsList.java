// Stands in for Realm Java's io.realm.internal.OsList: the list held in one list column of a row,
// either row keys of linked objects or plain values.
package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each list gets a pointer value from a counter and is registered weakly under it, so the static
 * native-style calls can find it again; Realm's pointer addresses native memory and its native
 * calls are JNI methods.
 */
public class OsList {

    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, WeakReference<OsList>> LISTS = new ConcurrentHashMap<>();

    private final long nativePtr;
    private final UncheckedRow row;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
        this.nativePtr = NEXT_PTR.getAndIncrement();
        // Every 1024th list sweeps out registry entries whose list has been collected.
        if (nativePtr % 1024 == 0) {
            for (Iterator<WeakReference<OsList>> it = LISTS.values().iterator(); it.hasNext(); ) {
                if (it.next().get() == null) {
                    it.remove();
                }
            }
        }
        LISTS.put(nativePtr, new WeakReference<>(this));
    }

    private static OsList of(long nativePtr) {
        return LISTS.get(nativePtr).get();
    }

    public long getNativePtr() {
        return nativePtr;
    }

    private List<Object> list() {
        return row.getTable().getList(columnKey, row.getObjectKey());
    }

    private List<Object> writableList() {
        row.getTable().checkImmutable();
        row.getTable().getStore().changed();
        return list();
    }

    public boolean isValid() {
        return row.isValid();
    }

    public long size() {
        return list().size();
    }

    public boolean isEmpty() {
        return list().isEmpty();
    }

    public Table getTargetTable() {
        return row.getTable().getLinkTarget(columnKey);
    }

    /**
     * A value of a value list, or the row key of a linked object.
     */
    public Object getValue(long index) {
        return list().get((int) index);
    }

    public UncheckedRow getUncheckedRow(long index) {
        return getTargetTable().getUncheckedRow((Long) getValue(index));
    }

    public void addRow(long targetObjKey) {
        writableList().add(targetObjKey);
    }

    public void insertRow(long pos, long targetObjKey) {
        writableList().add((int) pos, targetObjKey);
    }

    public void setRow(long pos, long targetObjKey) {
        writableList().set((int) pos, targetObjKey);
    }

    public void addValue(Object value) {
        writableList().add(value);
    }

    public void insertValue(long pos, Object value) {
        writableList().add((int) pos, value);
    }

    public void setValue(long pos, Object value) {
        writableList().set((int) pos, value);
    }

    public void remove(long index) {
        writableList().remove((int) index);
    }

    public void removeAll() {
        writableList().clear();
    }

    /**
     * These static calls act on the Java list found by pointer rather than calling native code.
     */
    public static void nativeAddRow(long nativePtr, long targetObjKey) {
        of(nativePtr).addRow(targetObjKey);
    }

    public static void nativeAddNull(long nativePtr) {
        of(nativePtr).addValue(null);
    }

    public static void nativeAddString(long nativePtr, String value) {
        of(nativePtr).addValue(value);
    }

    public static void nativeRemoveAll(long nativePtr) {
        of(nativePtr).removeAll();
    }
}
