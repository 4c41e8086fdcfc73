// Stand-in for ExoPlayer's ListenerSet callbacks: Event runs for one listener, FinishedEvent runs after an iteration with the raised flags.
package events;

public final class ListenerGroup {
    private ListenerGroup() {
    }

    public interface Event {
        void failWithTimeout(Object listener);
    }

    public interface FinishedEvent {
        void onResponseReceived(Object listener, EventFlags flags);
    }
}
