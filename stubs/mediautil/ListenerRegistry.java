// Stand-in for ExoPlayer's ListenerSet: the per-listener event and the iteration-finished event it sends.
package mediautil;

import events.EventFlags;

public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void onIterationFinished(Object listener, EventFlags flags);
    }
}
