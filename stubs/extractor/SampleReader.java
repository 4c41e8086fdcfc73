// Stand-in for an ExoPlayer extractor's sample reader; the code only holds it.
package extractor;

public class SampleReader {
}
