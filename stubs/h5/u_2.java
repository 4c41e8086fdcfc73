// Stand-in for ExoPlayer's AnalyticsListener (shrunk name); its callbacks arrive here without arguments, so each is a no-op by default. a_2 = EventTime.
package h5;

public interface u_2 {
    default void j0() {
    }

    default void d0() {
    }

    default void L() {
    }

    default void g() {
    }

    default void r0() {
    }

    default void r() {
    }

    default void K() {
    }

    default void S() {
    }

    default void M() {
    }

    default void t() {
    }

    final class a_2 {
        public final long a;

        public a_2(long realtimeMs) {
            this.a = realtimeMs;
        }
    }
}
