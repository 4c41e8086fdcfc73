// Stand-in for an ExoPlayer Extractor (Matroska/WebM segment extractor), created with its flags.
package segments;

import modules.Initializer;

public class SegmentInitializer implements Initializer {
    public final int flags;

    public SegmentInitializer(int flags) {
        this.flags = flags;
    }
}
