// Stands in for Realm Java's io.realm.internal.OsSharedRealm: a Realm instance's handle on its file.
package io.realm.internal;

public final class OsSharedRealm {

    public final MemoryStore store;

    public OsSharedRealm(MemoryStore store) {
        this.store = store;
    }

    /**
     * Query-based (partial) sync does not exist here.
     */
    public boolean isPartial() {
        return false;
    }
}
