// Stand-in for Google datatransport's SQLiteEventStore as its callbacks see it: the stored contexts, and its Producer/Function/metadata-entry types.
package store;

import events.EventTarget;

public interface EventStore {
    Iterable<EventTarget> loadActiveContexts();

    interface Producer {
        Object produce();
    }

    interface Function {
        Object apply(Object input);
    }

    /** One stored metadata entry of an event (name, value). */
    final class Entry {
        public final String name;
        public final String value;

        public Entry(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }
    }
}
