// Stand-in for ExoPlayer's ListenerSet (shrunk name): its per-listener Event (a_2) and IterationFinishedEvent (b_2).
package w6;

public final class n_2 {
    private n_2() {
    }

    public interface a_2 {
        void a(Object listener);
    }

    public interface b_2 {
        void j(Object listener, j_2 flags);
    }
}
