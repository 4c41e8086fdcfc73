// Stands in for Realm Java's io.realm.RealmObject, the base class of stored models.
package io.realm;

import realminternal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /**
     * Removes this managed object from its Realm; only inside a write transaction.
     */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
        if (proxyState.row == null || proxyState.realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxyState.realm.checkIfValid();
        proxyState.row.getTable().removeRow(proxyState.row.getObjectKey());
    }
}
