// Stand-in for GMS TaskCompletionSource as the RPC timeout uses it: trySetException fails once a result is set.
package tasks;

public class CompletionSource {
    private boolean complete;
    public Exception exception;
    public Object result;

    public synchronized boolean trySetResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    public synchronized boolean trySetException(Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = error;
        return true;
    }
}
