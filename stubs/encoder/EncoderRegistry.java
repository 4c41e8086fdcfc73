// Stand-in for Firebase encoders' DataEncoder: the encoder a transport backend writes its requests with.
package encoder;

public interface EncoderRegistry {
}
