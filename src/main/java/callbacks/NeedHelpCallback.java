package callbacks;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.NeedHelpActivity;

import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Reply to the help request: the server's message is shown and the form closes, else msg_error. */
public class NeedHelpCallback implements ApiCallback<BaseResponse> {
    public final NeedHelpActivity activity;

    public NeedHelpCallback(NeedHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        activity.hideLoading();
        BaseResponse body = response.body();
        // A successful reply with no body is treated as a failure. This means the toast never
        // reads a message from a null body, and the activity only closes when the server sent one.
        if (response.isSuccessful() && body != null) {
            DialogUtils.showToast(activity, body.getMessage());
            activity.finish();
        } else {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable throwable) {
        // Network and parsing failures arrive here. The throwable is neither logged nor shown; the
        // user sees only the generic message.
        activity.hideLoading();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }
}
