// Stand-in for ExoPlayer's BinarySearchSeeker: only its timestamp-converter hook is used.
package extractor;

public final class BinarySeeker {
    public interface TimeConverter {
        long convertTime(long timeUs);
    }
}
