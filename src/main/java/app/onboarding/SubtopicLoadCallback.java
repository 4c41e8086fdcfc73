/*
 * Handles the reply to the subtopic request made from UserTypeActivity, working directly on that
 * activity's public fields and binding. A usable reply is stored on the activity and then the
 * intro course is opened; every other outcome, whether a failed call or an unusable reply, goes
 * through showError.
 */
package app.onboarding;

import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.onboarding.UserTypeActivity;

import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** The intro subtopic for a new user: kept on the screen and opened; on an error the buttons come back. */
public final class SubtopicLoadCallback implements ApiCallback<ModelSubtopic> {

    public final UserTypeActivity activity;

    public SubtopicLoadCallback(UserTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelSubtopic> call, @NonNull Response<ModelSubtopic> response) {
        // A 2xx status with no body is treated as an error too, so openIntroCourse is never
        // reached without a subtopic.
        if (response.isSuccessful() && response.body() != null) {
            // Set before openIntroCourse is called, so the subtopic is already on the activity
            // when that method runs.
            activity.selectedSubtopic = response.body();
            activity.openIntroCourse();
        } else {
            showError();
        }
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelSubtopic> call, @NonNull Throwable t) {
        showError();
    }

    /**
     * Hides the spinner, shows the content and re-enables both choice buttons so the user can try
     * again, then shows the generic error message.
     */
    private void showError() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.layoutContent.setVisibility(View.VISIBLE);
        activity.binding.buttonNewUser.setEnabled(true);
        activity.binding.buttonReturningUser.setEnabled(true);
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error));
    }
}
