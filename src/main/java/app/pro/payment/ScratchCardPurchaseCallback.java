/*
 * Ends ScratchCardOfferActivity's verification request. Each path calls onBillingReady before
 * doing anything else. A failed call and a non-2xx status both record an "Error" result through
 * trackPurchaseResult, naming the addPaymentDetails call, and show the payment-failed sheet. A 2xx
 * reply stores the one-time purchase flag, sets the SubscribedProduct and ProStatus analytics user
 * properties, and continues with openUserTypeScreen.
 */
package app.pro.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import analytics.Analytics;

import app.common.AppPrefs;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;

import retrofit2.Response;

import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Reply handler for the purchase verification call of ScratchCardOfferActivity. Both paths first take the
 * loader off; success grants the lifetime purchase and continues to the user-type screen.
 */
public class ScratchCardPurchaseCallback implements app.network.ApiCallback<BaseResponse> {

    public final ScratchCardOfferActivity activity;

    public ScratchCardPurchaseCallback(final ScratchCardOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Throwable t) {
        // Called first, so the activity's state is restored even if a later step throws.
        this.activity.onBillingReady();
        // This text is used only when the throwable has no cause. A cause with a null message is
        // appended as "null".
        String message = "Failure";
        if (t.getCause() != null) {
            message = t.getCause().getMessage();
        }
        // For example "Error in addPaymentDetails API : Failure".
        this.activity.trackPurchaseResult("Error", null, null, "Error in addPaymentDetails API : " + message);
        this.activity.showPaymentFailedSheet();
    }

    @Override
    public void onResponse(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Response<BaseResponse> response) {
        this.activity.onBillingReady();
        // Only the status is checked. The body is not read, so any 2xx reply counts as verified.
        if (response.isSuccessful()) {
            // Stored before analytics, so the flag is kept even if those calls fail.
            AppPrefs.setOnetimePurchased(true);
            final JSONObject subscribedProduct = new JSONObject();
            // Each user property has its own try block, so the first failing does not keep the
            // second from being set.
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
            this.activity.openUserTypeScreen();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
            // The status code stands in for the message, for example "... addPaymentDetails API :
            // 500".
            this.activity.trackPurchaseResult("Error", null, null, "Error in addPaymentDetails API : " + response.code());
            this.activity.showPaymentFailedSheet();
        }
    }
}
