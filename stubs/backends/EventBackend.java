// Stands in for Google datatransport's backend (com.google.android.datatransport.runtime.backends.TransportBackend).
package backends;

import events.EventRecord;

public interface EventBackend {

    /** The event as the backend wants it stored (e.g. with its own metadata added). */
    EventRecord decorate(EventRecord event);
}
