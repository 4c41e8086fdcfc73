// Stands in for Google datatransport's start-up rescheduler (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer):
// the code only builds it.
package work;

import java.util.concurrent.Executor;

import storage.EventStorage;
import sync.SyncGuard;

public final class WorkInitializer {

    private final Executor executor;
    private final EventStorage store;
    private final WorkPlanner scheduler;
    private final SyncGuard guard;

    public WorkInitializer(Executor executor, EventStorage store, WorkPlanner scheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
