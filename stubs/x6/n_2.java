// Stand-in for ExoPlayer's VideoSize (shrunk name): a = width, b = height.
package x6;

public final class n_2 {
    public final int a;
    public final int b;

    public n_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
