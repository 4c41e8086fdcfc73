// Stand-in for ExoPlayer's FlagSet (shrunk name): a set of int flags kept as the keys of a SparseBooleanArray.
package w6;

import android.util.SparseBooleanArray;

public final class j_2 {
    public final SparseBooleanArray a;

    public j_2(SparseBooleanArray flags) {
        this.a = flags;
    }

    public int b() {
        return a.size();
    }
}
