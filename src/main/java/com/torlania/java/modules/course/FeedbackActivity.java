/*
 * Collects an email address and an optional message from the user and sends them as feedback.
 * initView prefills the email from the logged-in session. The send button checks the address,
 * shows progress, disables both buttons and queues an addFeedback call with a FeedbackCallback;
 * hideProgress restores the controls. Leaving by back or close logs a "FeedBack" event with Submit
 * "No", and close also opens the rating screen.
 */
package com.torlania.java.modules.course;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import analytics.Analytics;

import base.BaseActivity;

import app.common.AppPrefs;

import app.course.ui.FeedbackCallback;
import app.course.ui.FeedbackRequest;

import app.databinding.ActivityFeedbackBinding;

import com.torlania.java.PhApplication;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;
    public String email;
    public String source;

    /**
     * Builds the analytics payload. If put throws a JSONException, the trace is printed and the
     * object is returned with whatever keys were already added.
     */
    public static JSONObject buildAnalyticsData(String source, String submit) {
        JSONObject data = new JSONObject();
        try {
            data.put("Source", source);
            data.put("Submit", submit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // source defaults to "" when the extra is absent, but stays null when the intent has
            // no extras at all.
            source = getIntent().getExtras().getString("source", "");
        }

        // Prefills from the session's login email, or "" when that email is null or empty.
        String email = !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail())
                ? SessionManager.getInstance().getLoginData().getEmail()
                : "";
        binding.etEmail.setText(email);

        binding.ivClose.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, so the event is sent as the activity finishes.
        Analytics.logEvent("FeedBack", buildAnalyticsData(source, "No"));
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any click is handled, so the snackbar or progress bar
        // isn't covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null)
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btnSend:
                email = binding.etEmail.getText().toString();
                // The address must match Android's EMAIL_ADDRESS pattern; an empty field fails and
                // shows the snackbar.
                boolean isValidEmail = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();

                if (isValidEmail) {
                    // Send and close stay disabled until hideProgress runs, which blocks a second
                    // request or leaving mid-send.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.btnSend.setEnabled(false);
                    binding.ivClose.setEnabled(false);
                    FeedbackRequest feedback = new FeedbackRequest(
                            getString(R.string.app_name),
                            "2.1.38",
                            email,
                            TextUtils.isEmpty(binding.etMessage.getText().toString().trim())
                                    ? ""
                                    : binding.etMessage.getText().toString().trim(),
                            "android",
                            AppPrefs.getCurrentCountry()
                    );
                    PhApplication.instance.getApiRepository()
                            .addFeedback(feedback)
                            .enqueue(new FeedbackCallback(this));
                } else {
                    String error = getString(R.string.err_invalid_email);
                    // Styles the error snackbar with white text on the app's gray-blue background.
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG);
                    View snackView = snackbar.getView();
                    TextView textView = snackView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }

                break;
            case R.id.ivClose:
                Analytics.logEvent("FeedBack", buildAnalyticsData(source, "No"));
                // Closing the form leads to the rating screen with a null argument, not back to
                // the caller.
                startActivity(RatingActivity.createIntent(this, null));
                finish();
                break;
            default:
        }
    }

    /**
     * Hide the progress bar.
     */
    public void hideProgress() {
        // Turns off the progress bar and re-enables both buttons that were disabled when sending.
        binding.progressBar.setVisibility(View.GONE);
        binding.btnSend.setEnabled(true);
        binding.ivClose.setEnabled(true);
    }

    @Override
    public void initData() {
    }

}
