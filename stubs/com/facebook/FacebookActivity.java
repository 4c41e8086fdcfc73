// Stand-in for the Facebook SDK (com.facebook.FacebookActivity): the login screen. Its account is the
// device's Facebook account from AccountManager (type "com.facebook.auth.login"); it returns an access
// token for it (granting the permissions the login request asked for), or ends as cancelled when there
// is none.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.login.LoginClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends Activity {
    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.AccessToken";
    public static final String EXTRA_GRANTED = "com.facebook.GrantedPermissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            AccessToken token = tokenFor(accounts[0]);
            AccessToken.setCurrentAccessToken(token);
            Intent result = new Intent().putExtra(EXTRA_ACCESS_TOKEN, token);
            Bundle requestBundle = getIntent().getBundleExtra("com.facebook.LoginFragment:Request");
            LoginClient.Request request = requestBundle == null ? null : requestBundle.getParcelable("request");
            if (request != null) {
                result.putStringArrayListExtra(EXTRA_GRANTED, new ArrayList<>(request.permissions));
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** The token is "EAA." followed by the account's claims (id, name, email), Base64url-encoded. */
    private AccessToken tokenFor(Account account) {
        String userId = Long.toString(account.name.hashCode() & 0xffffffffL);
        JSONObject claims = new JSONObject();
        try {
            claims.put("id", userId);
            claims.put("email", account.name);
            claims.put("name", account.name.contains("@") ? account.name.substring(0, account.name.indexOf('@')) : account.name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String token = "EAA." + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        String appId = FacebookSdk.isInitialized() ? FacebookSdk.getApplicationId() : null;
        return new AccessToken(token, appId, userId, new Date(System.currentTimeMillis() + 60L * 24 * 60 * 60 * 1000));
    }
}
