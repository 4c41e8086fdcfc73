/*
 * Ends the verification request in one of two ways. Either way the loader is hidden first. A
 * failed call and a non-2xx status both record an "Error" result through trackPurchaseResult and
 * then show the payment-failed sheet. A 2xx reply stores the one-time purchase flag, sets two
 * analytics user properties, opens the pro screen and closes this activity.
 */
package app.pro.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import analytics.Analytics;

import app.common.AppPrefs;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.modules.pro.LifetimeOfferActivity;

import retrofit2.Response;

import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Reply handler for the purchase verification call of LifetimeOfferActivity. Both paths first take the
 * loader off; success grants the lifetime purchase and opens the pro screen.
 */
public class LifetimeOfferPurchaseCallback implements app.network.ApiCallback<ModelSingleCoursePriceResponse> {

    public final LifetimeOfferActivity activity;

    public LifetimeOfferPurchaseCallback(final LifetimeOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull final app.network.ApiCall<ModelSingleCoursePriceResponse> call, @NonNull final Throwable t) {
        // Called before anything else, so the loader is already off even if a later step throws.
        this.activity.hideLoading();
        // This text is used when the throwable has no cause. Otherwise the cause's message is
        // used, and if that message is null the logged text ends in "null".
        String message = "Failure";
        if (t.getCause() != null) {
            message = t.getCause().getMessage();
        }
        // The reason names the individualCourseActivate call with the message appended, for
        // example "Error in individualCourseActivate API : Failure".
        this.activity.trackPurchaseResult("Error", null, null, "Error in individualCourseActivate API : " + message);
        this.activity.showPaymentFailedSheet();
    }

    @Override
    public void onResponse(@NonNull final app.network.ApiCall<ModelSingleCoursePriceResponse> call, @NonNull final Response<ModelSingleCoursePriceResponse> response) {
        this.activity.hideLoading();
        // Only the status is checked and the body is never read, so any 2xx reply counts as
        // verified.
        if (response.isSuccessful()) {
            // Saved before the analytics calls, so the purchase flag is kept even if those calls
            // fail.
            AppPrefs.setOnetimePurchased(true);
            final JSONObject subscribedProduct = new JSONObject();
            // Each property has its own try block, so a failure on the first one does not stop the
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
            this.activity.openProScreen("ProLifeTime", null, "Normal", null);
            // Closes the offer screen after the pro screen is opened, so Back does not lead to it
            // again.
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
            // Here the HTTP status code takes the place of the message, for example "...
            // individualCourseActivate API : 500".
            this.activity.trackPurchaseResult("Error", null, null, "Error in individualCourseActivate API : " + response.code());
            this.activity.showPaymentFailedSheet();
        }
    }
}
