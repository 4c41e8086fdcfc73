/*
 * Ends ProOffer1Activity's verification request. A failed call and a non-2xx status both record an
 * "Error" result through logPurchaseResult, naming the addPaymentDetails call, and show the
 * payment-failed sheet. A 2xx reply stores the one-time purchase flag, sets the SubscribedProduct
 * and ProStatus analytics user properties, and then calls openMainActivity. Unlike the lifetime
 * offer handler, it does not call finish itself.
 */
package app.pro.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import analytics.Analytics;

import app.common.AppPrefs;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.pro.ProOffer1Activity;

import retrofit2.Response;

import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Reply handler for the purchase verification call of ProOffer1Activity. Both paths first take the
 * loader off; success grants the lifetime purchase and opens the home screen.
 */
public class PaymentDetailsCallback implements app.network.ApiCallback<BaseResponse> {

    public final ProOffer1Activity activity;

    public PaymentDetailsCallback(final ProOffer1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Throwable t) {
        // Runs before anything else, so the progress view is gone even if a later step throws.
        this.activity.hideProgress();
        // This text is used only when the throwable has no cause. A cause whose message is null is
        // appended as "null".
        String message = "Failure";
        if (t.getCause() != null) {
            message = t.getCause().getMessage();
        }
        // For example "Error in addPaymentDetails API : Failure".
        this.activity.logPurchaseResult("Error", null, null, "Error in addPaymentDetails API : " + message);
        this.activity.showPaymentFailedSheet();
    }

    @Override
    public void onResponse(@NonNull final app.network.ApiCall<BaseResponse> call, @NonNull final Response<BaseResponse> response) {
        this.activity.hideProgress();
        // Only the status decides the outcome. The BaseResponse body is not read.
        if (response.isSuccessful()) {
            // The flag is stored before analytics, so a failing analytics call cannot lose the
            // purchase.
            AppPrefs.setOnetimePurchased(true);
            final JSONObject subscribedProduct = new JSONObject();
            // The two properties are set in separate try blocks, so one failing does not skip the
            // other.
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
            this.activity.openMainActivity();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
            // The status code is logged in place of a message, for example "... addPaymentDetails
            // API : 404".
            this.activity.logPurchaseResult("Error", null, null, "Error in addPaymentDetails API : " + response.code());
            this.activity.showPaymentFailedSheet();
        }
    }
}
