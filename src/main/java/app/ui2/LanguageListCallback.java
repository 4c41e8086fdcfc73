/*
 * Fills SearchCourseActivity's language list from the API. Both callbacks call showList first; a
 * failure, an error status or an empty body shows the general error message, and a usable body
 * replaces activity.languages before showPopularLanguages runs.
 */
package app.ui2;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.modules.home.SearchCourseActivity;

import java.util.ArrayList;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;

public class LanguageListCallback implements ApiCallback<ModelOnlyLanguageResponse> {

    public final SearchCourseActivity activity;

    public LanguageListCallback(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelOnlyLanguageResponse> call, @NonNull Throwable t) {
        // showList runs on the failure path too, before the error message is shown.
        activity.showList();
        t.getMessage();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelOnlyLanguageResponse> call, @NonNull Response<ModelOnlyLanguageResponse> response) {
        activity.showList();
        // An error status or an empty body leaves activity.languages unchanged and shows the
        // error message, as a failed call does.
        if (!response.isSuccessful()) {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            return;
        }

        ModelOnlyLanguageResponse body = response.body();
        if (body == null) {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            return;
        }

        activity.languages = body.getData();
        // A body with null data becomes an empty list, so showPopularLanguages is always given a
        // non-null list.
        if (activity.languages == null) {
            activity.languages = new ArrayList<>();
        }
        activity.showPopularLanguages();
    }
}
