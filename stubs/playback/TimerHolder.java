// Stand-in for ExoPlayer's AnalyticsCollector (player + MediaPeriodQueueTracker).
package playback;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.j_2;
import com.google.common.collect.ImmutableList;

public class TimerHolder {
    public final QueueTracker tracker = new QueueTracker();
    public q_2 player;

    public TimerHolder(q_2 player) {
        this.player = player;
    }

    /** The queue of media periods the player holds, with its head, selected and current ids. */
    public static class QueueTracker {
        public ImmutableList<j_2.a_2> mediaPeriodIds = ImmutableList.of();
        public j_2.a_2 headPeriodId;
        public j_2.a_2 selectedPeriodId;
        public j_2.a_2 currentPeriodId;
        public final Timeline.Period period = new Timeline.Period();
        public Timeline timeline = Timeline.EMPTY;

        /** The player plays the queue's head; with an empty queue there is no current id. */
        public static j_2.a_2 resolveCurrentPeriodId(q_2 player, ImmutableList<j_2.a_2> queue, j_2.a_2 head, Timeline.Period period) {
            return queue.isEmpty() ? null : head;
        }

        public void refresh(Timeline timeline) {
            this.timeline = timeline;
        }
    }
}
