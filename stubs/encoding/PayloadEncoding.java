// Stand-in for Google datatransport's Encoding: the name of a payload encoding.
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
