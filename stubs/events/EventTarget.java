// Stands in for Google datatransport's transport context (com.google.android.datatransport.runtime.TransportContext).
package events;

public final class EventTarget {

    private final String backendName;

    public EventTarget(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
