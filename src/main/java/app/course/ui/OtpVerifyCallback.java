/*
 * Handles the result of an API call made from the course screen for the number in the country code
 * picker. A network failure or a non-success reply shows a snackbar on the anchor's root view with
 * white text, lifted by the navigation bar height. A 200 reply whose message is SUCCESS turns off
 * the blur and opens a bottom sheet for entering the code. That sheet wires its digit boxes to
 * OtpTextWatcher and OtpKeyListener and starts the activity's countdown. It also hands resend and
 * Next taps to their own listeners, which both receive the sheet's progress bar.
 */
package app.course.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hbb20.CountryCodePicker;

import java.io.IOException;

import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import app.common.ColorHelper;

public class OtpVerifyCallback implements ApiCallback<BaseResponse> {
    /**
     * The progress bar is hidden at the end of every reply. The anchor view only supplies the root
     * view that each snackbar attaches to.
     */
    public final CourseLearnActivity activity;
    public final CountryCodePicker picker;
    public final ProgressBar progressBar;
    public final View anchorView;

    public OtpVerifyCallback(CourseLearnActivity courseLearnActivity, ProgressBar progressBar2, CountryCodePicker countryCodePicker, View view) {
        this.activity = courseLearnActivity;
        this.progressBar = progressBar2;
        this.picker = countryCodePicker;
        this.anchorView = view;
    }

    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> apiCall, @NonNull Throwable th) {
        this.progressBar.setVisibility(View.GONE);
        View rootView = this.anchorView.getRootView();
        Snackbar snackbar = Snackbar.make(rootView, th.getMessage(), Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        // The cast assumes the snackbar view's parent is a FrameLayout, so its params are
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackbarView);
        // Keep the snackbar above the navigation bar
        Resources resources = rootView.getContext().getResources();
        // The system dimension is looked up by name; identifier 0 means not found, and then no
        // extra margin is added. For example, a 48 px bar turns a 16 px bottom margin into 64 px.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
        // The params must be set back on the view for the new margin to take effect.
        snackbarView.setLayoutParams(layoutParams);
        snackbar.show();
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> apiCall, @NonNull Response<BaseResponse> response) {
        // A reply counts as success only with code 200 and a non-null body. In the error branch,
        // only 400 and 500 show a message. Other codes, such as 404, only hide the progress bar at
        // the end.
        if (response.code() != 200 || response.body() == null) {
            int i = response.code();
            if (i == 400 || i == 500) {
                try {
                    // For 400 or 500, the error body is parsed as a BaseResponse to get a reason.
                    // If parsing fails or gives no reason, the msg_error string is shown instead.
                    if (response.errorBody() != null) {
                        View rootView = this.anchorView.getRootView();
                        String reason = null;
                        try {
                            // errorBody().string() reads the whole body and can throw IOException.
                            // The outer catch handles that by only printing the trace, so no
                            // snackbar appears.
                            BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                            if (errorResponse != null) {
                                reason = errorResponse.getReason();
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        Snackbar snackbar = Snackbar.make(rootView, reason != null ? reason : this.activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                        Resources resources = rootView.getContext().getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
                        snackbarView.setLayoutParams(layoutParams);
                        snackbar.show();
                    } else {
                        View rootView = this.anchorView.getRootView();
                        Snackbar snackbar = Snackbar.make(rootView, this.activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                        Resources resources = rootView.getContext().getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
                        snackbarView.setLayoutParams(layoutParams);
                        snackbar.show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (response.body().getMessage().equals("SUCCESS")) {
            // Blur is switched off while the sheet is built and switched back on just before it is
            // shown.
            this.activity.binding.blurView.setBlurEnabled(false);
            this.activity.binding.blurView.setOverlayColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.progressBar.setVisibility(View.GONE);
            String formattedFullNumber = this.picker.getFormattedFullNumber();
            View sheetView = this.activity.getLayoutInflater().inflate(R.layout.bs_verify_otp, null);
            if (sheetView != null) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.StyleBottomSheetDialog);
                // Touches outside the sheet do not dismiss it.
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setContentView(sheetView);
                LinearLayout linearLayout = (LinearLayout) sheetView.findViewById(R.id.container_code);
                TextView descriptionText = (TextView) sheetView.findViewById(R.id.tvOtpDesc);
                TextView resendText = (TextView) sheetView.findViewById(R.id.tvResendOtp);
                Button nextButton = (Button) sheetView.findViewById(R.id.btnNext);
                ProgressBar sheetProgressBar = (ProgressBar) sheetView.findViewById(R.id.progress_sync);
                // otp_number_desc is a format string whose placeholder takes the number formatted
                // by the picker.
                descriptionText.setText(String.format(this.activity.getString(R.string.otp_number_desc), formattedFullNumber));
                // Each digit box is tagged with its position for focus navigation
                for (int index = 0; index < linearLayout.getChildCount(); index++) {
                    linearLayout.getChildAt(index).setTag(Integer.valueOf(index));
                    ((EditText) linearLayout.getChildAt(index)).addTextChangedListener(new OtpTextWatcher(this.activity, linearLayout));
                    linearLayout.getChildAt(index).setOnKeyListener(new OtpKeyListener(linearLayout, 0));
                    ((EditText) linearLayout.getChildAt(index)).setSelectAllOnFocus(true);
                }
                // The countdown works on this sheet view, which the resend listener also receives.
                this.activity.startOtpTimer(sheetView);
                resendText.setOnClickListener(new CourseLearnPhoneClickListener(this.activity, sheetProgressBar, formattedFullNumber, sheetView));
                // The resend link and the Next button share this sheet's snackbarView and progress bar.
                nextButton.setOnClickListener(new OtpClickListener(this.activity, linearLayout, sheetProgressBar, bottomSheetDialog, sheetView));
                this.activity.binding.blurView.setBlurEnabled(true);
                // The dialog was built just above and not yet shown, so this check passes on each
                // SUCCESS reply.
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.show();
                }
            }
        } else {
            // Any 200 reply whose message is not SUCCESS shows the body's reason as the snackbar
            // text.
            View rootView = this.anchorView.getRootView();
            Snackbar snackbar = Snackbar.make(rootView, response.body().getReason(), Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackbarView);
            Resources resources = rootView.getContext().getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
            snackbarView.setLayoutParams(layoutParams);
            snackbar.show();
        }
        // This runs after every branch, so the caller's progress bar ends hidden whatever the
        // reply was.
        this.progressBar.setVisibility(View.GONE);
    }
}
