// Stands in for Google datatransport's upload scheduler (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler).
package work;

import events.EventTarget;

public interface WorkPlanner {

    void schedule(EventTarget target, int attempt);
}
