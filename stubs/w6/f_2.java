// Stand-in for ExoPlayer's util Consumer (shrunk name): accepts one value.
package w6;

public interface f_2 {
    void accept(Object value);
}
