// Stand-in for ExoPlayer's util.Consumer: takes one value.
package events;

public interface ValueConsumer {
    void accept(Object value);
}
