/*
 * Handles the backend reply to the activation request sent after a lifetime purchase. Both
 * callbacks first hide the fragment's loader. A successful reply marks the one-time purchase in
 * preferences, tags the user as lifetime in analytics, opens the pro screen and closes the current
 * activity. A failed call or an unsuccessful HTTP reply logs an error event and opens the help
 * screen.
 */
package app.pro.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

import analytics.Analytics;
import app.common.AppPrefs;
import app.network.ApiCall;
import app.network.ApiCallback;

public class CoursePriceCallback
        implements ApiCallback<ModelSingleCoursePriceResponse> {

    /**
     * Fragment whose loader, purchase logging, help screen and host activity both callbacks use.
     */
    public final LifetimeFragment fragment;

    public CoursePriceCallback(LifetimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelSingleCoursePriceResponse> call,
                          @NonNull Throwable t) {
        fragment.hideLoader();

        // The message of the underlying cause is reported when there is one; otherwise the fixed
        // text "Failure" goes into the logged error.
        String error = "Failure";
        if (t.getCause() != null && t.getCause().getMessage() != null) {
            error = t.getCause().getMessage();
        }

        fragment.logPurchaseResult("Error", null,
                null, "Error in addPaymentDetails API : " + error);
        fragment.openNeedHelp();
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelSingleCoursePriceResponse> call,
                           @NonNull Response<ModelSingleCoursePriceResponse> response) {
        fragment.hideLoader();

        // Success here means an HTTP 2xx reply, and the one-time purchase is recorded locally
        // before the screen changes.
        if (response.isSuccessful()) {
            AppPrefs.setOnetimePurchased(true);
            JSONObject subscribedProduct = new JSONObject();
            // Each user property is set in its own try block, so a failure on one JSON object
            // still lets the other be sent.
            try {
                subscribedProduct.put("SubscribedProduct", "Lifetime");
                Analytics.setUserProperties(subscribedProduct);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            JSONObject proStatus = new JSONObject();
            try {
                proStatus.put("ProStatus", "Lifetime Purchased");
                Analytics.setUserProperties(proStatus);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The pro screen is opened first and then the purchase activity is finished, so back
            // navigation does not land on the purchase screen again.
            fragment.activity.openProScreen("ProLifeTime", null, "Normal", null);
            fragment.activity.finish();
        } else {
            // The activity may already be gone when the reply arrives, so the message lookup and
            // the toast are both skipped when it is null.
            String message = fragment.activity != null
                    ? fragment.activity.getString(R.string.unable_to_verify_sub) : null;
            if (fragment.activity != null) {
                Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show();
            }
            fragment.logPurchaseResult("Error", null,
                    null, "Error in addPaymentDetails API : " +
                            readErrorBody(response));
            fragment.openNeedHelp();
        }
    }

    /**
     * Returns the error body as text, or null when there is no body or reading it throws. The body
     * can be read only once, and a null result is appended to the log text as "null".
     */
    private static String readErrorBody(Response<?> response) {
        try {
            return response.errorBody() != null ? response.errorBody().string() : null;
        } catch (IOException exception) {
            return null;
        }
    }
}
