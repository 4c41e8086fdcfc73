// Stand-in for ExoPlayer's DrmSessionEventListener (b_2): q = session manager error, a/b/c = other session events; a_2 = its EventDispatcher (a window index, b period id).
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.j_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface b_2 {
    void q(int windowIndex, j_2.a_2 mediaPeriodId, Exception error);

    default void a(int windowIndex, j_2.a_2 mediaPeriodId) {
    }

    default void b(int windowIndex, j_2.a_2 mediaPeriodId) {
    }

    default void c(int windowIndex, j_2.a_2 mediaPeriodId) {
    }

    class a_2 {
        public final int a;
        public final j_2.a_2 b;
        public final List<b_2> listeners = new CopyOnWriteArrayList<>();

        public a_2(int windowIndex, j_2.a_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        /**
         * Listeners are called at once on the caller's thread. The real dispatcher posts each call
         * to the Handler the listener was added with.
         */
        public void a() {
            for (b_2 listener : listeners) {
                listener.a(a, b);
            }
        }

        public void b() {
            for (b_2 listener : listeners) {
                listener.b(a, b);
            }
        }

        public void c() {
            for (b_2 listener : listeners) {
                listener.c(a, b);
            }
        }

        public void e(Exception error) {
            for (b_2 listener : listeners) {
                listener.q(a, b, error);
            }
        }
    }
}
