/*
 * Asks whether the user likes the app and routes the answer. No opens FeedbackActivity and closes
 * this screen, Yes opens a rate-us bottom sheet, and the close icon simply finishes. The source
 * string from the launching intent goes into every analytics payload built by buildRatingJson and
 * is forwarded to the feedback screen. The blur overlay is set up in onCreate but starts hidden,
 * and setRatingVisible switches it on or off.
 */
package com.torlania.java.modules.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.Analytics;

import base.BaseActivity;

import app.common.ActionClickListener;

import app.databinding.ActivityRatingBinding2;

import app.certificate.DialogActionClickListener;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import org.json.JSONException;
import org.json.JSONObject;

import quiz.FeedbackShowListener;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class RatingActivity extends BaseActivity {
    public ActivityRatingBinding2 binding;
    public String source;
    public static final int DEFAULT_FLAG = 0;

    /**
     * With a null source no extra is put, so onCreate finds no extras: source stays null and no
     * view event is logged.
     */
    public static Intent createIntent(Context context, String source) {
        Intent intent = new Intent(context, RatingActivity.class);
        if (source != null)
            intent.putExtra("source", source);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        binding.setClickListener(this);

        // When extras exist but have no source key, source becomes an empty string rather than
        // null.
        if (getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("source", "");
            JSONObject jsonObject = buildRatingJson(source, null, null);
            Analytics.logEvent("ViewRatingsDialogue",
                    jsonObject);
        }

        // The description format string receives the app initial as its argument.
        binding.descriptionText.setText(String.format(getString(R.string.rate_description),
                getString(R.string.app_initial)));

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // Blur samples the content root with radius 5 and is hidden straight away by
        // setRatingVisible(false).
        BlurSetup blurController = (BlurSetup) binding.blurView.setupWith(rootView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurActivityCallback = new ActivityDecorCallback(this);
        blurController.blurRadius = 5.0F;

        setRatingVisible(false);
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

    @Override
    public void onClick(View view) {

        // Hide the keyboard if it is active
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Current focus is required so there is a window token to pass to the input method
        // manager.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        switch (view.getId()) {
            case R.id.btnNo: {
                // Logs Like=No with the same Source. The feedback screen then takes over, and this
                // one finishes so going back does not return here.
                JSONObject jsonObject = buildRatingJson(source, "No", null);
                Analytics.logEvent("LikeApp",
                        jsonObject);
                // User selects No
                // Open the Feedback Screen
                // Pass the source to know screen details
                Intent intent = new Intent(RatingActivity.this, FeedbackActivity.class);
                if (source != null) {
                    intent.putExtra("source", source);
                }
                startActivity(intent);
                finish();
                break;
            }
            case R.id.btnYes: {
                // Create a JSON Object to pass details to Analytics
                JSONObject jsonObject = buildRatingJson(source, "Yes", null);
                Analytics.logEvent("LikeApp",
                        jsonObject);
                // Display Rate Us Dialog
                @SuppressLint("InflateParams")
                View bottomSheet = View.inflate(RatingActivity.this, R.layout.bs_rate_us, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(RatingActivity.this, R.style.StyleBottomSheetDialog);
                dialog.setCancelable(false);
                dialog.setContentView(bottomSheet);
                BottomSheetBehavior.from((View) bottomSheet.getParent())
                        .setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

                ImageView imageClose = bottomSheet.findViewById(R.id.image_close);
                Button btnRateUs = bottomSheet.findViewById(R.id.btnRateUs);
                CheckBox checkBox = bottomSheet.findViewById(R.id.cbNeverAsk);

                btnRateUs.setOnClickListener(new ActionClickListener(RatingActivity.this, dialog));
                imageClose.setOnClickListener(new DialogActionClickListener(RatingActivity.this, dialog, checkBox));
                dialog.setOnShowListener(new FeedbackShowListener(RatingActivity.this));

                // Not shown once the activity is finishing, so no dialog is attached to a closing
                // window.
                if (!(isFinishing())) {
                    dialog.show();
                }
                break;
            }
            case R.id.ivClose:
                finish();
                break;
        }
    }

    /**
     * true enables and shows the blur overlay, false disables and hides it. onCreate starts with
     * false.
     */
    public void setRatingVisible(boolean isFeedback) {
        if (isFeedback) {
            binding.blurView.setBlurEnabled(true);
            binding.blurView.setVisibility(View.VISIBLE);
        } else {
            binding.blurView.setBlurEnabled(false);
            binding.blurView.setVisibility(View.GONE);
        }
    }

    /**
     * Build Rating JSON Object to pass as Parameter to Analytics
     */
    public static JSONObject buildRatingJson(String source, String choice, String ratings) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Source is always put, but org.json's put with a null value removes the key, so a
            // null source gives no Source entry. Like and GiveRatings appear only when given:
            // ("home", "Yes", null) yields {"Source":"home","Like":"Yes"}.
            jsonObject.put("Source", source);
            if (choice != null) {
                jsonObject.put("Like", choice);
            }
            if (ratings != null) {
                jsonObject.put("GiveRatings", ratings);
            }
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the object built so far is
            // returned, so the result is never null.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
