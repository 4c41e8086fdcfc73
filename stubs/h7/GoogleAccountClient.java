// Stand-in for Google Sign-In's client internals (the GoogleApi behind GoogleSignInClient), under the
// name the code uses: its context and options, which sign-in implementation the device offers, and the
// connection the code drops on pause.
package h7;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleAccountClient {
    /** 1-based: 2 = no implementation, 3 = web fallback, 4 = Play services sign-in. */
    private static final int MODE_PLAY_SERVICES = 4;

    public final Context context;
    public final GoogleSignInOptions options;
    private boolean connected;

    public GoogleAccountClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity.getApplicationContext();
        this.options = options;
        this.connected = true;
    }

    /** The stand-in sign-in activity is always there, as Play services would be. */
    public int getImplementationMode() {
        return MODE_PLAY_SERVICES;
    }

    public void disconnect() {
        connected = false;
    }
}
