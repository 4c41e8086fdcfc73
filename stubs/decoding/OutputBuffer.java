// Stand-in for ExoPlayer's decoder OutputBuffer: a reusable decoder output that its owner takes back when released.
package decoding;

public abstract class OutputBuffer {
    public int flags;

    public void reset() {
        flags = 0;
    }

    public interface Owner {
        void recycleItem(OutputBuffer outputBuffer);
    }
}
