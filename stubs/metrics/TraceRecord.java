// Stand-in for a Firebase Performance trace metric record.
package metrics;

public final class TraceRecord {
    public final String name;

    public TraceRecord(String name) {
        this.name = name;
    }
}
