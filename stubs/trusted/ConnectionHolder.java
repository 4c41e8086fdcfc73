// Stand-in for androidx.browser's package-private trusted.ConnectionHolder: hands the connected service to waiting completers.
package trusted;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionHolder {
    public Object service;
    public Exception cancellation;
    public final List<CallbackToFutureAdapter.Completer> completers = new ArrayList<>();

    /** The completer gets the service now if connected, fails if cancelled, else waits for the connection. */
    public static Object a(ConnectionHolder holder, CallbackToFutureAdapter.Completer completer) {
        if (holder.cancellation != null) {
            completer.setException(holder.cancellation);
        } else if (holder.service == null) {
            holder.completers.add(completer);
        } else {
            completer.set(holder.service);
        }
        return "ConnectionHolder, getServiceWrapper";
    }
}
