// Stand-in for Firebase Analytics' "app went to background" task data: event time, elapsed time and the callbacks it belongs to.
package measurement;

public class BackgroundTransition {
    public final LifecycleCallbacks callbacks;
    public final long eventTime;
    public final long elapsedTime;

    public BackgroundTransition(LifecycleCallbacks callbacks, long eventTime, long elapsedTime) {
        this.callbacks = callbacks;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
    }
}
