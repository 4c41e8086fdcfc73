// Stand-in for the Facebook SDK's app-events logger (com.facebook.appevents.InternalAppEventsLogger),
// under the name the code uses. No Facebook server is reachable: events are kept in memory and logged.
package events;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventLogger {

    /** Names of the events logged so far, oldest first. */
    public static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    public final Impl loggerImpl = new Impl();

    public void logEvent(String eventName, Bundle parameters) {
        loggerImpl.logImplicitEvent(eventName, null, parameters);
    }

    /** Stand-in for com.facebook.appevents.AppEventsLoggerImpl. */
    public static class Impl {
        public void logImplicitEvent(String eventName, Double valueToSum, Bundle parameters) {
            loggedEvents.add(eventName);
            Log.d("AppEvents", eventName + " " + parameters);
        }
    }
}
