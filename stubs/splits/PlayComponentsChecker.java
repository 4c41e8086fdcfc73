// Stand-in for Play Core missing-splits internals (MissingSplitsManager implementation in
// com.google.android.play.core.missingsplits, internal, no public name): the parts the inlined check uses.
package splits;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PlayComponentsChecker {
    public static final PlayCoreLogger logger = new PlayCoreLogger("MissingSplitsManagerImpl");

    public final Context context;
    public final Runtime runtime;
    public final ComponentToggler componentToggler;
    public final AtomicReference<Boolean> missingSplits;

    public PlayComponentsChecker(Context context, Runtime runtime, ComponentToggler componentToggler, AtomicReference<Boolean> missingSplits) {
        this.context = context;
        this.runtime = runtime;
        this.componentToggler = componentToggler;
        this.missingSplits = missingSplits;
    }

    public List<ActivityManager.AppTask> getAppTasks() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
        return tasks == null ? Collections.emptyList() : tasks;
    }
}
