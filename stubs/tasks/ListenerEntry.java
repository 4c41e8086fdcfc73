// Stand-in for a GMS task listener holder: the listener (cleared on cancel) and the lock guarding it.
package tasks;

public class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
