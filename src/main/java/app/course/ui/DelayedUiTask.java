/*
 * Timer task that, when it fires on the timer's thread, hands a DispatchRunnable built on itself
 * to the video activity's UI thread, so the work it wraps runs on the main thread.
 */
package app.course.ui;

import com.torlania.java.modules.course.FullScreenVideoContentActivity;

import java.util.TimerTask;

import runnables.DispatchRunnable;

public class DelayedUiTask extends TimerTask {
    public final FullScreenVideoContentActivity activity;

    public DelayedUiTask(FullScreenVideoContentActivity fullScreenVideoContentActivity) {
        super();
        this.activity = fullScreenVideoContentActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.activity.runOnUiThread(new DispatchRunnable(this));
    }
}
