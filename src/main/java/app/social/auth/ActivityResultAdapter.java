package app.social.auth;

import android.content.Intent;

import com.facebook.login.i_2;

import callbacks.CallbackManager;
import platform.ResultCallbacks;

public class ActivityResultAdapter implements ResultCallbacks.Callback {

    public final i_2 loginManager;
    public final CallbackManager callbackManager;

    public ActivityResultAdapter(i_2 loginManager2, CallbackManager callbackManager2) {
        loginManager = loginManager2;
        callbackManager = callbackManager2;
    }

    /**
     * Forwards every result to the login manager with the callback manager and always reports it
     * handled.
     */
    @Override
    public boolean onActivityResult(int i, Intent intent) {
        loginManager.d(i, intent, callbackManager);
        return true;
    }
}
