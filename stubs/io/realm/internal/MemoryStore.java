// Part of the Realm stand-in (no Realm counterpart): the contents of one Realm file, held in memory.
// Every Realm instance opened with the same configuration path shares it. One thread at a time writes;
// a write transaction keeps a copy of the rows so that cancelling it restores them.
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class MemoryStore {

    private static final Map<String, MemoryStore> FILES = new HashMap<>();

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile Thread writer;
    private Map<Table, Object> snapshot;
    private volatile long version;

    private MemoryStore(OsSchemaInfo schemaInfo) {
        for (OsObjectSchemaInfo info : schemaInfo.getAll()) {
            tables.put(info.getClassName(), new Table(this, info));
        }
    }

    public static synchronized MemoryStore open(String canonicalPath, OsSchemaInfo schemaInfo) {
        MemoryStore store = FILES.get(canonicalPath);
        if (store == null) {
            store = new MemoryStore(schemaInfo);
            FILES.put(canonicalPath, store);
        }
        return store;
    }

    public Table getTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            throw new IllegalArgumentException("Class '" + className + "' does not exist.");
        }
        return table;
    }

    public Collection<Table> getTables() {
        return tables.values();
    }

    /**
     * Waits while another thread writes.
     */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        writer = Thread.currentThread();
        snapshot = new HashMap<>();
        for (Table table : tables.values()) {
            snapshot.put(table, table.copyRows());
        }
    }

    public void commitTransaction() {
        checkInTransaction("Changes cannot be committed");
        end();
    }

    public void cancelTransaction() {
        checkInTransaction("Changes cannot be cancelled");
        for (Map.Entry<Table, Object> entry : snapshot.entrySet()) {
            entry.getKey().restoreRows(entry.getValue());
        }
        changed();
        end();
    }

    private void end() {
        snapshot = null;
        writer = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    private void checkInTransaction(String what) {
        if (!isInTransaction()) {
            throw new IllegalStateException(what + " outside of a write transaction.");
        }
    }

    /**
     * Counts the writes, so that query results know when to look again.
     */
    public long getVersion() {
        return version;
    }

    void changed() {
        version++;
    }

    /**
     * The check every write makes.
     */
    void checkWritable() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
