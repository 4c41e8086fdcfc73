/*
 * Support request form. initView links a country code picker to the phone field and pre-fills the
 * email from the login data. onClick hides the keyboard, checks the phone and then the email, and
 * if both pass sends a ModelNeedHelp through the API repository. While the request is pending, the
 * send and close controls are disabled and a progress bar is shown, and hideLoading restores them.
 */
package com.torlania.java.modules.settings;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.certificate.CurrentUserIdProvider;

import base.BaseActivity;

import callbacks.NeedHelpCallback;

import com.torlania.java.PhApplication;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.google.android.material.snackbar.Snackbar;

import app.databinding.ActivityNeedHelpBinding;

import app.course.ui.GuestChecker;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.common.AppPrefs;

public class NeedHelpActivity extends BaseActivity {

    public ActivityNeedHelpBinding binding;

    /**
     * Both fields are read from the form on each send tap, before validation.
     */
    public String formattedPhone;
    public String email;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_need_help);

        binding.countryCodePicker.registerCarrierNumberEditText(binding.etPhone);
        // Falls back to an empty field when the logged-in user has no email.
        binding.etEmail.setText(
                TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail())
                        ? "" : SessionManager.getInstance().getLoginData().getEmail()
        );

        binding.ivClose.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, before the tapped view is even identified.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (inputMethodManager != null
                && inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.btnSend) {
            formattedPhone = binding.countryCodePicker.getFormattedFullNumber();
            email = binding.etEmail.getText().toString();

            // The phone is checked first, so when both fields are invalid only the phone error
            // appears.
            if (!binding.countryCodePicker.isValidFullNumber()) {
                String msg = getString(R.string.err_invalid_phone);
                Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);

                View snackBarView = snackBar.getView();
                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackBarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                snackBar.show();
            } else if (!(email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                String msg = getString(R.string.err_invalid_email);
                Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);

                View snackBarView = snackBar.getView();
                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackBarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                snackBar.show();
            } else {
                // Disabling send and close prevents a second request, and leaving the screen,
                // while the call is in flight.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.btnSend.setEnabled(false);
                binding.ivClose.setEnabled(false);
                // Guests send an empty user id. The message is trimmed and a blank one becomes an
                // empty string, and the platform is sent as android along with the app version
                // from AppPrefs.
                ModelNeedHelp help = new ModelNeedHelp(GuestChecker.isGuest() ? "" : CurrentUserIdProvider.getCurrentUserId(), email, formattedPhone, TextUtils.isEmpty(binding.etMessage.getText().toString().trim()) ? "" : binding.etMessage.getText().toString().trim(), "android", AppPrefs.getAppVersion());

                // Runs asynchronously through enqueue, and NeedHelpCallback receives this activity
                // to handle the response.
                PhApplication.instance.getApiRepository().needHelp(help).enqueue(new NeedHelpCallback(this));
            }
        } else if (id == R.id.ivClose) {
            finish();
        }
    }

    /**
     * Reverses the three changes made before sending.
     */
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnSend.setEnabled(true);
        binding.ivClose.setEnabled(true);
    }
}
