// Stands in for Google datatransport's synchronization guard (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard).
package sync;

public interface SyncGuard {

    /** Runs the section while holding the guard and returns its result. */
    <T> T runGuarded(CriticalSection<T> section);

    interface CriticalSection<T> {
        T produce();
    }
}
