package app.course.ui;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.FeedbackActivity;

import analytics.Analytics;
import app.common.AppPrefs;
import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import strings.StringBuilderUtil;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Handles the reply to a feedback submission. The progress indicator is hidden first on every
 * path, including failure.
 */
public class FeedbackCallback implements ApiCallback<BaseResponse> {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // app.network.ApiCallback
    public void onFailure(@NonNull ApiCall<BaseResponse> apiCall, @NonNull Throwable throwable) {
        this.activity.hideProgress();
        throwable.printStackTrace();
        FeedbackActivity feedbackActivity = this.activity;
        DialogUtils.showMessage(feedbackActivity, feedbackActivity.getString(R.string.msg_error), false, null);
    }

    @Override // app.network.ApiCallback
    public void onResponse(@NonNull ApiCall<BaseResponse> apiCall, @NonNull retrofit2.Response<BaseResponse> response) {
        this.activity.hideProgress();
        // Only when isSuccessful() is true is the app marked as rated, the event logged and the screen
        // closed. Otherwise the screen stays open.
        if (response.isSuccessful()) {
            AppPrefs.setRated(true);
            Analytics.logEvent("FeedBack", FeedbackActivity.buildAnalyticsData(this.activity.source, "Yes"));
            this.activity.finish();
            return;
        }
        // Any other reply logs its response code and shows the same error dialog as a network failure.
        PhApplication.instance.crashlytics.log(StringBuilderUtil.newBuilder("").append(response.code()).toString());
        FeedbackActivity feedbackActivity = this.activity;
        DialogUtils.showMessage(feedbackActivity, feedbackActivity.getString(R.string.msg_error), false, null);
    }
}
