/*
 * Drives a short pulse on the course screen. Kind 0 starts the activity's pulse view and schedules
 * a kind 1 instance two seconds later on a new Handler. Kind 1, or any other kind, stops the pulse
 * view.
 */
package app.course.ui;

import android.os.Handler;

import com.torlania.java.modules.course.CourseLearnActivity;

public final class TimerStepRunnable implements Runnable {
    public final int kind;
    public final CourseLearnActivity.CountdownTask task;

    public TimerStepRunnable(CourseLearnActivity.CountdownTask countdownTask, int i) {
        this.kind = i;
        this.task = countdownTask;
    }

    @Override
    public final void run() {
        CourseLearnActivity.CountdownTask countdownTask;
        switch (this.kind) {
            case 0:
                countdownTask = this.task;
                countdownTask.activity.binding.pulseView.start();
                // Stop again after two seconds
                new Handler().postDelayed(new TimerStepRunnable(countdownTask, 1), 2000);
                return;
            default:
                countdownTask = this.task;
                countdownTask.activity.binding.pulseView.stop();
                return;
        }
    }
}
