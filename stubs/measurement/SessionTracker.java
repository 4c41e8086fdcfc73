// Stand-in for Firebase Analytics' session/engagement tracker (zzkf) as the background transition uses it: host services and engagement timing.
package measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.measurement.internal.h_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionTracker {
    public final Host host = new Host();
    public final Engagement engagement = new Engagement();

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Not on worker thread");
        }
    }

    public static class Host {
        public final Config config = new Config();
        private final h_2 logger = new h_2();
        private final Storage storage = new Storage();
        private final Screens screens = new Screens();
        private final Events events = new Events();

        public h_2 logger() {
            return logger;
        }

        public Storage storage() {
            return storage;
        }

        public Screens screens() {
            return screens;
        }

        public Events events() {
            return events;
        }
    }

    public static class Config {
        public boolean engagementDisabled;

        /**
         * Every flag reads as enabled in this stub, whatever the app id or flag name, unlike
         * Firebase Analytics, which looks up each flag's value in its configuration.
         */
        public boolean isEnabled(String appId, String flag) {
            return true;
        }

        public boolean isEngagementDisabled() {
            return engagementDisabled;
        }
    }

    public static class Storage {
        public final AtomicBoolean backgrounded = new AtomicBoolean();
    }

    public static class Screens {
        public ScreenDetails currentScreen;

        public ScreenDetails current(boolean includeEmpty) {
            return currentScreen;
        }
    }

    public static class Events {
        /**
         * Only writes a verbose Logcat line here; no event is recorded anywhere.
         */
        public void logEvent(String origin, String name, long timestamp, Bundle params) {
            Log.v("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }
    }

    public static class Engagement {
        public final Timeout timeout = new Timeout();
        public long lastTime;

        /**
         * Records no engagement event: it only keeps elapsedTime and returns addedToBundle as
         * given, where the Firebase tracker works out the engagement time and logs it.
         */
        public boolean record(boolean force, boolean addedToBundle, long elapsedTime) {
            lastTime = elapsedTime;
            return addedToBundle;
        }
    }

    public static class Timeout {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable pending;

        public void schedule(Runnable task, long delayMs) {
            cancel();
            pending = task;
            handler.postDelayed(task, delayMs);
        }

        public void cancel() {
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }
}
