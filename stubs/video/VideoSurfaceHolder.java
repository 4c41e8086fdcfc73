// Stand-in for ExoPlayer's SphericalGLSurfaceView surface state: the video surface, its texture and the listeners told when it goes.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSurfaceHolder {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final List<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    public interface SurfaceListener {
        void onSurfaceReleased(Surface surface);
    }
}
