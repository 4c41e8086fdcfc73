/*
 * Accepts an event for a target and hands the work to its executor as a kind-0 DispatchRunnable.
 * That runnable looks up the backend, decorates the event, stores it through the SyncGuard, and
 * reports to the callback. schedule returns at once, and the outcome arrives only through the
 * callback on the executor's thread. The runnable reads this object's fields directly.
 */
package transport;

import backends.BackendLookup;

import events.EventRecord;
import events.EventRuntime;
import events.EventTarget;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduling.ScheduleCallback;

import storage.EventStorage;

import sync.SyncGuard;

import work.WorkPlanner;

public class DefaultScheduler implements Dispatcher {
    /**
     * Shared with DispatchRunnable, which logs its scheduling warnings here.
     */
    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    public final Executor executor;
    public final BackendLookup backendRegistry;
    public final WorkPlanner workScheduler;
    public final EventStorage eventStore;
    public final SyncGuard synchronizer;

    public DefaultScheduler(Executor executor, BackendLookup backendRegistry, WorkPlanner workScheduler, EventStorage eventStore, SyncGuard synchronizer){
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public void schedule(EventTarget transportContext, EventRecord eventInternal, ScheduleCallback backendResponse) {
        this.executor.execute(new DispatchRunnable(this, transportContext, backendResponse, eventInternal));
    }
}
