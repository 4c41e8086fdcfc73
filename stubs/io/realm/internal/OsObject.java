// Stands in for Realm Java's io.realm.internal.OsObject: creates rows.
package io.realm.internal;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.Objects;

/**
 * Creates rows in the Java table with no native calls; a primary key given as any Number is stored
 * and looked up as its long value.
 */
public class OsObject {

    private OsObject() {
    }

    public static long createRow(Table table) {
        return table.createRow();
    }

    /**
     * Fails as Realm does when a row already holds the key.
     */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        Object key = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        long existing = key == null ? table.findFirstNull(primaryKeyColumnKey)
                : key instanceof Long ? table.findFirstLong(primaryKeyColumnKey, (Long) key)
                : table.findFirstString(primaryKeyColumnKey, (String) key);
        if (existing != -1) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + Objects.toString(primaryKeyValue)
                    + " in class '" + table.getClassName() + "'.");
        }
        long objKey = table.createRow();
        table.setValue(primaryKeyColumnKey, objKey, key);
        return objKey;
    }
}
