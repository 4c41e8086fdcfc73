// Stands in for Realm Java's io.realm.internal.OsResults: the rows a query selects, in order. They
// are worked out again whenever the Realm file changed since the last time.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Supplier;

public class OsResults {

    private final Table table;
    private final Supplier<List<Long>> source;
    private final TableQuery query;
    private final List<Function<List<Long>, List<Long>>> descriptors;
    private List<Long> rowKeys;
    private long version = -1;

    /**
     * source gives the rows to choose from in their order (null: the whole table); each descriptor
     * (a sort, a distinct) reorders or thins the matching rows, in the order given.
     */
    public OsResults(Table table, Supplier<List<Long>> source, TableQuery query, List<Function<List<Long>, List<Long>>> descriptors) {
        this.table = table;
        this.source = source;
        this.query = query == null ? null : query.copy();
        this.descriptors = new ArrayList<>(descriptors);
    }

    public Table getTable() {
        return table;
    }

    public synchronized List<Long> getRowKeys() {
        long current = table.getStore().getVersion();
        if (rowKeys == null || version != current) {
            List<Long> keys = new ArrayList<>();
            for (Long key : source == null ? table.getRowKeys() : source.get()) {
                if (table.hasRow(key) && (query == null || query.matches(table.getUncheckedRow(key)))) {
                    keys.add(key);
                }
            }
            for (Function<List<Long>, List<Long>> descriptor : descriptors) {
                keys = descriptor.apply(keys);
            }
            rowKeys = Collections.unmodifiableList(keys);
            version = current;
        }
        return rowKeys;
    }

    public long size() {
        return getRowKeys().size();
    }

    /**
     * Walks the rows as they were when the iterator was made, so changing the objects on the way
     * leaves the walk as it is.
     */
    public abstract static class Iterator<T> implements java.util.Iterator<T> {

        private final List<Long> rowKeys;
        private final Table table;
        private int pos;

        protected Iterator(OsResults results) {
            this.rowKeys = results.getRowKeys();
            this.table = results.getTable();
        }

        @Override
        public boolean hasNext() {
            return pos < rowKeys.size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return convertRowToObject(table.getUncheckedRow(rowKeys.get(pos++)));
        }

        protected abstract T convertRowToObject(UncheckedRow row);
    }
}
