// Stands in for Google datatransport's job scheduler (com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler):
// keeps one pending upload per backend; the uploader that would run it is not part of the project.
package work;

import android.content.Context;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;

import events.EventTarget;

import java.util.HashMap;
import java.util.Map;

import storage.EventStorage;

public final class JobPlanner implements WorkPlanner {

    private final Context context;
    private final EventStorage eventStore;
    private final c_2 config;
    private final Map<String, Integer> pending = new HashMap<>();

    public JobPlanner(Context context, EventStorage eventStore, c_2 config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public synchronized void schedule(EventTarget target, int attempt) {
        if (pending.containsKey(target.getBackendName())) {
            return;
        }
        pending.put(target.getBackendName(), attempt);
        Log.d("JobPlanner", "Upload for " + target.getBackendName() + " scheduled, attempt " + attempt);
    }
}
