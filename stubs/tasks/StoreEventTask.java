// Stands in for Google datatransport's store step of DefaultScheduler.schedule (its critical-section lambda):
// persists the event and asks the work planner for an upload attempt.
package tasks;

import events.EventRecord;
import events.EventTarget;

import sync.SyncGuard;

import transport.DefaultScheduler;

public final class StoreEventTask implements SyncGuard.CriticalSection<Object> {

    private final DefaultScheduler scheduler;
    private final EventTarget target;
    private final EventRecord event;

    public StoreEventTask(DefaultScheduler scheduler, EventTarget target, EventRecord event) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
    }

    @Override
    public Object produce() {
        scheduler.eventStore.persist(target, event);
        scheduler.workScheduler.schedule(target, 1);
        return null;
    }
}
