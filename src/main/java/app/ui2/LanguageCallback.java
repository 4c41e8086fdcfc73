/*
 * Handles the home-data response for MainActivity. Every path first stops the loading animation;
 * failures and unusable responses show the error view and a message. A usable body is cached as
 * JSON in preferences, then the courses of every entry in its data map are merged into one list.
 * For the course whose languageId is 11, the map is stored in the view model and passed to
 * languageSync, and that language is opened when syncing ends, whether it succeeded or failed.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.modules.home.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.common.AppPrefs;
import app.common.ClickHandler;
import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.util.ResultCallback;

public class LanguageCallback implements ApiCallback<ModelLanguageResponse> {

    public final MainActivity activity;

    public LanguageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelLanguageResponse> call, @NonNull Throwable t) {
        activity.binding.loadingView.cancelAnimation();
        t.getMessage();
        activity.binding.errorView.setVisibility(View.VISIBLE);
        // A message containing "failed to connect to" is treated as a lost connection and gets a
        // snackbar with a ClickHandler built on this callback; any other failure, including an
        // empty message, gets the general error dialog.
        if (!TextUtils.isEmpty(t.getMessage()) && t.getMessage().contains("failed to connect to")) {
            DialogUtils.showSnackbar(activity.binding.rootLayout, activity.getString(R.string.err_no_internet_access),
                    true, null, new ClickHandler(this), null, false);
        } else {
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelLanguageResponse> call, @NonNull Response<ModelLanguageResponse> response) {
        activity.binding.loadingView.cancelAnimation();
        if (!response.isSuccessful()) {
            activity.binding.errorView.setVisibility(View.VISIBLE);
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            return;
        }

        ModelLanguageResponse body = response.body();
        if (body == null) {
            activity.binding.errorView.setVisibility(View.VISIBLE);
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            return;
        }

        // A caching failure is only logged, so the course list is still processed; the JSON is
        // stored under "homeData".
        try {
            Gson gson = new Gson();
            String json = gson.toJson(body, ModelLanguageResponse.class);
            AppPrefs.getPreferences().edit().putString("homeData", json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ModelLanguageData> languageResponse = body.getData();
        // A HashSet drops a course listed under several keys, as decided by ModelLanguage's
        // equals, and the list built from it has no defined order.
        Set<ModelLanguage> tempLanguages = new HashSet<>();
        for (Map.Entry<String, ModelLanguageData> entry : languageResponse.entrySet()) {
            tempLanguages.addAll(entry.getValue().getCourses());
        }
        List<ModelLanguage> languages = new ArrayList<>(tempLanguages);
        for (int i = 0; i < languages.size(); i++) {

            // Only a course with languageId 11 is opened; when none matches, nothing further
            // happens and the error view stays hidden.
            if (languages.get(i).getLanguageId() == 11) {
                activity.viewModel.languageData = languageResponse;
                final ModelLanguage language = languages.get(i);
                // Opened once the languages are stored (the store writes them in the background):
                // openLanguage reads the language back to mark it and list its content.
                activity.viewModel.languageSync.syncLanguages(languageResponse, new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        activity.openLanguage(language);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.openLanguage(language);
                    }
                });
            }
        }
    }
}
