/*
 * Puts four string keys into the given map, each bound to the int argument just before it; a
 * repeated key keeps the last value.
 */
package app.ids;

import java.util.HashMap;

public final class ResourceKeyMap {
    public static void putResourceIds(int i, HashMap map, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        map.put(str, Integer.valueOf(i));
        map.put(str2, Integer.valueOf(i2));
        map.put(str3, Integer.valueOf(i3));
        map.put(str4, Integer.valueOf(i4));
    }
}
