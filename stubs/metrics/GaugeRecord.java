// Stand-in for a Firebase Performance gauge (memory/CPU) metric record.
package metrics;

public final class GaugeRecord {
    public final String name;

    public GaugeRecord(String name) {
        this.name = name;
    }
}
