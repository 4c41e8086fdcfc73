/*
 * Adds value to targetList, maps key to oldList (replacing any earlier entry), and returns a new
 * empty list presized to capacity.
 */
package app.billing.internal;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapHelper {
    public static ArrayList addAndCreateList(ArrayList targetList, String value, int key, HashMap map, ArrayList oldList, int capacity) {
        targetList.add(value);
        map.put(key, oldList);
        return new ArrayList(capacity);
    }
}
