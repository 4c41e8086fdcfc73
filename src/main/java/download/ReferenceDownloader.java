package download;

/** Receiver of the unpacking of a downloaded reference archive (app.sync.DispatchRunnable kind 0). */
public class ReferenceDownloader {

    public final int kind;

    public ReferenceDownloader(int kind) {
        this.kind = kind;
    }
}
