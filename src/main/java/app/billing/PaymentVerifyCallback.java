/*
 * Handles the backend's payment verification answer. A successful response records the payment as
 * verified in local settings, while a failure or unsuccessful response clears either the one-time
 * purchase flag or the subscription flag, as chosen by isOnetime.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;

import app.network.ApiCall;
import app.network.ApiCallback;

import retrofit2.Response;

import app.common.AppPrefs;

import app.settings.LocalSettings;

public class PaymentVerifyCallback implements ApiCallback<BaseResponse> {
    /**
     * Fixed at construction; selects which purchase flag is cleared when verification fails.
     */
    public final boolean isOnetime;

    public PaymentVerifyCallback(boolean onetime) {
        isOnetime = onetime;
    }

    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable t) {
        if (isOnetime) {
            AppPrefs.setOnetimePurchased(false);
        } else {
            AppPrefs.setSubscribed(false);
        }
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            LocalSettings.putBoolean("is.payment.verified", true);
        } else if (isOnetime) {
            AppPrefs.setOnetimePurchased(false);
        } else {
            AppPrefs.setSubscribed(false);
        }
    }
}
