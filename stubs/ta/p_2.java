// Stand-in for a library class known only by its shrunk name, whose static value c is read before a callback.
package ta;

public final class p_2 {
    public static final int c = 0;

    private p_2() {
    }
}
