// Stand-in for Google datatransport's TransportContext (shrunk name): backend name, extras, priority; a_2 = its builder, b_2 = the value class.
package x4;

public abstract class i_2 {
    public abstract String b();

    public abstract byte[] c();

    public abstract Object d();

    public static a_2 a() {
        return new b_2.b_3();
    }

    public abstract static class a_2 {
        public abstract a_2 b(String backendName);

        public abstract a_2 c(Object priority);

        public abstract i_2 a();
    }
}
