/*
 * Handles the reply to the payment-details verification call for CleverTapOfferActivity, and both
 * paths first bring back the offer content. On a 2xx reply it records the one-time purchase in
 * AppPrefs, sets two analytics user properties that mark a lifetime purchase, then navigates home.
 * On a transport failure or a non-2xx reply it reports an "Error" purchase result with a message
 * and shows the payment-failed sheet. A non-2xx reply also shows a long toast first.
 */
package app.pro.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import analytics.Analytics;

import app.common.AppPrefs;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.pro.CleverTapOfferActivity;

import retrofit2.Response;

import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CleverTapVerifyCallback implements app.network.ApiCallback<BaseResponse> {

    public final CleverTapOfferActivity activity;

    public CleverTapVerifyCallback(final CleverTapOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Throwable t) {
        this.activity.showOfferContent();
        // "Failure" is used only when the throwable has no cause; otherwise the cause's message is
        // used, which may itself be null and then appears as "null".
        String message = "Failure";
        if (t.getCause() != null) {
            message = t.getCause().getMessage();
        }
        this.activity.reportPurchaseResult(
            "Error",
            null,
            null,
            "Error in addPaymentDetails API : " + message);
        this.activity.showPaymentFailedSheet();
    }

    @Override
    public void onResponse(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Response<BaseResponse> response) {
        this.activity.showOfferContent();
        if (response.isSuccessful()) {
            AppPrefs.setOnetimePurchased(true);
            final JSONObject subscribedProduct = new JSONObject();
            // Each property is set in its own try block, so a JSON error on the first one does not
            // skip the second or the navigation home.
            try {
                subscribedProduct.put("SubscribedProduct", "Lifetime");
                Analytics.setUserProperties(subscribedProduct);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            final JSONObject proStatus = new JSONObject();
            try {
                proStatus.put("ProStatus", "Lifetime Purchased");
                Analytics.setUserProperties(proStatus);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            this.activity.navigateToHome();
        }
        else {
            Toast.makeText(
                this.activity,
                this.activity.getString(R.string.unable_to_verify_sub),
                Toast.LENGTH_LONG)
                .show();
            this.activity.reportPurchaseResult(
                "Error",
                null,
                null,
                "Error in addPaymentDetails API : " + response.errorBody());
            this.activity.showPaymentFailedSheet();
        }
    }
}
