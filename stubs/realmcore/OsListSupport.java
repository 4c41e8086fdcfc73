// Stands in for a helper the app's Realm code was built with (no public Realm name): writes one
// linked row into a list position and gives the next position.
package realmcore;

import io.realm.internal.OsList;

public final class OsListSupport {

    private OsListSupport() {
    }

    public static int setRow(Long targetObjKey, OsList osList, int position, int current, int step) {
        osList.setRow(position, targetObjKey);
        return current + step;
    }
}
