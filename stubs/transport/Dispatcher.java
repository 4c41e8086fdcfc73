// Stands in for Google datatransport's event scheduler interface (com.google.android.datatransport.runtime.scheduling.Scheduler).
package transport;

import events.EventRecord;
import events.EventTarget;
import scheduling.ScheduleCallback;

public interface Dispatcher {

    void schedule(EventTarget target, EventRecord event, ScheduleCallback callback);
}
