package transport;

import backends.EventBackend;

import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.source.k_2;

import events.EventRecord;
import events.EventTarget;

import java.util.Objects;

import media.MediaEventData;

import scheduling.ScheduleCallback;

import tasks.StoreEventTask;

/**
 * One Runnable class covers two unrelated tasks. kind is set by the constructor and decides how
 * the four Object fields are cast in run.
 */
public final class DispatchRunnable implements Runnable {
    public final Object transport;
    public final Object event;
    public final Object callback;
    public final Object payload;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultScheduler scheduler = (DefaultScheduler) this.transport;
                EventTarget transportContext = (EventTarget) this.event;
                ScheduleCallback backendResponse = (ScheduleCallback) this.callback;
                EventRecord eventInternal = (EventRecord) this.payload;
                Objects.requireNonNull(scheduler);
                try {
                    // An unregistered backend name is logged and passed to the callback as an
                    // IllegalArgumentException, and nothing is stored.
                    EventBackend transportBackend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    if (transportBackend == null) {
                        String s = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        DefaultScheduler.LOGGER.warning(s);
                        backendResponse.onSchedule(new IllegalArgumentException(s));
                    } else {
                        EventRecord decorated;
                        decorated = transportBackend.decorate(eventInternal);
                        // Storing runs through the synchronizer, and the callback gets null only
                        // after that call returns.
                        scheduler.synchronizer.runGuarded(new StoreEventTask(scheduler, transportContext, decorated));
                        backendResponse.onSchedule(null);
                    }
                } catch (Exception e) {
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    backendResponse.onSchedule(e);
                }
                return;
            default:
                k_2.a_2 holder = (k_2.a_2) this.transport;
                k_2 source = (k_2) this.event;
                j_2.a_2 key = (j_2.a_2) this.callback;
                MediaEventData contentBase = (MediaEventData) this.payload;
                source.v(holder.a, key, contentBase);
        }
    }

    /**
     * The arguments land in generically named fields: the scheduler in transport, the context in
     * event, the callback in callback and the record in payload. run casts them back in that
     * order.
     */
    public DispatchRunnable(DefaultScheduler scheduler, EventTarget transportContext, ScheduleCallback backendResponse, EventRecord eventInternal) {
        this.kind = 0;
        this.transport = scheduler;
        this.event = transportContext;
        this.callback = backendResponse;
        this.payload = eventInternal;
    }

    public DispatchRunnable(k_2.a_2 holder, k_2 source, j_2.a_2 key, MediaEventData contentBase) {
        this.kind = 1;
        this.transport = holder;
        this.event = source;
        this.callback = key;
        this.payload = contentBase;
    }
}
