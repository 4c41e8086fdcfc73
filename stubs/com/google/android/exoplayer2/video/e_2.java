// Stand-in for ExoPlayer's VideoRendererEventListener (e_2): R/i0 = input format changed; a_2 = its EventDispatcher (b = listener).
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;

import decoder.FormatEvaluation;

public interface e_2 {
    void R(Format format);

    void i0(Format format, FormatEvaluation evaluation);

    class a_2 {
        public final e_2 b;

        public a_2(e_2 listener) {
            this.b = listener;
        }
    }
}
