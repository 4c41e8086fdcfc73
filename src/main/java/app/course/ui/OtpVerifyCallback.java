package app.course.ui;

import android.content.res.Resources;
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

/**
 * Handles the reply to an OTP send request. On success it opens the digit-entry sheet; otherwise
 * it shows the reason in a snackbar.
 */
public class OtpVerifyCallback implements ApiCallback<BaseResponse> {
    public final CourseLearnActivity activity;
    public final CountryCodePicker picker;
    public final ProgressBar progressBar;
    public final View rootView;

    public OtpVerifyCallback(CourseLearnActivity courseLearnActivity, ProgressBar progressBar2, CountryCodePicker countryCodePicker, View view) {
        this.activity = courseLearnActivity;
        this.progressBar = progressBar2;
        this.picker = countryCodePicker;
        this.rootView = view;
    }

    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> apiCall, @NonNull Throwable th) {
        // 8 is View.GONE.
        this.progressBar.setVisibility(8);
        View rootView2 = this.rootView.getRootView();
        Snackbar make = Snackbar.make(rootView2, th.getMessage(), 0);
        View view = make.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(-1);
        ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, view);
        // Keep the snackbar above the navigation bar
        Resources resources = rootView2.getContext().getResources();
        // The platform dimen is looked up by name. If it is not found the identifier is 0, and no
        // extra margin is added.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
        view.setLayoutParams(layoutParams);
        make.show();
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> apiCall, @NonNull Response<BaseResponse> response) {
        // Anything other than a 200 with a body ends here. Only 400 and 500 show a message; other
        // codes just hide the progress bar.
        if (response.code() != 200 || response.body() == null) {
            int i = response.code();
            if (i == 400 || i == 500) {
                try {
                    if (response.errorBody() != null) {
                        View rootView2 = this.rootView.getRootView();
                        // The error body is parsed as a BaseResponse and its reason is shown. A
                        // ResponseBody can be read only once.
                        String reason = null;
                        try {
                            BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                            if (errorResponse != null) {
                                reason = errorResponse.getReason();
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        Snackbar make = Snackbar.make(rootView2, reason != null ? reason : this.activity.getString(R.string.msg_error), 0);
                        View view2 = make.getView();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view2.getLayoutParams();
                        ((TextView) view2.findViewById(R.id.snackbar_text)).setTextColor(-1);
                        view2.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                        Resources resources = rootView2.getContext().getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0));
                        view2.setLayoutParams(layoutParams);
                        make.show();
                    } else {
                        View rootView3 = this.rootView.getRootView();
                        // With no error body, the generic error string is shown.
                        Snackbar make2 = Snackbar.make(rootView3, this.activity.getString(R.string.msg_error), 0);
                        View view3 = make2.getView();
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view3.getLayoutParams();
                        ((TextView) view3.findViewById(R.id.snackbar_text)).setTextColor(-1);
                        view3.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                        Resources resources2 = rootView3.getContext().getResources();
                        int identifier2 = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
                        layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin + (identifier2 > 0 ? resources2.getDimensionPixelSize(identifier2) : 0));
                        view3.setLayoutParams(layoutParams2);
                        make2.show();
                    }
                } catch (IOException e) {
                    // A read failure is only printed, and no message is shown.
                    e.printStackTrace();
                }
            }
        } else if (response.body().getMessage().equals("SUCCESS")) {
            // The panel ignores touches while the sheet is built and takes them again once it is
            // set up.
            this.activity.binding.blurView.setBlurEnabled(false);
            CourseLearnActivity courseLearnActivity = this.activity;
            courseLearnActivity.binding.blurView.setOverlayColor(ContextCompat.getColor(courseLearnActivity, android.R.color.transparent));
            this.progressBar.setVisibility(8);
            String formattedFullNumber = this.picker.getFormattedFullNumber();
            View inflate = this.activity.getLayoutInflater().inflate(R.layout.bs_verify_otp, null);
            if (inflate != null) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.StyleBottomSheetDialog);
                // The sheet can't be dismissed by tapping outside it.
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setContentView(inflate);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.container_code);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tvOtpDesc);
                TextView textView4 = (TextView) inflate.findViewById(R.id.tvResendOtp);
                Button button2 = (Button) inflate.findViewById(R.id.btnNext);
                ProgressBar progressBar3 = (ProgressBar) inflate.findViewById(R.id.progress_sync);
                textView3.setText(String.format(this.activity.getString(R.string.otp_number_desc), formattedFullNumber));
                // Each digit box is tagged with its position for focus navigation
                for (int i2 = 0; i2 < linearLayout.getChildCount(); i2++) {
                    // The tag must equal the child index, because OtpKeyListener and
                    // OtpTextWatcher step focus by tag - 1 and tag + 1. Every child must be an
                    // EditText.
                    linearLayout.getChildAt(i2).setTag(Integer.valueOf(i2));
                    ((EditText) linearLayout.getChildAt(i2)).addTextChangedListener(new OtpTextWatcher(this.activity, linearLayout));
                    linearLayout.getChildAt(i2).setOnKeyListener(new OtpKeyListener(linearLayout, 0));
                    ((EditText) linearLayout.getChildAt(i2)).setSelectAllOnFocus(true);
                }
                this.activity.startOtpTimer(inflate);
                textView4.setOnClickListener(new CourseLearnPhoneClickListener(this.activity, progressBar3, formattedFullNumber, inflate));
                // The resend link and the Next button share this sheet's view and progress bar.
                button2.setOnClickListener(new OtpClickListener(this.activity, linearLayout, progressBar3, bottomSheetDialog, inflate));
                this.activity.binding.blurView.setBlurEnabled(true);
                // Guards against showing the same sheet twice.
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.show();
                }
            }
        } else {
            View rootView4 = this.rootView.getRootView();
            Snackbar make3 = Snackbar.make(rootView4, response.body().getReason(), 0);
            View view4 = make3.getView();
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) view4.getLayoutParams();
            ((TextView) view4.findViewById(R.id.snackbar_text)).setTextColor(-1);
            ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, view4);
            Resources resources3 = rootView4.getContext().getResources();
            int identifier3 = resources3.getIdentifier("navigation_bar_height", "dimen", "android");
            layoutParams3.setMargins(layoutParams3.leftMargin, layoutParams3.topMargin, layoutParams3.rightMargin, layoutParams3.bottomMargin + (identifier3 > 0 ? resources3.getDimensionPixelSize(identifier3) : 0));
            view4.setLayoutParams(layoutParams3);
            make3.show();
        }
        // Runs on every response path, including after the sheet is shown.
        this.progressBar.setVisibility(8);
    }
}
