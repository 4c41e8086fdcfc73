// Stand-in for Firebase Performance's TransportManager: sends a built metric with the app's process state.
package perf;

import metrics.MetricEnvelope;
import metrics.ProcessState;

public interface MetricTransport {
    void dispatch(MetricEnvelope.Builder builder, ProcessState state);
}
