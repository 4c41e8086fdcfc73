// Stands in for Realm Java's io.realm.RealmList. Unmanaged it is a plain list; managed (a list field of
// a stored object) it reads and writes the stored list.
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import realminternal.RealmObjectProxy;

/**
 * Keeps elements in an ArrayList when unmanaged; when managed it reads and writes an OsList,
 * holding model objects by row key and other values in stored form, after checking that the Realm
 * is still valid.
 */
public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanagedList;
    final Class<E> clazz;
    final OsList osList;
    final BaseRealm baseRealm;

    public RealmList() {
        unmanagedList = new ArrayList<>();
        clazz = null;
        osList = null;
        baseRealm = null;
    }

    RealmList(Class<E> clazz, OsList osList, BaseRealm baseRealm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.baseRealm = baseRealm;
    }

    public boolean isManaged() {
        return baseRealm != null;
    }

    public boolean isValid() {
        return baseRealm == null || (!baseRealm.isClosed() && osList.isValid());
    }

    private boolean holdsObjects() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    private void checkValidRealm() {
        baseRealm.checkIfValid();
    }

    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        checkValidRealm();
        Object value = osList.getValue(location);
        if (holdsObjects()) {
            return baseRealm.get(clazz, (Long) value);
        }
        if (value instanceof Long && clazz == Integer.class) {
            value = ((Long) value).intValue();
        }
        return clazz.cast(value);
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        checkValidRealm();
        return (int) osList.size();
    }

    @Override
    public void add(int location, E element) {
        if (!isManaged()) {
            unmanagedList.add(location, element);
        } else {
            checkValidRealm();
            if (location < 0 || location > size()) {
                throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size());
            }
            if (holdsObjects()) {
                osList.insertRow(location, keyOf(element));
            } else {
                osList.insertValue(location, ModelProxySpec.toStored(element));
            }
        }
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        if (!isManaged()) {
            return unmanagedList.set(location, element);
        }
        checkValidRealm();
        E old = get(location);
        if (holdsObjects()) {
            osList.setRow(location, keyOf(element));
        } else {
            osList.setValue(location, ModelProxySpec.toStored(element));
        }
        return old;
    }

    @Override
    public E remove(int location) {
        E removed;
        if (!isManaged()) {
            removed = unmanagedList.remove(location);
        } else {
            checkValidRealm();
            removed = get(location);
            osList.remove(location);
        }
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            checkValidRealm();
            osList.removeAll();
        }
        modCount++;
    }

    /**
     * The row key of an element; an object this Realm does not manage yet is stored first.
     */
    private long keyOf(E element) {
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel object = (RealmModel) element;
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(baseRealm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Realm realm = (Realm) baseRealm;
        RealmModel managed = realm.getSchema().getTable(object.getClass()).getPrimaryKeyColumnKey() != -1
                ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
        return ((RealmObjectProxy) managed).realmGet$proxyState().row.getObjectKey();
    }

    List<Long> rowKeys() {
        List<Long> keys = new ArrayList<>();
        for (long index = 0; index < osList.size(); index++) {
            keys.add((Long) osList.getValue(index));
        }
        return keys;
    }

    /**
     * A query over the objects of this list, in list order; managed lists only.
     */
    public RealmQuery<E> where() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        checkValidRealm();
        return new RealmQuery<>(this, clazz);
    }
}
