/*
 * Shows a rating screen where the star value picks the visible panel and the role of the single
 * button. Ratings 1 to 4 ask for written feedback, plus an email when the signed-in user lacks a
 * valid one, and send it through the API repository. A rating of 5 offers a Play Store link.
 * onCreate wires the views and prefills the email field, onRatingChanged swaps panels and sets the
 * button label, and onClick branches on that label. The email field is shared by all three
 * methods.
 */
package com.torlania.java.modules.course;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.google.android.material.snackbar.Snackbar;

import app.common.AppPrefs;
import app.common.DialogUtils;
import app.course.ui.FeedbackRequest;
import app.course.ui.RatingSubmitCallback;
import app.databinding.ActivityRatingNewBinding;

import base.BaseActivity;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import analytics.Analytics;

public class RatingActivityNew extends BaseActivity implements RatingBar.OnRatingBarChangeListener {
    public static final int DEFAULT_RATING = 0;
    public ActivityRatingNewBinding binding;
    /**
     * Starts as the session email, or "" when that is empty, and is replaced by the typed text at
     * submit time when the email field is shown.
     */
    public String email;
    /**
     * Read from the "source" intent extra, defaulting to ""; it stays null when the intent carries
     * no extras.
     */
    public String source;

    /**
     * Puts "Source" always and "GiveRatings" only when value is non-null, so the onCreate call
     * with nulls yields just {"Source": source}. A JSONException is printed, and the object filled
     * so far is still returned.
     */
    public static JSONObject buildPayload(String source, String id, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("Source", source);
            if (value != null) {
                data.put("GiveRatings", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The keyboard is hidden first, whichever view was tapped.
     */
    @Override
    public void onClick(View view) {
        DialogUtils.hideKeyboard(RatingActivityNew.this);
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The label set in onRatingChanged tells the two modes apart: a "submit" label
                // (matched ignoring case) means feedback for ratings 1 to 4, and any other label
                // means the rating-5 Play Store mode.
                if (binding.btnSubmit.getText().toString().equalsIgnoreCase(getString(R.string.submit))) {
                    // A visible email field means the session email failed the pattern in
                    // onCreate, so the typed value replaces it; when hidden, the session email is
                    // kept.
                    if (binding.etEmail.getVisibility() == View.VISIBLE) {
                        email = Objects.requireNonNull(binding.etEmail.getText()).toString();
                    }
                    boolean isEmailValid = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
                    if (!isEmailValid) {
                        String str = getString(R.string.err_invalid_email);
                        Snackbar snackbar;
                        // The snackbar is anchored to the content root and given white text on the
                        // gray-blue app color.
                        snackbar = Snackbar.make(findViewById(android.R.id.content), str, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        sbView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                        snackbar.show();
                    } else {
                        // Disabling submit and close before the call stops a second tap from
                        // enqueueing another request. RatingSubmitCallback receives this activity
                        // to act on the result.
                        binding.btnSubmit.setEnabled(false);
                        binding.ivClose.setEnabled(false);
                        // The request carries the app name, a fixed version string, the email, the
                        // trimmed feedback ("" when null or blank), the platform "android" and the
                        // country stored in AppPrefs.
                        PhApplication
                                .instance
                                .getApiRepository()
                                .addFeedback(new FeedbackRequest(
                                        getString(R.string.app_name),
                                        "2.1.38",
                                        email,
                                        binding.etFeedback.getText() != null && !TextUtils.isEmpty(binding.etFeedback.getText().toString().trim()) ? binding.etFeedback.getText().toString().trim() : "",
                                        "android",
                                        AppPrefs.getCurrentCountry()
                                ))
                                .enqueue(new RatingSubmitCallback(this));
                    }
                } else {
                    // "Rate us on Play Store" path
                    AppPrefs.setRated(true);
                    // The rated flag is stored before leaving for the store, and finish closes
                    // this screen so it is not left underneath.
                    DialogUtils.openPlayStore(RatingActivityNew.this);
                    finish();
                }
                break;
            // Closing sends nothing and logs no rating.
            case R.id.ivClose:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle saveInstaceBundle) {
        super.onCreate(saveInstaceBundle);
        // The binding must exist before any view access below; setClickListener routes both the
        // submit and close taps to onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating_new);
        binding.setClickListener(this);
        if (getIntent().getExtras() != null) {
            // The view event is logged only when extras exist, with no "GiveRatings" key.
            source = getIntent().getExtras().getString("source", "");
            Analytics.logEvent("ViewRatingsDialogue", buildPayload(source, null, null));
        }
        binding.ratingBar.setOnRatingBarChangeListener(this);
        binding.tvDescription.setText(String.format(getString(R.string.rate_description), getString(R.string.app_initial)));
        // An empty session email becomes "", which fails the pattern on the next line, so the
        // email field is shown.
        email = TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail()) ? "" : SessionManager.getInstance().getLoginData().getEmail();
        // Ask for an email only when the signed-in user has no valid one
        binding.etEmail.setVisibility(email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches() ? View.GONE : View.VISIBLE);
        // Each edit re-enables submit based only on whether the feedback is non-empty; the email
        // is checked again in onClick.
        binding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An empty feedback box keeps submit disabled, whatever the rating.
                binding.btnSubmit.setEnabled(binding.etFeedback.length() > 0);
            }
        });

        // The gradient set here becomes the decor background that is read below as the blur's
        // frame-clear drawable.
        getWindow().setBackgroundDrawable(getDrawable(R.drawable.drawable_gradient_blue_pink));
                        Window window=getWindow();

        WindowManager.LayoutParams winParams = window.getAttributes();
        // Clearing both translucent flags and then setting the bar colors to 0, which is fully
        // transparent ARGB, lets the gradient show behind the status and navigation bars.
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        window.setAttributes(winParams);

            getWindow().setStatusBarColor(0);
            getWindow().setNavigationBarColor(0);

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // Blur the window content behind the rating card
        BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(rootView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        // A radius of 5 keeps the content behind the card recognizable.
        blurSetup.blurRadius = 5F;

        // The blur starts switched off and hidden until setLoading(true) is called.
        setLoading(false);
    }

    /**
     * Toggles blurring and visibility together, so a hidden blur view does no blur work.
     */
    public void setLoading(boolean shouldLoad) {
        binding.blurView.setBlurEnabled(shouldLoad);
        binding.blurView.setVisibility(shouldLoad ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // The cast truncates, so a rating of 3.5 takes case 3. Zero hides every panel, 1 to 4 show
        // the feedback panel and 5 shows the rate-us panel. Other values change nothing.
        switch ((int) v) {
            case 0:
                binding.layoutNoRating.setVisibility(View.VISIBLE);
                binding.layoutFeedback.setVisibility(View.GONE);
                binding.layoutRateUs.setVisibility(View.GONE);
                // The button is hidden at once and its alpha is animated to 0. That zero alpha is
                // what the later cases test before fading it back in.
                binding.btnSubmit.setVisibility(View.GONE);
                binding.btnSubmit.animate().alpha(0).setDuration(1000).start();
                break;
            case 1:
                // Submit starts enabled only if feedback is non-empty and the current email
                // matches the pattern.
                binding.btnSubmit.setEnabled(binding.etFeedback.length() > 0 && (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()));
                // This label is what onClick matches to take the feedback-sending path.
                binding.btnSubmit.setText(R.string.submit);
                binding.layoutNoRating.setVisibility(View.GONE);
                binding.layoutFeedback.setVisibility(View.VISIBLE);
                binding.layoutRateUs.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                // The fade-in runs only when coming from alpha 0, so moving between ratings 1 and
                // 4 does not restart it.
                if (binding.btnSubmit.getAlpha() == 0) {
                    binding.btnSubmit.animate().alpha(1).setDuration(1000).start();
                }
                // Ratings 1 to 4 share one animation view and each loads its own raw animation
                // into it.
                binding.animationFeedback.setAnimation(R.raw.smile_01);
                binding.animationFeedback.playAnimation();
                break;
            case 2:
                binding.btnSubmit.setEnabled(binding.etFeedback.length() > 0 && (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()));
                binding.btnSubmit.setText(R.string.submit);
                binding.layoutNoRating.setVisibility(View.GONE);
                binding.layoutFeedback.setVisibility(View.VISIBLE);
                binding.layoutRateUs.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                if (binding.btnSubmit.getAlpha() == 0) {
                    binding.btnSubmit.animate().alpha(1).setDuration(1000).start();
                }
                binding.animationFeedback.setAnimation(R.raw.smile_02);
                binding.animationFeedback.playAnimation();
                break;
            case 3:
                binding.btnSubmit.setEnabled(binding.etFeedback.length() > 0 && (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()));
                binding.btnSubmit.setText(R.string.submit);
                binding.layoutNoRating.setVisibility(View.GONE);
                binding.layoutFeedback.setVisibility(View.VISIBLE);
                binding.layoutRateUs.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                if (binding.btnSubmit.getAlpha() == 0) {
                    binding.btnSubmit.animate().alpha(1).setDuration(1000).start();
                }
                binding.animationFeedback.setAnimation(R.raw.smile_03);
                binding.animationFeedback.playAnimation();
                break;
            case 4:
                binding.btnSubmit.setEnabled(binding.etFeedback.length() > 0 && (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()));
                binding.btnSubmit.setEnabled(binding.etFeedback.length() > 0);
                binding.btnSubmit.setText(R.string.submit);
                binding.layoutNoRating.setVisibility(View.GONE);
                binding.layoutFeedback.setVisibility(View.VISIBLE);
                binding.layoutRateUs.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                if (binding.btnSubmit.getAlpha() == 0) {
                    binding.btnSubmit.animate().alpha(1).setDuration(1000).start();
                }
                binding.animationFeedback.setAnimation(R.raw.smile_04);
                binding.animationFeedback.playAnimation();
                break;
            case 5:
                // This label sends onClick down the Play Store branch instead of sending feedback.
                binding.btnSubmit.setText(R.string.rate_us_on_play_store);
                binding.layoutNoRating.setVisibility(View.GONE);
                binding.layoutFeedback.setVisibility(View.GONE);
                binding.layoutRateUs.setVisibility(View.VISIBLE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                // Rating 5 needs neither feedback nor email, so the button is enabled
                // unconditionally.
                binding.btnSubmit.setEnabled(true);
                if (binding.btnSubmit.getAlpha() == 0) {
                    binding.btnSubmit.animate().alpha(1).setDuration(1000).start();
                }
                // The rate-us panel has its own animation view, separate from the feedback one.
                binding.animationRateUs.setAnimation(R.raw.smile_05);
                binding.animationRateUs.playAnimation();
                break;
        }
    }
}
