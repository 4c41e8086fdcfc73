/*
 * Starts the progress sync from the login reply. A SUCCESS message stores the user's language
 * status on the activity, sets progress to 10 and requests the language list, which
 * LanguageListCallback then handles. UNSUCCESS shows the server's reason, and transport or HTTP
 * errors show the generic error dialog. Each of these three failure outcomes calls onSyncFailed
 * first.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.modules.language.ProgressSyncActivity;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.common.DialogUtils;
import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class LoginSyncCallback implements ApiCallback<LoginSyncResponse> {

    public final ProgressSyncActivity activity;

    public LoginSyncCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull ApiCall<LoginSyncResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.onSyncFailed();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onResponse(@NonNull ApiCall<LoginSyncResponse> call,
        @NonNull Response<LoginSyncResponse> response) {
        if (response.isSuccessful()) {
            LoginSyncResponse body = response.body();
            // The match is exact and case-sensitive; "UNSUCCESS" fails the sync with the server's
            // reason, any other message or a null body leaves the activity unchanged.
            if (body != null && body.getMessage() != null && body.getMessage()
                .equals("SUCCESS")) {
                // languageItems must be set before the language request is queued, because
                // LanguageListCallback reads them to choose what to reset and download.
                activity.languageItems = body.getUserCurrentStatus();
                ProgressSyncActivity syncActivity = activity;
                syncActivity.binding.progressBar.setProgress(10);
                syncActivity.onUserStatusReceived();
                // This is the only place the chain continues, and the request is queued only after
                // onUserStatusReceived has returned.
                PhApplication.instance.getApiRepository().fetchLanguages()
                    .enqueue(new LanguageListCallback(syncActivity));
            } else if (body != null && body.getMessage() != null && body.getMessage()
                .equals("UNSUCCESS")) {
                String reason = body.getReason();
                activity.onSyncFailed();
                DialogUtils.showMessage(activity, reason, false, null);
            }
        } else {
            activity.onSyncFailed();
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        }
    }
}
