/*
 * Reacts to the outcome of an email login request. On success it clears the fragment's loading
 * state, logs a SignedIn analytics event and pushes location, profile and a rubyFlavorSignIn event
 * to the cleverTapApi client. It then makes two SessionManager.updateUserData calls, and only the
 * second carries a nested ResultCallback. That callback's success shows a toast and posts
 * StringHolder(30) on the EventBus; its failure re-enables the form and shows a Snackbar. A
 * failure of the login itself also re-enables the form and shows the error message in a styled
 * Snackbar.
 */
package app.signup;

import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torlania.java.PhApplication;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import analytics.Analytics;
import base.BaseActivity;
import app.certificate.SnackbarStyler;
import app.billing.internal.EventParams;
import app.common.AppPrefs;
import app.payload.StringHolder;
import session.SessionManager;
import app.util.ResultCallback;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class LoginCallback implements ResultCallback {

    public final LoginFragment fragment;
    public final String email;
    public final String password;

    public LoginCallback(LoginFragment fragment, String email, String password) {
        this.fragment = fragment;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        // Set first so that AppPrefs.getLoginType() further down already returns "Email" for the
        // Type property.
        AppPrefs.setLoginType("Email");

        fragment.resetLoadingState();

        LoginFragment f = fragment;

        String email = this.email;

        Analytics.logEvent("SignedIn", EventParams.create(f.source, "Local", false));

        PhApplication phApplication = PhApplication.instance;

        // Reads the location the client already holds and writes it back; no fresh location is
        // requested here.
        Location location = phApplication.cleverTapApi.getLocation();
        phApplication.cleverTapApi.setLocation(location);
        HashMap<String, Object> profileUpdate = new HashMap<>();

        // Profile fields are added only when a session with login data exists; otherwise an empty
        // map is pushed.
        if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getLoginData() != null) {
            profileUpdate.put("Name", SessionManager.getInstance().getLoginData().getName());
            profileUpdate.put("Email", email);
            profileUpdate.put("ProUser", AppPrefs.isPremiumUser());
        }

        phApplication.cleverTapApi.pushProfile(profileUpdate);

        HashMap<String, Object> props = new HashMap<>();
        props.put("Source", f.source);
        props.put("Type", AppPrefs.getLoginType());
        props.put("UserId", SessionManager.getInstance().getLoginData().getUserid());

        // UserEmail is omitted when the email is null or empty.
        if (!TextUtils.isEmpty(email)) {
            props.put("UserEmail", email);
        }

        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavorSignIn", props);

        SessionManager.getInstance().updateUserData(8, password, null);

        // Only this second update carries a callback, so the success toast and the EventBus
        // message wait on it alone.
        SessionManager.getInstance().updateUserData(9, this.email, new ResultCallback() {
            @Override
            public void onSuccess() {
                LoginFragment f1 = fragment;

                BaseActivity activity = f1.activity;
                if (activity != null) {
                    String string = activity.getString(R.string.msg_success_login);
                    Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
                }
                // Posted after the toast, so subscribers on the default bus hear of it only once
                // the user data update has succeeded.
                EventBus.getDefault().post(new StringHolder(30));
            }

            // Reports a failed user-data update the same way a failed login is reported below.
            @Override
            public void onFailure(Throwable throwable) {
                fragment.resetLoadingState();

                BaseActivity activity = fragment.activity;
                String message = throwable.getMessage();
                if (activity != null) {
                    View contentView = activity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG);
                    View mView = snackbar.getView();
                    SnackbarStyler.styleSnackbar(mView.findViewById(R.id.snackbar_text), Color.WHITE, activity, R.color.colorGrayBlue, mView);
                    snackbar.show();
                }
            }
        });
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Runs before the activity check, so the form becomes usable again even when no Snackbar
        // can be shown.
        fragment.resetLoadingState();

        BaseActivity activity = fragment.activity;
        String message = throwable.getMessage();
        if (activity != null) {
            View contentView = activity.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG);
            View mView = snackbar.getView();
            SnackbarStyler.styleSnackbar(mView.findViewById(R.id.snackbar_text), Color.WHITE, activity, R.color.colorGrayBlue, mView);
            snackbar.show();
        }
    }
}
