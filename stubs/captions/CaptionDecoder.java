// Stand-in for ExoPlayer's CeaDecoder: keeps its free output buffers for reuse.
package captions;

import com.google.android.exoplayer2.text.Subtitle;

import decoding.OutputBuffer;

import java.util.ArrayDeque;

public class CaptionDecoder {
    public final ArrayDeque<CaptionBuffer> availableBuffers = new ArrayDeque<>();

    public static class CaptionBuffer extends OutputBuffer {
        public Subtitle subtitle;
    }
}
