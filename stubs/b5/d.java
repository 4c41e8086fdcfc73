// Stand-in for Google datatransport's Uploader (shrunk name): c = its event store, d = its work scheduler.
package b5;

public class d {
    public final Store c;
    public final Scheduler d;

    public d(Store eventStore, Scheduler workScheduler) {
        this.c = eventStore;
        this.d = workScheduler;
    }

    public interface Store {
        Iterable<?> P(x4.i_2 transportContext);
    }

    public interface Scheduler {
        void a(x4.i_2 transportContext, int attempt);
    }
}
