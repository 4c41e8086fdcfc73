// Stands in for Google datatransport's runtime (com.google.android.datatransport.runtime.TransportRuntime):
// the code names it only for its logger name.
package events;

public final class EventRuntime {

    private EventRuntime() {
    }
}
