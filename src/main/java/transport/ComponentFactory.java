/*
 * One InstanceProvider class builds one of three components, chosen by kind. Kind 0 builds a
 * JobPlanner from a context, an EventStorage and the state provider's value. Kind 1 builds a
 * WorkInitializer from an Executor, an EventStorage, a WorkPlanner and a SyncGuard. Any other kind
 * builds a LocalEventStorage from two TimeSources, a StorageConfig and a StorageHelper. The four
 * providers arrive as raw types and are cast in get() according to kind, so the caller must pass
 * providers whose values fit that kind. Each get() call queries the providers and builds a new
 * object.
 */
package transport;

import android.content.Context;

import inject.InstanceProvider;

import java.util.concurrent.Executor;

import storage.EventStorage;
import storage.LocalEventStorage;
import storage.StorageConfig;
import storage.StorageHelper;

import sync.SyncGuard;

import time.TimeSource;

import work.JobPlanner;
import work.WorkInitializer;
import work.WorkPlanner;

public final class ComponentFactory implements InstanceProvider {
    public final int kind;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<EventStorage> schedulerProvider;
    public final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2> stateProvider;
    public final InstanceProvider<TimeSource> clockProvider;

    /**
     * All branches assign the same fields, so kind matters only in get(). The fields' type
     * parameters fit kind 0 only, and for the other kinds the values are cast in get().
     */
    public ComponentFactory(InstanceProvider contextProvider, InstanceProvider schedulerProvider, InstanceProvider stateProvider, InstanceProvider clockProvider, int i) {
        this.kind = i;
        if (i != 1) {
            if (i != 2) {
                this.contextProvider = contextProvider;
                this.schedulerProvider = schedulerProvider;
                this.stateProvider = stateProvider;
                this.clockProvider = clockProvider;
                return;
            }
            this.contextProvider = contextProvider;
            this.schedulerProvider = schedulerProvider;
            this.stateProvider = stateProvider;
            this.clockProvider = clockProvider;
            return;
        }
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.stateProvider = stateProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.contextProvider.get();
                EventStorage provider = this.schedulerProvider.get();
                com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 provider2 = this.stateProvider.get();
                TimeSource provider3 = this.clockProvider.get();
                return new JobPlanner(context, provider, provider2);
            case 1:
                // For kind 1, the first provider must supply an Executor, or this cast throws
                // ClassCastException.
                Executor executor = (Executor) this.contextProvider.get();
                EventStorage provider4 = this.schedulerProvider.get();
                WorkPlanner provider5 = (WorkPlanner) this.stateProvider.get();
                SyncGuard provider6 = (SyncGuard) this.clockProvider.get();
                return new WorkInitializer(executor, provider4, provider5, provider6);
            // Reached for every kind other than 0 and 1, not only for 2.
            default:
                // In this case both the first and second providers must supply TimeSource values.
                TimeSource clock = (TimeSource) this.contextProvider.get();
                TimeSource secondClock = (TimeSource) this.schedulerProvider.get();
                Object obj = this.stateProvider.get();
                Object obj2 = this.clockProvider.get();
                return new LocalEventStorage(clock, secondClock, (StorageConfig) obj, (StorageHelper) obj2);
        }
    }
}
