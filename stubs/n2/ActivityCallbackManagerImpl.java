// Stand-in for the Facebook SDK's callback manager (com.facebook.internal.CallbackManagerImpl), under
// the name the code inlines it by: activity results handed to the callback registered for their
// request code.
package n2;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import z1.ActivityCallbackManager;

public final class ActivityCallbackManagerImpl implements ActivityCallbackManager {

    /** Told of the activity result for the request code it was registered under. */
    public interface ResultCallback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static final Map<Integer, ResultCallback> staticCallbacks = new HashMap<>();

    public final Map<Integer, ResultCallback> callbacks = new HashMap<>();

    public static synchronized void registerStaticCallback(int requestCode, ResultCallback callback) {
        if (!staticCallbacks.containsKey(requestCode)) {
            staticCallbacks.put(requestCode, callback);
        }
    }
}
