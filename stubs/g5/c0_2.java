// Stand-in for ExoPlayer's PlaybackInfo (shrunk name); h = the current track groups.
package g5;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class c0_2 {
    public final TrackGroupArray h;

    public c0_2(TrackGroupArray trackGroups) {
        this.h = trackGroups;
    }
}
