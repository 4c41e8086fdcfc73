/*
 * Bulk-writes a list of Realm objects inside a running transaction. Mode 2 inserts without
 * updating through the schema mediator, rejecting a null list and skipping an empty one. Any other
 * mode calls insertOrUpdate on the whole list.
 */
package app.data.realm;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

public final class InsertItemsTransaction implements Realm.Transaction {

    public final int mode;
    public final List items;

    public InsertItemsTransaction(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 2: {
                Collection collection = items;
                // Throws unless the realm is open and already in a write transaction.
                realm.checkIfValidAndInTransaction();
                if (collection == null) {
                    throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
                }
                if (!collection.isEmpty()) {
                    realm.getConfiguration().getSchemaMediator().insert(realm, collection);
                }
                return;
            }
            default:
                realm.insertOrUpdate(items);
                return;
        }
    }
}
