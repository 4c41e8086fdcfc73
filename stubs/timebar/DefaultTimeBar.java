// Stand-in for ExoPlayer's DefaultTimeBar as the app's pool reads it: g = its private stopScrubbing(canceled), which ends a scrub.
package timebar;

public class DefaultTimeBar {
    public boolean scrubbing;

    public void g(boolean canceled) {
        scrubbing = false;
    }
}
