// Stand-in for Google datatransport's WorkInitializer: on start, schedules upload work for every stored context, on its executor under the store's guard.
package scheduling;

import java.util.concurrent.Executor;

import store.EventStore;
import sync.SyncGuard;
import work.WorkPlanner;

public final class ContentDispatcher {
    public final GuardedExecutor executor;
    public final EventStore eventStore;
    public final WorkPlanner scheduler;

    public ContentDispatcher(Executor executor, EventStore eventStore, WorkPlanner scheduler, SyncGuard guard) {
        this.executor = section -> executor.execute(() -> guard.runGuarded(section));
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    public interface GuardedExecutor {
        void execute(SyncGuard.CriticalSection<?> section);
    }
}
