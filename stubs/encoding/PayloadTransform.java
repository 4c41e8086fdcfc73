// Stand-in for Google datatransport's Transformer: turns an event payload into its encoded form.
package encoding;

public interface PayloadTransform {
    Object apply(Object input);
}
