// Stand-in for an ExoPlayer Extractor (MP4/fragmented-MP4 container extractor).
package containers;

import modules.Initializer;

public class ContainerInitializer implements Initializer {
}
