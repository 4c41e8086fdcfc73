// Stand-in for Google datatransport's SQLiteEventStore (shrunk name): p = the default payload encoding, b_2 = its row-mapping Function.
package c5;

public final class l_2 {
    public static final u4.b_2 p = new u4.b_2("proto");

    private l_2() {
    }

    public interface b_2 {
        Object apply(Object input);
    }
}
