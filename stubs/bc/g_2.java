// Stand-in for Firebase's LibraryVersionComponent (shrunk name): a_2 = VersionExtractor, a library's version read from a context.
package bc;

public final class g_2 {
    private g_2() {
    }

    public interface a_2 {
        String a(Object context);
    }
}
