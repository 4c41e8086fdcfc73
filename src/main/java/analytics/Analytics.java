/*
 * Keeps one process-wide Analytics object that records events, a user id and a property map in
 * memory, and writes each change to the Android log. The static entry points and the synchronized
 * instance methods all lock that same instance, so recording and reading do not interleave.
 * Readers get copies: getEvents returns a frozen list snapshot and getUserProperties returns a
 * reparsed JSON object.
 */
package analytics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The app's analytics client: events and user properties are recorded on the device (kept in
 * memory and written to the log); there is no analytics backend here.
 */
public final class Analytics {

    private static final String TAG = "Analytics";
    /**
     * Created when the class loads, so getInstance never returns null and the static methods need
     * no setup call first.
     */
    private static final Analytics instance = new Analytics();

    /** State shared by events: the language the user was last in. */
    public static final Config config = new Config();

    public static final class Config {
        public String currentLanguage;
    }

    /** One recorded event. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;
        public final boolean outOfSession;
        public final long time;

        Event(String name, JSONObject properties, boolean outOfSession) {
            this.name = name;
            this.properties = properties;
            this.outOfSession = outOfSession;
            this.time = System.currentTimeMillis();
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final JSONObject userProperties = new JSONObject();
    private String userId;

    public static Analytics getInstance() {
        return instance;
    }

    public static void logEvent(String eventName, JSONObject properties) {
        instance.logEvent(eventName, properties, false);
    }

    public synchronized void logEvent(String eventName, JSONObject properties, boolean outOfSession) {
        events.add(new Event(eventName, properties, outOfSession));
        // The event is logged after it is recorded: a name Start with properties {"a":1} logs as
        // Start {"a":1}, and with null properties only the name is logged.
        Log.i(TAG, eventName + (properties != null ? " " + properties : ""));
    }

    public static void setUserId(String id) {
        // Locks the instance, which is the same monitor the synchronized instance methods use.
        synchronized (instance) {
            instance.userId = id;
        }
        Log.i(TAG, "userId " + id);
    }

    /** Merges the given properties into the user's properties. */
    public static void setUserProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (instance) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Existing keys are overwritten and absent ones are kept, so {"a":1,"b":2}
                    // merged with {"b":3} becomes {"a":1,"b":3}. A key that fails is logged and
                    // skipped.
                    instance.userProperties.put(key, properties.get(key));
                } catch (JSONException e) {
                    Log.w(TAG, e);
                }
            }
        }
        Log.i(TAG, "userProperties " + properties);
    }

    public synchronized List<Event> getEvents() {
        // A snapshot: events logged later do not appear in it, and the caller cannot modify it.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized JSONObject getUserProperties() {
        try {
            // Round-trips through text so the caller gets an independent object; if parsing fails,
            // the caller gets an empty object.
            return new JSONObject(userProperties.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

}
