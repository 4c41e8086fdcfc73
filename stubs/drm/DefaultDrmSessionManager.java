// Stand-in for ExoPlayer's DefaultDrmSessionManager as the app's pool reads it: d = its private PreacquiredSessionReference (f event dispatcher, h session, i released), n = the manager's preacquired references.
package drm;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultDrmSessionManager {
    public final Set<d> n = new CopyOnWriteArraySet<>();

    public static final class d {
        public final DefaultDrmSessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher f;
        public DrmSession h;
        public boolean i;

        public d(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.this$0 = manager;
            this.f = eventDispatcher;
        }
    }
}
