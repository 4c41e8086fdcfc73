/*
 * Handles the server's answer to a request whose progress is shown by the given ProgressBar. A 200
 * reply with message SUCCESS hides the progress bar and calls the activity's startOtpTimer with
 * the anchor view. Any other 200 reply, a 400 or 500 reply, or a transport failure shows a
 * white-on-gray-blue snackbar on the anchor's root view, raised above the navigation bar. Codes
 * other than 200, 400 and 500 only hide the progress bar. Unlike MobileVerifyCallback, it changes
 * no stored flag and closes no dialogs.
 */
package app.course.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.ColorHelper;
import app.network.ApiCall;
import app.network.ApiCallback;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class SnackbarResponseCallback implements ApiCallback<BaseResponse> {

    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    /**
     * Any view in the target window. Snackbars attach to its root view, and the view itself is
     * passed to startOtpTimer on success.
     */
    public final View anchorView;

    public SnackbarResponseCallback(CourseLearnActivity activity, ProgressBar progressBar, View view) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.anchorView = view;
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // body() is null for non-2xx replies. A 200 reply without a body skips both branches and
        // only hides the progress bar.
        if (response.code() == 200 && response.body() != null) {
            // Only the exact string SUCCESS starts the timer; any other message shows the server's
            // reason instead.
            if (response.body().getMessage().equals("SUCCESS")) {
                progressBar.setVisibility(View.GONE);
                activity.startOtpTimer(anchorView);
            } else {
                View rootView = anchorView.getRootView();
                Snackbar snackbar = Snackbar.make(rootView, response.body().getReason(), Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                ColorHelper.applyBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackbarView);
                Resources resources = rootView.getContext().getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                // Adds the platform navigation_bar_height to the bottom margin so the snackbar
                // sits above the system bar. With a 96 px bar and a bottomMargin of 16, the result
                // is 112. When getIdentifier finds no such dimen it returns 0, and the margin is
                // left as it is.
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0) + params.bottomMargin);
                snackbarView.setLayoutParams(params);
                snackbar.show();
            }
        } else if (response.code() == 400 || response.code() == 500) {
            try {
                if (response.errorBody() != null) {
                    View rootView = anchorView.getRootView();
                    // The error body is read as a string and parsed as a BaseResponse for its
                    // reason; an empty body shows msg_error. A read or parse failure goes to the
                    // catch below, which only prints the trace and shows no snackbar.
                    BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                    Snackbar snackbar = Snackbar.make(rootView, errorResponse != null ? errorResponse.getReason() : activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    // The 400/500 branches set the color directly through getColor, while the
                    // other branches use ColorHelper with the same color resource.
                    snackbarView.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    Resources resources = rootView.getContext().getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0) + params.bottomMargin);
                    snackbarView.setLayoutParams(params);
                    snackbar.show();
                } else {
                    View rootView = anchorView.getRootView();
                    // When there is no error body at all, the generic msg_error text is shown.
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
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Runs after every branch, so the spinner clears for unmatched status codes and after a
        // caught exception. On success it is simply hidden again.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Called when no response arrived. The throwable's message becomes the snackbar text, and the
     * progress bar is hidden before the snackbar is built.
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
