// Stand-in for Firebase Analytics' AppMeasurementService helper (zzjt): the service (a ServiceCallbacks) and its logger.
package measurement;

import com.google.android.gms.measurement.internal.h_2;

public class ServiceHelper {
    public final Object service;
    private final h_2 logger;

    public ServiceHelper(Object service, h_2 logger) {
        this.service = service;
        this.logger = logger;
    }

    public h_2 logger() {
        return logger;
    }
}
