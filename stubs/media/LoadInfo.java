// Stand-in for ExoPlayer's MediaLoadData: the data type and track type of a load.
package media;

public class LoadInfo {
    public final int dataType;
    public final int trackType;

    public LoadInfo(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
