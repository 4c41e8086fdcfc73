// Stand-in for ExoPlayer's Mp3Extractor (shrunk name): u = the predicate for the ID3 frames it needs (COMM and MLLT).
package s5;

import com.google.android.exoplayer2.metadata.id3.a_2;

public final class d {
    public static final a_2.a_3 u = (version, id0, id1, id2, id3) ->
            (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || version == 2))
                    || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || version == 2));

    private d() {
    }
}
