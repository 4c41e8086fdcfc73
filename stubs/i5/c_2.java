// Stand-in for ExoPlayer's AudioAttributes (shrunk name): content type, flags and usage.
package i5;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;

    public c_2(int contentType, int flags, int usage) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
    }
}
