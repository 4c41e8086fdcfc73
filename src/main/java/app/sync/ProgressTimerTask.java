/*
 * Timer task whose every run posts a DispatchRunnable, built with this task, onto the activity's
 * UI thread, because java.util.Timer runs tasks on its own background thread.
 */
package app.sync;

import com.torlania.java.modules.language.ProgressSyncActivity;

import java.util.TimerTask;

import runnables.DispatchRunnable;

public class ProgressTimerTask extends TimerTask {

    public final ProgressSyncActivity activity;

    public ProgressTimerTask(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DispatchRunnable(this));
    }
}
