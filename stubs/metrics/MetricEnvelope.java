// Stand-in for Firebase Performance's PerfMetric message: holds one request, trace or gauge record.
package metrics;

public final class MetricEnvelope {
    public RequestRecord requestRecord;
    public TraceRecord traceRecord;
    public GaugeRecord gaugeRecord;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setRequestRecord(MetricEnvelope envelope, RequestRecord record) {
        envelope.requestRecord = record;
    }

    public static void setTraceRecord(MetricEnvelope envelope, TraceRecord record) {
        envelope.traceRecord = record;
    }

    public static void setGaugeRecord(MetricEnvelope envelope, GaugeRecord record) {
        envelope.gaugeRecord = record;
    }

    public static final class Builder {
        public MetricEnvelope instance = new MetricEnvelope();

        /** Copy-on-write: the builder gets its own envelope before it is changed. */
        public void prepare() {
            MetricEnvelope copy = new MetricEnvelope();
            copy.requestRecord = instance.requestRecord;
            copy.traceRecord = instance.traceRecord;
            copy.gaugeRecord = instance.gaugeRecord;
            instance = copy;
        }
    }
}
