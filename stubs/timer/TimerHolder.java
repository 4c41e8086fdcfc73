// Stand-in for a library holder of a java.util.Timer whose cancel is posted as a runnable.
package timer;

import java.util.Timer;

public final class TimerHolder {
    public final Timer timer;

    public TimerHolder(Timer timer) {
        this.timer = timer;
    }
}
