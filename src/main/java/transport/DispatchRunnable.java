/*
 * One Runnable class does two jobs, chosen by a kind that depends on which constructor is used.
 * Kind 0 comes from DefaultScheduler and carries a scheduling request. Kind 1 delivers an
 * upstream-discarded media event to a MediaSourceEventListener. The four Object fields hold the
 * constructor arguments and are cast back in run according to kind. For kind 0, a missing backend
 * or any exception is reported to the callback with that error, and success is reported with null.
 */
package transport;

import backends.EventBackend;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import events.EventRecord;
import events.EventTarget;

import java.util.Objects;

import com.google.android.exoplayer2.source.MediaLoadData;

import scheduling.ScheduleCallback;

import tasks.StoreEventTask;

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
                // This check sits outside the try block, so a null scheduler throws instead of
                // reaching the callback.
                Objects.requireNonNull(scheduler);
                try {
                    EventBackend transportBackend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    // A null lookup means no backend is registered under the target's name.
                    if (transportBackend == null) {
                        String s = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        DefaultScheduler.LOGGER.warning(s);
                        backendResponse.onSchedule(new IllegalArgumentException(s));
                    } else {
                        EventRecord decorated;
                        // Decorating happens before storing, so the stored record is the backend's
                        // decorated version.
                        decorated = transportBackend.decorate(eventInternal);
                        scheduler.synchronizer.runGuarded(new StoreEventTask(scheduler, transportContext, decorated));
                        // Success is reported only after the guarded store step returns without
                        // throwing.
                        backendResponse.onSchedule(null);
                    }
                } catch (Exception e) {
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    backendResponse.onSchedule(e);
                }
                return;
            // Only the second constructor sets a kind other than 0, and it sets 1.
            default:
                MediaSourceEventListener.EventDispatcher holder = (MediaSourceEventListener.EventDispatcher) this.transport;
                MediaSourceEventListener source = (MediaSourceEventListener) this.event;
                MediaSource.MediaPeriodId key = (MediaSource.MediaPeriodId) this.callback;
                MediaLoadData contentBase = (MediaLoadData) this.payload;
                // Passes the dispatcher's window index along with the stored period id and load
                // data.
                source.onUpstreamDiscarded(holder.windowIndex, key, contentBase);
        }
    }

    public DispatchRunnable(DefaultScheduler scheduler, EventTarget transportContext, ScheduleCallback backendResponse, EventRecord eventInternal) {
        this.kind = 0;
        this.transport = scheduler;
        this.event = transportContext;
        this.callback = backendResponse;
        this.payload = eventInternal;
    }

    public DispatchRunnable(MediaSourceEventListener.EventDispatcher holder, MediaSourceEventListener source, MediaSource.MediaPeriodId key, MediaLoadData contentBase) {
        this.kind = 1;
        this.transport = holder;
        this.event = source;
        this.callback = key;
        this.payload = contentBase;
    }
}
