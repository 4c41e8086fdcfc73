// Stands in for Google datatransport's event (com.google.android.datatransport.runtime.EventInternal).
package events;

/**
 * Unlike EventInternal, it has no priority, timestamps or code.
 */
public final class EventRecord {

    private final String transportName;
    private final byte[] payload;

    public EventRecord(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }

    public String getTransportName() {
        return transportName;
    }

    public byte[] getPayload() {
        return payload;
    }
}
