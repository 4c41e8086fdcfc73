// Stands in for Realm Java's io.realm.internal.objectstore.OsObjectBuilder: collects the field values
// of one object, then creates its row or writes them over the row holding the same primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import realminternal.RealmObjectProxy;

/**
 * Collects values in a Java map and writes them through UncheckedRow.setValue, not through Realm's
 * native builder; maxColumnIndex and the import flags are ignored, so no same-value check happens.
 */
public class OsObjectBuilder implements Closeable {

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addInteger(long columnKey, Number value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public void addDouble(long columnKey, Double value) {
        values.put(columnKey, value);
    }

    /**
     * The value must be a managed object of the same Realm, or null.
     */
    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    /**
     * The items must be managed objects of the same Realm.
     */
    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
        List<Object> keys = new ArrayList<>();
        for (T item : list) {
            keys.add(((RealmObjectProxy) item).realmGet$proxyState().row.getObjectKey());
        }
        values.put(columnKey, keys);
    }

    public void addStringList(long columnKey, RealmList<String> list) {
        values.put(columnKey, list == null ? new ArrayList<>() : new ArrayList<Object>(list));
    }

    public void addIntegerList(long columnKey, RealmList<Integer> list) {
        List<Object> numbers = new ArrayList<>();
        if (list != null) {
            for (Integer value : list) {
                numbers.add(value == null ? null : value.longValue());
            }
        }
        values.put(columnKey, numbers);
    }

    public UncheckedRow createNewObject() {
        long pkColumn = table.getPrimaryKeyColumnKey();
        long objKey = pkColumn == -1 ? OsObject.createRow(table)
                : OsObject.createRowWithPrimaryKey(table, pkColumn, values.get(pkColumn));
        UncheckedRow row = table.getUncheckedRow(objKey);
        write(row);
        return row;
    }

    /**
     * Realm creates the object when no row holds the key; here findFirst gives -1 and writing to
     * that row throws IllegalStateException.
     */
    public void updateExistingTopLevelObject() {
        long pkColumn = table.getPrimaryKeyColumnKey();
        if (pkColumn == -1) {
            throw new IllegalStateException("Class '" + table.getClassName() + "' has no primary key.");
        }
        Object key = values.get(pkColumn);
        long objKey = key == null ? table.findFirstNull(pkColumn)
                : key instanceof Long ? table.findFirstLong(pkColumn, (Long) key)
                : table.findFirstString(pkColumn, (String) key);
        write(table.getUncheckedRow(objKey));
    }

    private void write(UncheckedRow row) {
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            row.setValue(entry.getKey(), value instanceof List ? new CopyOnWriteArrayList<>((List<?>) value) : value);
        }
    }

    @Override
    public void close() {
        values.clear();
    }
}
