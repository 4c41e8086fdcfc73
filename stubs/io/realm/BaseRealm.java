// Stands in for Realm Java's io.realm.BaseRealm: what a Realm instance does for any of its objects.
package io.realm;

import io.realm.internal.MemoryStore;
import io.realm.internal.OsSharedRealm;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

import realmcore.RealmSchema;
import realminternal.ColumnInfo;
import realminternal.Row;

/**
 * Keeps a Realm instance bound to the thread that opened it. Every transaction call first checks
 * that the instance is open and on that thread, then goes to the shared store. get has the
 * configuration's schema mediator build a proxy for a stored row, turning default values off and
 * excluding no fields.
 */
public abstract class BaseRealm implements Closeable {

    /**
     * What a proxy made on this thread binds to: the mediator fills it just before constructing one.
     */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId;
    final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.sharedRealm = new OsSharedRealm(MemoryStore.open(configuration.getPath(), configuration.getSchemaInfo()));
    }

    public abstract RealmSchema getSchema();

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Waits while another thread writes to the same file.
     */
    public void beginTransaction() {
        checkIfValid();
        sharedRealm.store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.store.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.store.cancelTransaction();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.store.isInTransaction();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    protected void checkIfInTransaction() {
        if (!sharedRealm.store.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void checkIfValidAndInTransaction() {
        checkIfValid();
        checkIfInTransaction();
    }

    /**
     * The managed object bound to a stored row.
     */
    <E> E get(Class<E> clazz, long objKey) {
        @SuppressWarnings("unchecked") Class<? extends RealmModel> modelClass = (Class<? extends RealmModel>) clazz;
        Object object = configuration.getSchemaMediator().newInstance(modelClass, this,
                getSchema().getTable(modelClass).getUncheckedRow(objKey), getSchema().getColumnInfo(modelClass),
                false, Collections.emptyList());
        return clazz.cast(object);
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludedFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludedFields = excludedFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
