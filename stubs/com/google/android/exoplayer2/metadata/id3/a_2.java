// Stand-in for ExoPlayer's Id3Decoder (shrunk name): a_3 = FramePredicate (ID3 version and the four id bytes of a frame); b = accept no frames.
package com.google.android.exoplayer2.metadata.id3;

public final class a_2 {
    public static final a_3 b = (version, id0, id1, id2, id3) -> false;

    private a_2() {
    }

    public interface a_3 {
        boolean e(int version, int id0, int id1, int id2, int id3);
    }
}
