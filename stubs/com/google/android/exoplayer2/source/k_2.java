// Stand-in for ExoPlayer's MediaSourceEventListener (k_2): a_2 = its EventDispatcher (a window index, b period id).
package com.google.android.exoplayer2.source;

import media.LoadInfo;

public interface k_2 {
    void Z(int windowIndex, j_2.a_2 mediaPeriodId, LoadInfo mediaLoadData);

    class a_2 {
        public final int a;
        public final j_2.a_2 b;

        public a_2(int windowIndex, j_2.a_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
