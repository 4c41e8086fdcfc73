// Stand-in for a Firebase Performance network request metric record.
package metrics;

public final class RequestRecord {
    public final String name;

    public RequestRecord(String name) {
        this.name = name;
    }
}
