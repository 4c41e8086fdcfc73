/*
 * Handles the server's answer to a request whose progress is shown by the given ProgressBar. A 200
 * reply with message SUCCESS removes the activity's blur, stores student.mobile.isVerified as true
 * in AppPrefs, shows the server's reason, closes the phone dialog and the bottom sheet, and
 * cancels the activity's OTP timer. Any other 200 reply, a 400 or 500 reply, or a transport
 * failure shows a white-on-gray-blue snackbar instead. The progress bar is hidden on every path,
 * and codes other than 200, 400 and 500 show nothing else.
 */
package app.course.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.AppPrefs;
import app.common.ColorHelper;
import app.network.ApiCall;
import app.network.ApiCallback;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class MobileVerifyCallback implements ApiCallback<BaseResponse> {
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    /**
     * The sheet that this callback dismisses on success; it is held only so it can be closed.
     */
    public final BottomSheetDialog sheet;
    /**
     * Any view in the target window. The failure snackbars attach to its root view, while the
     * success snackbar uses the activity's content view.
     */
    public final View anchorView;

    public MobileVerifyCallback(CourseLearnActivity activity, ProgressBar progressBar, BottomSheetDialog bottomSheetDialog, View view) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.sheet = bottomSheetDialog;
        this.anchorView = view;
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // Both conditions are needed because body() is null for non-2xx replies. A 200 reply
        // without a body falls past the 400/500 branch and only hides the progress bar.
        if (response.code() == 200 && response.body() != null) {
            // Only the exact string SUCCESS counts as success; any other message, including a
            // different case, takes the else branch and shows the reason.
            if (response.body().getMessage().equals("SUCCESS")) {
                activity.binding.blurView.setBlurEnabled(false);
                activity.binding.blurView.setOverlayColor(ContextCompat.getColor(activity, android.R.color.transparent));
                progressBar.setVisibility(View.GONE);
                // apply() writes the flag in the background, but later reads of the same
                // preferences see the new value at once.
                AppPrefs.getPreferences().edit().putBoolean("student.mobile.isVerified", true).apply();
                AppCompatActivity appCompatActivity = activity;
                String reason = response.body().getReason();
                if (appCompatActivity != null) {
                    Snackbar snackbar = Snackbar.make(appCompatActivity.findViewById(android.R.id.content), reason, Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
                    snackbarText.setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(appCompatActivity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                // Each dismiss is guarded by isShowing, so this step also works when the dialog or
                // sheet is already closed. The timer is cancelled only when the field is set.
                if (activity.phoneDialog.isShowing()) {
                    activity.phoneDialog.dismiss();
                }
                if (sheet.isShowing()) {
                    sheet.dismiss();
                }
                if (activity.otpTimer != null) {
                    activity.otpTimer.cancel();
                }
            } else {
                View rootView = anchorView.getRootView();
                Snackbar snackbar = Snackbar.make(rootView, response.body().getReason(), Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                // ColorHelper is given the application instance and the color resource, while the
                // 400/500 branches set the same color directly through getColor.
                ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackbarView);
                Resources resources = rootView.getContext().getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                // Raises the snackbar above the system navigation bar. getIdentifier returns 0
                // when the platform dimen is absent, which leaves the margin as it is. Otherwise a
                // 126 px bar with a bottomMargin of 0 gives a bottom margin of 126 px.
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0) + params.bottomMargin);
                snackbarView.setLayoutParams(params);
                snackbar.show();
            }
        } else if (response.code() == 400 || response.code() == 500) {
            try {
                if (response.errorBody() != null) {
                    View rootView = anchorView.getRootView();
                    // The error body is parsed as a BaseResponse for its reason. A read or parse
                    // failure goes to the catch below and shows nothing.
                    BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                    // Gson returns null for an empty body, and the generic msg_error text is shown
                    // in that case.
                    Snackbar snackbar = Snackbar.make(rootView, errorResponse != null ? errorResponse.getReason() : activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    Resources resources = rootView.getContext().getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0) + params.bottomMargin);
                    snackbarView.setLayoutParams(params);
                    snackbar.show();
                } else {
                    View rootView = anchorView.getRootView();
                    Snackbar snackbar = Snackbar.make(rootView, activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    Resources resources = rootView.getContext().getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0) + params.bottomMargin);
                    snackbarView.setLayoutParams(params);
                    snackbar.show();
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        // Runs after every branch, so the spinner is cleared for status codes not matched above
        // and after a caught exception.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Called when no response arrived. The throwable's own message becomes the snackbar text, with
     * the same colors and margin as the error branches.
     */
    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable t) {
        progressBar.setVisibility(View.GONE);
        View rootView = anchorView.getRootView();
        Snackbar snackbar = Snackbar.make(rootView, t.getMessage(), Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackbarView);
        Resources resources = rootView.getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0) + params.bottomMargin);
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

}
