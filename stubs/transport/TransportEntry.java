// Stand-in for Google datatransport's TransportContext: backend name, priority and extras; builder() gives a TransportEntryImpl.Builder.
package transport;

public abstract class TransportEntry {
    public abstract String getBackendName();

    public abstract Integer getPriority();

    public abstract byte[] getExtras();

    public static Builder builder() {
        return new TransportEntryImpl.Builder().setPriority(0);
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(Integer priority);

        public abstract TransportEntry build();
    }
}
