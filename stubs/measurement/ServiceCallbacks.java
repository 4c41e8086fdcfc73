// Stand-in for Firebase Analytics' AppMeasurementService callbacks (zzjs): stop the service for a start id, complete a wakeful intent.
package measurement;

import android.content.Intent;

public interface ServiceCallbacks {
    boolean stopForStartId(int startId);

    void completeWakefulIntent(Intent intent);
}
