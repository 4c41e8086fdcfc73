// Stands in for Realm Java's io.realm.RealmResults: the objects a query found. The list follows later
// changes of the stored objects; an iterator walks the objects as they were when it was made.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Iterator;

public class RealmResults<E> extends AbstractList<E> {

    public final BaseRealm baseRealm;
    public final Class<E> classSpec;
    public final String className;
    final OsResults osResults;

    RealmResults(BaseRealm baseRealm, OsResults osResults, Class<E> classSpec) {
        this.baseRealm = baseRealm;
        this.osResults = osResults;
        this.classSpec = classSpec;
        this.className = osResults.getTable().getClassName();
    }

    @Override
    public E get(int location) {
        baseRealm.checkIfValid();
        return baseRealm.get(classSpec, osResults.getRowKeys().get(location));
    }

    @Override
    public int size() {
        baseRealm.checkIfValid();
        return osResults.getRowKeys().size();
    }

    public boolean isValid() {
        return !baseRealm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    /**
     * A query over these results, in their order.
     */
    public RealmQuery<E> where() {
        baseRealm.checkIfValid();
        return new RealmQuery<>(this, classSpec);
    }

    @Override
    public Iterator<E> iterator() {
        baseRealm.checkIfValid();
        return new RealmCollectionIterator();
    }

    public class RealmCollectionIterator extends OsResults.Iterator<E> {

        public RealmCollectionIterator() {
            super(osResults);
        }

        @Override
        protected E convertRowToObject(UncheckedRow row) {
            return baseRealm.get(classSpec, row.getObjectKey());
        }
    }
}
