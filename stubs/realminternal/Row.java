// Stands in for Realm Java's io.realm.internal.Row: one stored object of a table.
package realminternal;

import io.realm.internal.Table;

public interface Row {

    long getObjectKey();

    Table getTable();

    boolean isValid();
}
