// Stand-in for ExoPlayer's AudioRendererEventListener (c_2): W/d0 = input format changed; a_2 = its EventDispatcher (b = listener).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;

import decoder.FormatEvaluation;

public interface c_2 {
    void W(Format format);

    void d0(Format format, FormatEvaluation evaluation);

    class a_2 {
        public final c_2 b;

        public a_2(c_2 listener) {
            this.b = listener;
        }
    }
}
