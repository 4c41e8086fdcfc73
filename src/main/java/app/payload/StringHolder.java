package app.payload;

import java.io.Serializable;

/**
 * Pairs a fixed index with a label that may be set after construction.
 */
public class StringHolder implements Serializable {
    public final int index;
    public String label;
    /** A JSON payload, for events that carry one. */
    public String data;

    public StringHolder(int index) {
        this.index = index;
    }
}
