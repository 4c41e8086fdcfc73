/*
 * Handles the reply listing courses for UserTypeActivity2 by starting GetStartedActivity for the
 * first course in the list, with its name, id and icon passed as extras. A failed call, a non-2xx
 * status, a missing body, or a null or empty data list all end in the same generic error message,
 * and nothing is started.
 */
package app.onboarding;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.onboarding.UserTypeActivity2;

import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** The top courses: the first one opens on its get-started (enrol) screen. */
public final class TopCoursesCallback implements ApiCallback<ModelOnlyLanguageResponse> {

    public final UserTypeActivity2 activity;

    public TopCoursesCallback(UserTypeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelOnlyLanguageResponse> call, @NonNull Response<ModelOnlyLanguageResponse> response) {
        ModelOnlyLanguageResponse body = response.body();
        // The checks run left to right, so getData is read only once the body is known to be
        // non-null, and isEmpty only once the list is non-null. A 200 reply whose data is an empty
        // list shows the error.
        if (!response.isSuccessful() || body == null || body.getData() == null || body.getData().isEmpty()) {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error));
            return;
        }
        // Only index 0 is used; any further courses in the reply are ignored.
        ModelLanguage language = body.getData().get(0);
        Intent intent = new Intent(activity, GetStartedActivity.class);
        // The started screen has to use these same keys, "language", "languageId" and "imgUrl", to
        // read the values back.
        intent.putExtra("language", language.getName());
        intent.putExtra("languageId", language.getLanguageId());
        intent.putExtra("imgUrl", language.getIcon());
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelOnlyLanguageResponse> call, @NonNull Throwable t) {
        // A failed call shows the same message as an unusable reply.
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error));
    }
}
