/*
 * Maps key to oldList, replacing any earlier entry, and returns a fresh list of the given capacity
 * that already holds valueToAdd.
 */
package app.billing.internal;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapUtil {
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList oldList, int capacity, String valueToAdd) {
        map.put(key, oldList);
        ArrayList newList = new ArrayList(capacity);
        newList.add(valueToAdd);
        return newList;
    }
}
