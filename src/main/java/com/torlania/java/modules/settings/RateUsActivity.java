/*
 * Rate-us screen with two actions: rate now opens RatingActivity, and give feedback opens a bottom
 * sheet. Users who are not logged in are first sent through SignUpActivity with request code 101.
 * A blur view over the content root is set up in initView but left disabled, and showFeedbackSheet
 * turns it on behind the sheet.
 */
package com.torlania.java.modules.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import analytics.Analytics;

import base.BaseActivity;

import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.ActivityRateUsBinding;

import app.pro.payment.NavigationClickListener;

import app.course.ui.OtpClickListener;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import utils.DialogCloseListener;

public class RateUsActivity extends BaseActivity {

    public static final int DEFAULT_RESULT = 0;

    public ActivityRateUsBinding binding;

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_us);
        binding.setClickListener(this);

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // Blurs the content root. The window background is supplied as the frame clear drawable,
        // and the blur radius is 10.
        BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(rootView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 10f;

        // Stays off until a feedback sheet opens.
        binding.blurView.setBlurEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the sign-up started in onClick continues. The new user's
        // id and email are sent to Analytics before the sheet opens.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Analytics.setUserId(SessionManager.getInstance().getLoginData().getUserid());
            String email = SessionManager.getInstance().getLoginData().getEmail();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("EmailID", email);
                Analytics.setUserProperties(jsonObject);
            } catch (Exception e) {
                // A failure while building the JSON is only printed, and the sheet still opens.
                e.printStackTrace();
            }
            showFeedbackSheet();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.btn_rate_now) {
            // The source label Drawer is passed along with the intent.
            startActivity(RatingActivity.createIntent(this, "Drawer"));
        } else if (id == R.id.btn_give_feedback) {
            if (SessionManager.getInstance().isLoggedIn()) {
                showFeedbackSheet();
            } else {
                startActivityForResult(new Intent(this, SignUpActivity.class), 101);
            }
        }
    }

    public final void showFeedbackSheet() {
        // Inflated without a parent; the dialog becomes its parent in setContentView.
        View view = getLayoutInflater().inflate(R.layout.bs_get_feedback, null);
        if (view != null) {
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
            // Not cancelable, so Back and taps outside the sheet do nothing. The cross and submit
            // listeners are the ones handed the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(view);

            // The parent exists only after setContentView, so this call must come after it.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
            int height = getResources().getDimensionPixelSize(R.dimen.dimen_460);
            // The peek height comes from the dimen_460 resource and is applied without animation.
            bottomSheetBehavior.setPeekHeight(height, false);

            ImageView imgCross = view.findViewById(R.id.img_cross);
            EditText edtFeedback = view.findViewById(R.id.edt_feedback);
            Button btnSubmit = view.findViewById(R.id.btn_submit);
            ProgressBar progressSync = view.findViewById(R.id.progress_sync);


            // The submit listener receives the feedback field, the sheet view, the progress bar
            // and the dialog.
            btnSubmit.setOnClickListener(new OtpClickListener(this, edtFeedback, view, progressSync, dialog));
            imgCross.setOnClickListener(new DialogCloseListener(this, dialog));

            // The blur is switched on before the sheet is shown.
            binding.blurView.setBlurEnabled(true);

            dialog.show();
        }
    }
}
