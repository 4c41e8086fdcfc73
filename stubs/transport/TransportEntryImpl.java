// Stand-in for Google datatransport's AutoValue_TransportContext: the value class and its builder (extras set directly).
package transport;

/**
 * Unlike AutoValue's generated class, this stub defines no equals or hashCode, so two entries with
 * equal fields compare unequal.
 */
public final class TransportEntryImpl extends TransportEntry {
    private final String backendName;
    private final Integer priority;
    private final byte[] extras;

    TransportEntryImpl(String backendName, Integer priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    public static final class Builder extends TransportEntry.Builder {
        private String backendName;
        private Integer priority;
        public byte[] extras;

        @Override
        public TransportEntry.Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportEntry.Builder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public TransportEntry build() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties: backendName/priority");
            }
            return new TransportEntryImpl(backendName, priority, extras);
        }
    }
}
