// Stand-in for ExoPlayer's TrackSelectionArray (shrunk name): the selections per renderer.
package t6;

public final class g_2 {
    public final Object[] a;

    public g_2(Object... selections) {
        this.a = selections;
    }
}
