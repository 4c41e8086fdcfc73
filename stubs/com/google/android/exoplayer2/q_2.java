// Stand-in for ExoPlayer's Player interface under its shrunk name (q_2): c_2 = EventListener, b_2 = Commands, d = Events, f_2 = PositionInfo.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface q_2 {
    Timeline getCurrentTimeline();

    interface c_2 {
        default void a() {
        }

        default void h(int reason) {
        }

        default void e(f_2 oldPosition, f_2 newPosition, int reason) {
        }

        default void o(ExoPlaybackException error) {
        }

        default void g0(TrackGroupArray trackGroups, t6.g_2 trackSelections) {
        }

        default void B(q_2 player, d events) {
        }

        default void w(m_2 mediaItem) {
        }
    }

    final class b_2 {
        public final w6.j_2 a;

        public b_2(w6.j_2 flags) {
            this.a = flags;
        }
    }

    final class d {
        public final events.EventFlags a;

        public d(events.EventFlags flags) {
            this.a = flags;
        }
    }

    /**
     * This holds only a window index and a position. ExoPlayer's PositionInfo also carries window
     * and period ids, content position and ad indices.
     */
    final class f_2 {
        public final int a;
        public final long b;

        public f_2(int windowIndex, long positionMs) {
            this.a = windowIndex;
            this.b = positionMs;
        }
    }
}
