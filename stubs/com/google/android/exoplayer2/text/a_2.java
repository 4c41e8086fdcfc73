// Stand-in for ExoPlayer's SimpleSubtitleDecoder under its shrunk name (a_2): a simple decoder with subtitle output buffers.
package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.b_2;

import subtitles.SubtitleBuffer;

public class a_2 extends b_2 {
    public a_2(int bufferCount) {
        super(new SubtitleBuffer[bufferCount]);
    }
}
