// Stands in for Google datatransport's event store (com.google.android.datatransport.runtime.scheduling.persistence.EventStore).
package storage;

import events.EventRecord;
import events.EventTarget;

public interface EventStorage {

    void persist(EventTarget target, EventRecord event);
}
