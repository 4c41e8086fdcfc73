// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.internal.SignInHubActivity): the
// sign-in screen. The account is the device's Google account from AccountManager (type "com.google");
// with none, sign-in ends as cancelled (status 12501).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first Google account is taken with no chooser, while the real screen lets the user
        // pick one. On Android 8.0 and later the list holds only accounts visible to the app.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501, "Sign in cancelled")));
        } else {
            GoogleSignInAccount account = accountFor(accounts[0], getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID));
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        }
        finish();
    }

    private static GoogleSignInAccount accountFor(Account account, String serverClientId) {
        // The id is the name's hash code as an unsigned 32-bit number, not a real Google id. For
        // example, a hash of -1 gives 4294967295.
        String id = Long.toString(account.name.hashCode() & 0xffffffffL);
        String name = account.name.contains("@") ? account.name.substring(0, account.name.indexOf('@')) : account.name;
        String idToken = null;
        if (serverClientId != null) {
            try {
                JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", serverClientId)
                        .put("sub", id).put("email", account.name).put("email_verified", true).put("name", name)
                        .put("iat", System.currentTimeMillis() / 1000).put("exp", System.currentTimeMillis() / 1000 + 3600);
                idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(id);
            parcel.writeString(idToken);
            parcel.writeString(account.name);
            parcel.writeString(name);
            parcel.writeString(null);
            parcel.setDataPosition(0);
            return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
