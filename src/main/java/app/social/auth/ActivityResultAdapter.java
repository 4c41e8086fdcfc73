/*
 * Bridges an activity-result callback to the Facebook LoginManager so login results reach the
 * stored SuccessCallback.
 */
package app.social.auth;

import android.content.Intent;

import com.facebook.login.LoginManager;

import callbacks.SuccessCallback;
import n2.ActivityCallbackManagerImpl;

public class ActivityResultAdapter implements ActivityCallbackManagerImpl.ResultCallback {

    public final LoginManager loginManager;
    public final SuccessCallback callbackManager;

    public ActivityResultAdapter(LoginManager loginManager2, SuccessCallback callbackManager2) {
        loginManager = loginManager2;
        callbackManager = callbackManager2;
    }

    /**
     * Always returns true, reporting the result as handled whatever its outcome; the int is passed
     * to LoginManager as the result code.
     */
    @Override
    public boolean onActivityResult(int i, Intent intent) {
        loginManager.onActivityResult(i, intent, callbackManager);
        return true;
    }
}
