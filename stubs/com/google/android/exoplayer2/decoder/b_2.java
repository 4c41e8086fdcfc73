// Stand-in for ExoPlayer's SimpleDecoder under its shrunk name (b_2): b = lock, f = free output buffers, h = their count, g() = wake the decode loop.
package com.google.android.exoplayer2.decoder;

import decoding.OutputBuffer;

public class b_2 {
    public final Object b = new Object();
    public final OutputBuffer[] f;
    public int h;

    public b_2(OutputBuffer[] outputBuffers) {
        this.f = outputBuffers;
    }

    public void g() {
        synchronized (b) {
            b.notify();
        }
    }
}
