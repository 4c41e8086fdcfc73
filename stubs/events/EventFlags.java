// Stand-in for ExoPlayer's FlagSet: the set of event flags raised in one listener iteration.
package events;

import android.util.SparseBooleanArray;

public final class EventFlags {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public EventFlags(int... values) {
        for (int value : values) {
            flags.put(value, true);
        }
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
