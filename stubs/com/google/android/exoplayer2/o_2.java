// Stand-in for an ExoPlayer AnalyticsCollector lambda holder (o_2): c = the collector's queue state.
package com.google.android.exoplayer2;

import playback.TimerHolder;

public class o_2 {
    public TimerHolder c;

    public o_2(TimerHolder c) {
        this.c = c;
    }
}
