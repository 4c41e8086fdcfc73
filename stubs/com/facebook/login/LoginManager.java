// Stand-in for the Facebook SDK (com.facebook.login.LoginManager): reads the login result that
// FacebookActivity returns (the device account's token) and hands it to the login callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import app.social.auth.PublishPermissions;
import app.social.auth.TokenPermissionsResult;
import callbacks.SuccessCallback;

public class LoginManager {
    private static LoginManager instance;

    public final SharedPreferences sharedPreferences;

    private LoginManager() {
        sharedPreferences = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || new PublishPermissions().contains(permission));
    }

    public boolean onActivityResult(int resultCode, Intent data) {
        return onActivityResult(resultCode, data, null);
    }

    /** A result with a token signs in and reaches the callback; a cancelled one reaches nothing. */
    public boolean onActivityResult(int resultCode, Intent data, SuccessCallback<TokenPermissionsResult> callback) {
        AccessToken token = resultCode == Activity.RESULT_OK && data != null
                ? data.getParcelableExtra(FacebookActivity.EXTRA_ACCESS_TOKEN) : null;
        if (token == null) {
            return true;
        }
        AccessToken.setCurrentAccessToken(token);
        ArrayList<String> granted = data.getStringArrayListExtra(FacebookActivity.EXTRA_GRANTED);
        if (callback != null) {
            // The declined set is always empty here, while the real SDK counts as declined the
            // permissions that were requested but not granted.
            callback.onSuccess(new TokenPermissionsResult(token, new HashSet<>(granted != null ? granted : new ArrayList<>()), new HashSet<>()));
        }
        return true;
    }

    public void logCompleteLogin(Context context, LoginClient.Result.Code result, Map<String, String> resultExtras,
                                 Exception exception, boolean wasLoginActivityTried, LoginClient.Request request) {
        LoginLogger logger = LoginLoggerHolder.getLogger(context);
        if (logger == null || request == null) {
            return;
        }
        // Here resultExtras and wasLoginActivityTried are ignored, and only the result name and
        // error message are set. The real SDK also logs the extras and whether the login activity
        // was tried.
        Bundle bundle = LoginLogger.newAuthorizationLoggingBundle(request.authId);
        bundle.putString("2_result", result.name());
        if (exception != null && exception.getMessage() != null) {
            bundle.putString("5_error_message", exception.getMessage());
        }
        logger.logger.logEvent("fb_mobile_login_complete", bundle);
    }

    public static final class LoginLoggerHolder {
        private static LoginLogger logger;

        public static synchronized LoginLogger getLogger(Context context) {
            if (context == null) {
                return null;
            }
            if (logger == null) {
                logger = new LoginLogger(FacebookSdk.getApplicationId());
            }
            return logger;
        }
    }
}
