// Stand-in for an ExoPlayer Extractor (MPEG-TS stream extractor), created with its flags.
package streams;

import modules.Initializer;

public class StreamInitializer implements Initializer {
    public final int flags;

    public StreamInitializer(int flags) {
        this.flags = flags;
    }
}
