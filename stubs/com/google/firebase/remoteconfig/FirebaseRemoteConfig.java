// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig). No console
// server exists here: the console's values are the plain data file console_values.json beside this file.
// A fetch reads them and completes through the fetch handler's status write (app.callbacks.CallbackDispatcher
// kind 27), which getInfo() reads back; activate makes the fetched values active; the getters read the
// active values, then the defaults the app sets (the R.xml defaults map, or a Map).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.callbacks.CallbackDispatcher;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    /** Values fetched and not activated yet, or null. */
    private Map<String, String> fetched;
    /** The fetch handler; its metadata (fetch status and time) is kept in the app's preferences. */
    private final c_2 fetchHandler;
    /** The get-parameter handler under the name the app reads (h): the active values, then the defaults. */
    public final config.ParameterHandler h = new config.ParameterHandler(active, defaults);

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.fetchHandler = new c_2(new d(app.getApplicationContext().getSharedPreferences("frc_firebase_settings", 0)));
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Reads a defaults map (&lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;...) from an XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(43200L);
    }

    /** Reads the console's values (each as its text); nothing throttles here, so every fetch reads them. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Task<Void> task;
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("console_values.json")) {
            JSONObject console = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = console.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, console.get(key).toString());
            }
            synchronized (this) {
                fetched = values;
            }
            task = Tasks.forResult(null);
        } catch (Exception e) {
            task = Tasks.forException(e);
        }
        new CallbackDispatcher(fetchHandler, new Date()).then(task);
        return task;
    }

    /** Makes the values fetched last active; true when there were any not activated yet. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : "";
    }

    public synchronized boolean getBoolean(String key) {
        for (Map<String, String> values : Arrays.asList(active, defaults)) {
            String value = values.get(key);
            if (value != null && TRUE.matcher(value).matches()) {
                return true;
            }
            if (value != null && FALSE.matcher(value).matches()) {
                return false;
            }
        }
        return false;
    }

    /** The status the fetch handler wrote last (0 before any fetch). */
    public FirebaseRemoteConfigInfo getInfo() {
        d metadata = fetchHandler.g;
        synchronized (metadata.b) {
            int status = metadata.a.getInt("last_fetch_status", 0);
            return () -> status;
        }
    }
}
