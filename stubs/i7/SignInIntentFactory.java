// Stand-in for Google Sign-In's intent helper (the internal class behind GoogleSignInClient.
// getSignInIntent), under the name the code uses: the intent that opens the sign-in activity.
package i7;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntentFactory {

    public static final Logger logger = new Logger();

    private SignInIntentFactory() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        logger.log("getSignInIntent()");
        return GoogleSignIn.getClient(context, options).getSignInIntent();
    }

    /** Debug log of the sign-in calls. */
    public static final class Logger {
        public void log(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
