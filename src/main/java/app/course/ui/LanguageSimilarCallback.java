/*
 * Handles the reply listing languages similar to a finished course, and shows the course list
 * first in every case. A successful reply with a non-empty language list fills a horizontal row
 * with a LanguageAdapter. A failed request shows the generic error dialog.
 */
package app.course.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.FullCourseCompletionActivity;

import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import strings.StringBuilderUtil;

import java.util.List;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class LanguageSimilarCallback implements ApiCallback<ModelLanguageSimilarResponse> {
    public final FullCourseCompletionActivity activity;

    public LanguageSimilarCallback(FullCourseCompletionActivity fullCourseCompletionActivity) {
        this.activity = fullCourseCompletionActivity;
    }

    @Override // app.network.ApiCallback
    public void onFailure(@NonNull ApiCall<ModelLanguageSimilarResponse> apiCall, @NonNull Throwable throwable) {
        this.activity.showCourseList();
        throwable.printStackTrace();
        FullCourseCompletionActivity fullCourseCompletionActivity = this.activity;
        DialogUtils.showMessage(fullCourseCompletionActivity, fullCourseCompletionActivity.getString(R.string.msg_error), false, null);
    }

    @Override // app.network.ApiCallback
    public void onResponse(@NonNull ApiCall<ModelLanguageSimilarResponse> apiCall, @NonNull retrofit2.Response<ModelLanguageSimilarResponse> response) {
        this.activity.showCourseList();
        // A successful reply with a null or empty language list returns without binding anything.
        // A null body falls through to the code logging below, like any unsuccessful reply.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getModelLanguages() != null) {
                FullCourseCompletionActivity fullCourseCompletionActivity = this.activity;
                List<ModelLanguage> modelLanguages = response.body().getModelLanguages();
                Objects.requireNonNull(fullCourseCompletionActivity);
                if (modelLanguages != null && modelLanguages.size() > 0) {
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL; the adapter gets compact
                    // set to false and no source.
                    fullCourseCompletionActivity.binding.rvSimilarLanguages.setLayoutManager(new LinearLayoutManager(fullCourseCompletionActivity, 0, false));
                    LanguageAdapter languageAdapter = new LanguageAdapter(fullCourseCompletionActivity, modelLanguages, false, null);
                    fullCourseCompletionActivity.binding.rvSimilarLanguages.setAdapter(languageAdapter);
                    return;
                }
            }
            return;
        }
        // The status code is logged to Crashlytics and shown as a long toast; for example, a 500
        // reply logs and shows "500". A successful reply with no body does the same with its own
        // code, such as "200".
        PhApplication.instance.crashlytics.log(StringBuilderUtil.newBuilder("").append(response.code()).toString());
        Context applicationContext = this.activity.getApplicationContext();
        String message = String.valueOf(response.code());
        if (applicationContext != null) {
            Toast.makeText(applicationContext, message, 1).show();
        }
    }
}
