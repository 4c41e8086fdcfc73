// Stands in for Realm Java's io.realm.RealmList.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanagedList = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return unmanagedList.get(index);
    }

    @Override
    public int size() {
        return unmanagedList.size();
    }

    @Override
    public void add(int index, E element) {
        unmanagedList.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        return unmanagedList.set(index, element);
    }

    @Override
    public E remove(int index) {
        return unmanagedList.remove(index);
    }
}
