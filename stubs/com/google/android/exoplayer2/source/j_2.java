// Stand-in for ExoPlayer's MediaSource under its shrunk name (j_2): a_2 = MediaPeriodId.
package com.google.android.exoplayer2.source;

public interface j_2 {
    class a_2 extends MediaPeriodId {
        public a_2(Object periodUid) {
            super(periodUid);
        }
    }
}
