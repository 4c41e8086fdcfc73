// Stand-in for ExoPlayer's PlaybackParameters (shrunk name): playback speed and pitch.
package g5;

public final class d0_2 {
    public final float a;
    public final float b;

    public d0_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }
}
