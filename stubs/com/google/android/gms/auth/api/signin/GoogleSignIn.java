// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn): clients, and the
// account read from the sign-in activity's result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /**
     * This is kept in memory only, so it is null again after the process restarts. The real
     * library persists the signed-in account and reads it back in getLastSignedInAccount.
     */
    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result;
        if (data == null) {
            result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
            result = account == null
                    ? new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status)
                    : new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }
        GoogleSignInAccount account = result.getSignInAccount();
        if (!result.getStatus().isSuccess() || account == null) {
            return Tasks.forException(ApiExceptionUtil.fromStatus(result.getStatus()));
        }
        synchronized (GoogleSignIn.class) {
            lastSignedIn = account;
        }
        return Tasks.forResult(account);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    static synchronized void clearSignedInAccount(Context context) {
        lastSignedIn = null;
    }
}
