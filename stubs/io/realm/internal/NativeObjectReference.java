// Stands in for Realm Java's io.realm.internal.NativeObjectReference, the reference Realm queues to
// free native memory. The stand-in holds no native memory, so cleanup only drops the reference.
package io.realm.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public final class NativeObjectReference extends PhantomReference<Object> {

    public NativeObjectReference(Object referent, ReferenceQueue<? super Object> queue) {
        super(referent, queue);
    }

    public void cleanup() {
        clear();
    }
}
