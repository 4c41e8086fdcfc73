// Stand-in for Google datatransport's SynchronizationGuard (shrunk name) and its CriticalSection (a_3).
package d5;

public interface a_2 {
    interface a_3 {
        Object i();
    }
}
