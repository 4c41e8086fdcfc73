// Stand-in for Firebase Analytics' activity lifecycle part (zzkd): tracker = the SessionTracker it reports to.
package measurement;

public class LifecycleCallbacks {
    public final Object tracker;

    public LifecycleCallbacks(Object tracker) {
        this.tracker = tracker;
    }
}
