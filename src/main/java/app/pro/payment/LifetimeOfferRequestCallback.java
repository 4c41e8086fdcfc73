/*
 * Handles the server's reply to a payment-failure request sent from the lifetime offer screen. The
 * progress bar, button and bottom sheet passed in are reset first, and the screen's loading state
 * is cleared. A failed call or an unsuccessful reply then shows one generic error message, while a
 * successful reply shows nothing more.
 */
package app.pro.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.common.DialogUtils;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Reply handler for the payment-failure request sent from LifetimeOfferActivity. Both outcomes first
 * restore the form through hideProgress.
 */
public class LifetimeOfferRequestCallback implements app.network.ApiCallback<BaseResponse> {

    public final LifetimeOfferActivity activity;
    public final ProgressBar progressBar;
    public final Button button;
    public final BottomSheetDialog dialog;

    public LifetimeOfferRequestCallback(final LifetimeOfferActivity activity, final ProgressBar progressBar, final Button button, final BottomSheetDialog dialog) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Throwable t) {
        this.hideProgress();
        // The stack trace is only printed; the user sees the generic msg_error text, never the
        // exception itself.
        t.printStackTrace();
        DialogUtils.showMessage(
            this.activity,
            this.activity.getString(R.string.msg_error),
            false,
            null);
    }

    @Override
    public void onResponse(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Response<BaseResponse> response) {
        this.hideProgress();
        // A non-2xx status is logged to Crashlytics and then gets the same error dialog as
        // onFailure; a 2xx reply ends silently with the sheet already closed.
        if (!response.isSuccessful()) {
            // The "" + turns the logged status code into a string.
            PhApplication.instance.crashlytics.log("" + response.code());
            DialogUtils.showMessage(
                this.activity,
                this.activity.getString(R.string.msg_error),
                false,
                null);
        }
    }

    public final void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
        this.button.setEnabled(true);
        this.activity.setLoadingState(false);
        // The isShowing check means a sheet the user has already closed is not dismissed again.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
