/*
 * Handles the single-course price reply by copying its pro status and expiry time into app
 * preferences when the body carries price data. A transport failure, a null body or missing price
 * data changes nothing.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponseData;
import com.torlania.java.modules.language.ProgressSyncActivity;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.callbacks2.PreferenceStore;
import app.common.AppPrefs;
import retrofit2.Response;

/**
 * The activity passed to the constructor is not stored, so this callback only touches global
 * preferences.
 */
public class CoursePriceCallback implements ApiCallback<ModelSingleCoursePriceResponse> {

    public CoursePriceCallback(ProgressSyncActivity progressSyncActivity) {
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelSingleCoursePriceResponse> call,
            @NonNull Throwable t) {
        t.getMessage();
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelSingleCoursePriceResponse> call,
            @NonNull Response<ModelSingleCoursePriceResponse> response) {
        ModelSingleCoursePriceResponse body;

        ModelSingleCoursePriceResponseData individualCoursePriceResponseData;

        // The body is read without checking response.isSuccessful().
        body = response.body();
        // The data object is assigned inside the condition, so both preference writes run only
        // when the body and its price data are non-null. The two values are therefore saved
        // together or not at all, and "promo.expiretime" is the key the expiry is kept under.
        if (body != null &&
                (individualCoursePriceResponseData = body.getIndividualCoursePriceResponseData())
                        != null
        ) {
            AppPrefs.setPromoUser(individualCoursePriceResponseData.getProStatus());
            PreferenceStore.putString2("promo.expiretime",
                    individualCoursePriceResponseData.getExpiryTime());
        }
    }
}
