// Stand-in for ExoPlayer's DecoderReuseEvaluation: whether a decoder is kept across a format change.
package decoder;

public class FormatEvaluation {
    public final String decoderName;
    public final int result;

    public FormatEvaluation(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
