// Stand-in for Google datatransport's Encoding (shrunk name): the name of a payload encoding.
package u4;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
