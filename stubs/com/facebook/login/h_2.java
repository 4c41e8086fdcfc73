// Stand-in for the Facebook SDK's static login-result callback (an inner class of
// com.facebook.login.LoginManager), under the name the code uses.
package com.facebook.login;

import android.content.Intent;

import n2.ActivityCallbackManagerImpl;

public final class h_2 implements ActivityCallbackManagerImpl.ResultCallback {
    private final LoginManager loginManager;

    public h_2(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data);
    }
}
