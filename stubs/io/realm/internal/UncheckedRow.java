// Stands in for Realm Java's io.realm.internal.UncheckedRow: a row of a table, found by its key.
package io.realm.internal;

import realminternal.Row;

public class UncheckedRow implements Row {

    private final Table table;
    private final long objKey;

    UncheckedRow(Table table, long objKey) {
        this.table = table;
        this.objKey = objKey;
    }

    @Override
    public long getObjectKey() {
        return objKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isValid() {
        return table.hasRow(objKey);
    }

    /**
     * The value as it is held: Long, Boolean, Double, String, a linked row key, or a list.
     */
    public Object getValue(long columnKey) {
        return table.getValue(columnKey, objKey);
    }

    /**
     * Writes a value held as getValue returns it; only inside a write transaction.
     */
    public void setValue(long columnKey, Object value) {
        table.setValue(columnKey, objKey, value);
    }
}
