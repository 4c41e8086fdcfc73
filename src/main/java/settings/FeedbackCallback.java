/*
 * Handles the server's reply to the feedback written in the rate-us sheet. On a successful
 * response the app is stored as rated, the blur behind the sheet is turned off and the sheet is
 * dismissed. An error response or a failed call shows the generic error message and leaves the
 * sheet open so the user can try again.
 */
package settings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.RateUsActivity;

import app.common.AppPrefs;
import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Reply to the written feedback sent from the rate-us sheet: on success the app counts as rated
 * and the sheet closes; otherwise the error message is shown and the sheet stays open.
 */
public class FeedbackCallback implements ApiCallback<BaseResponse> {
    public final RateUsActivity activity;
    public final BottomSheetDialog dialog;
    public final ProgressBar progressBar;

    public FeedbackCallback(RateUsActivity activity, BottomSheetDialog dialog, ProgressBar progressBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // The spinner is hidden before the outcome is checked, so it disappears whether the reply
        // succeeded or failed.
        progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // The rated flag is saved before the sheet closes, so a successful send counts as
            // rated even if dismissing fails.
            AppPrefs.setRated(true);
            activity.binding.blurView.setBlurEnabled(false);
            dialog.dismiss();
            return;
        }
        // An error status lands here; the sheet, the blur and the typed text stay as they were.
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable t) {
        // A failed call, such as no network, shows the same message as an error status.
        progressBar.setVisibility(View.GONE);
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }
}
