// Stand-in for an ExoPlayer Extractor (raw audio-frame (ADTS/AC3) extractor).
package frames;

import modules.Initializer;

public class FrameInitializer implements Initializer {
}
