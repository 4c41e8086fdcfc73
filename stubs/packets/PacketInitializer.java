// Stand-in for an ExoPlayer Extractor (packetised (PS) stream extractor).
package packets;

import modules.Initializer;

public class PacketInitializer implements Initializer {
}
