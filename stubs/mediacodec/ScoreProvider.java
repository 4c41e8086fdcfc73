// Stand-in for ExoPlayer's package-private MediaCodecUtil.ScoreProvider: scores one codec info when decoders are sorted.
package mediacodec;

public interface ScoreProvider {
    int c(Object codecInfo);
}
