// Stand-in for ExoPlayer's AnalyticsCollector (shrunk name): keeps the latest EventTime per event flag.
package h5;

import android.util.SparseArray;

public class t_2 {
    public final SparseArray<u_2.a_2> p = new SparseArray<>();
}
