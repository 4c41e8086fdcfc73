/*
 * Finishes an email sign-up once the server step reports back through ResultCallback. Both
 * outcomes first hide the fragment's progress indicator. Success records the login type and user
 * data, then hands the password and confirm value to SignUpEmailFragment.completeSignUp. Failure
 * shows the throwable's message in a styled long Snackbar.
 */
package app.signup;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import base.BaseActivity;
import app.certificate.SnackbarStyler;
import app.common.AppPrefs;
import session.SessionManager;
import app.util.ResultCallback;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class EmailSignInCallback implements ResultCallback {

    public final SignUpEmailFragment fragment;
    public final String email;
    public final String password;
    public final String confirmValue;

    public EmailSignInCallback(SignUpEmailFragment fragment, String email, String password, String confirmValue) {
        this.fragment = fragment;
        this.email = email;
        this.password = password;
        this.confirmValue = confirmValue;
    }

    @Override
    public void onSuccess() {
        fragment.hideProgress();

        // Recorded before completeSignUp runs, so the stored login type is already in place during
        // that step.
        AppPrefs.setLoginType("Email");
        // No callback is passed, so nothing here reacts to how this update ends.
        SessionManager.getInstance().updateUserData(8, email, null);

        SignUpEmailFragment.completeSignUp(fragment, password, confirmValue);
    }

    @Override
    public void onFailure(Throwable throwable) {
        fragment.hideProgress();

        BaseActivity activity = fragment.activity;
        String message = throwable.getMessage();
        // Without an activity there is no content view to anchor the Snackbar, so the message is
        // dropped.
        if (activity != null) {
            View contentView = activity.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG);
            View mView = snackbar.getView();
            SnackbarStyler.styleSnackbar(mView.findViewById(R.id.snackbar_text), Color.WHITE, activity, R.color.colorGrayBlue, mView);
            snackbar.show();
        }
    }
}
