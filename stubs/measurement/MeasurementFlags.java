// Stand-in for Firebase Analytics' feature flags (zzdw): the two flags the background transition reads.
package measurement;

public final class MeasurementFlags {
    public static final String backgroundFlag = "measurement.service.store_background";
    public static final String engagementFlag = "measurement.engagement_time_on_background";

    private MeasurementFlags() {
    }
}
