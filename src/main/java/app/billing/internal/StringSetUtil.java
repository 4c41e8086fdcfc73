/*
 * Adds four strings to the set; repeats among them, or ones already present, are stored only once.
 */
package app.billing.internal;

import java.util.HashSet;

public final class StringSetUtil {
    public static void addAllStrings(HashSet set, String v0, String v1, String v2, String v3) {
        set.add(v0);
        set.add(v1);
        set.add(v2);
        set.add(v3);
    }
}
