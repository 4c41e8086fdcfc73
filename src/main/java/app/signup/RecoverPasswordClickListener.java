/*
 * Handles the submit button of a password-recovery sheet in one of two modes. Mode 0 reads the
 * input as an email and sends a recovery start request, whose result goes through
 * RecoverInitiateCallback to a CodeVerifyCallback. Any other mode reads the input as a new
 * password and sends it with the session's user id and token. That result goes through
 * BaseResponseCallback to a PasswordUpdateCallback. In either mode an empty input only shows a
 * white-text snackbar, with an email or a password error, lifted above the navigation bar.
 */
package app.signup;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.ModelRecoverPassInitiate;
import com.torlania.java.models.signup.ModelRecoverPassword;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class RecoverPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final EditText input;
    public final View rootView;
    public final ProgressBar progressBar;
    public final BottomSheetDialog bottomSheet;
    /**
     * 0 selects the email step; every other value selects the new-password step.
     */
    public final int mode;

    public RecoverPasswordClickListener(LoginFragment fragment, EditText input, View rootView, ProgressBar progressBar, BottomSheetDialog bottomSheet, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.input = input;
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.bottomSheet = bottomSheet;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                int defaultMode = LoginFragment.DEFAULT_STATUS;
                // TextUtils.isEmpty is false for a string of spaces, so a blank-looking input is
                // still sent, and it is not trimmed.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    View rootView = this.rootView.getRootView();
                    Snackbar snackbar = Snackbar.make(rootView, fragment.getString(R.string.err_empty_email), Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    view.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    // Keep the snackbar above the navigation bar
                    Resources resources = rootView.getContext().getResources();
                    // If the platform has no navigation_bar_height dimen, the identifier is 0 and
                    // no margin is added.
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    params.setMargins(params.leftMargin
                            , params.topMargin
                            , params.rightMargin
                            , params.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
                    view.setLayoutParams(params);
                    snackbar.show();
                } else {
                    // The progress bar appears before the request is queued; enqueue returns at
                    // once and the callback runs later, and CodeVerifyCallback hides the bar again
                    // on either outcome.
                    progressBar.setVisibility(View.VISIBLE);
                    LoginViewModel viewModel = fragment.viewModel;
                    // The callback keeps this sheet and this progress bar, so on success it can
                    // hide the progress and close this sheet once the code sheet opens.
                    CodeVerifyCallback callback = new CodeVerifyCallback(fragment, progressBar, bottomSheet, rootView);
                    String email = input.getText().toString();
                    // The request carries the client name "android" and the email exactly as
                    // typed.
                    ModelRecoverPassInitiate initiate = new ModelRecoverPassInitiate();
                    initiate.setClient("android");
                    initiate.setEmail(email);
                    PhApplication.instance.getApiRepository()
                            .recoverPasswordInitiate(initiate)
                            .enqueue(new RecoverInitiateCallback(viewModel, callback));
                }
                break;
            }
            default: {
                int defaultMode = LoginFragment.DEFAULT_STATUS;
                // Same layout as the email branch; only the error string differs.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    View rootView = this.rootView.getRootView();
                    Snackbar snackbar = Snackbar.make(rootView, fragment.getString(R.string.err_empty_password), Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    view.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    // Keep the snackbar above the navigation bar
                    Resources resources = rootView.getContext().getResources();
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    params.setMargins(params.leftMargin
                            , params.topMargin
                            , params.rightMargin
                            , params.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
                    view.setLayoutParams(params);
                    snackbar.show();
                } else {
                    // Shown before the asynchronous request, as in the email branch.
                    progressBar.setVisibility(View.VISIBLE);
                    LoginViewModel viewModel = fragment.viewModel;
                    PasswordUpdateCallback callback = new PasswordUpdateCallback(fragment, progressBar, bottomSheet, rootView);
                    String newPassword = input.getText().toString();
                    ModelRecoverPassword password = new ModelRecoverPassword();
                    password.setClient("android");
                    // User id and token are read from the session's stored login data when the
                    // button is clicked, not when the listener is created.
                    password.setUserId(SessionManager.getInstance().getLoginData().getUserid());
                    password.setPassword(newPassword);
                    password.setToken(SessionManager.getInstance().getLoginData().getToken());
                    password.setVersion("123");
                    PhApplication.instance.getApiRepository()
                            .recoverPassword(password)
                            .enqueue(new BaseResponseCallback(viewModel, callback));
                }
                break;
            }
        }
    }
}
