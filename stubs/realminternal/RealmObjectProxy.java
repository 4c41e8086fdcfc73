// Stands in for Realm Java's io.realm.internal.RealmObjectProxy: what every managed object (an
// instance of a generated proxy class) offers beside its model's accessors.
package realminternal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    /**
     * A detached copy made during one copyFromRealm call, with the smallest depth it was filled at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
