// Stand-in for ExoPlayer's SubtitleOutputBuffer: a decoder output buffer holding decoded subtitle cues.
package subtitles;

import decoding.OutputBuffer;

public class SubtitleBuffer extends OutputBuffer {
}
