// Stand-in for an ExoPlayer extractor's seek timestamp conversion (time in us to the stream's target time).
package extractor;

public interface TimestampConverter {
    long convert(long timeUs);
}
