/*
 * Continues the login sync once the language list arrives. The list is saved through the
 * activity's repository, and each of the user's languages is then reset and read back. A
 * LanguageDataDownloadService job is queued with the chosen language, course ids and references.
 * State shared with ProgressSyncActivity is read and written throughout, including the
 * languageItems that LoginSyncCallback sets before this request, the binding and the repository.
 * Transport failures and error statuses end the sync with the generic error dialog. A failed save
 * or a null body ends it with a toast and onLanguageSyncFailed.
 */
package app.sync;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.modules.language.ProgressSyncActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.common.DialogUtils;
import app.util.ResultCallback;
import retrofit2.Response;
import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class LanguageListCallback implements ApiCallback<ModelLanguageResponse> {

    /**
     * The activity whose fields the callback reads and whose failure methods it calls on every
     * failure path.
     */
    public final ProgressSyncActivity activity;

    public LanguageListCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelLanguageResponse> call, @NonNull Throwable t) {
        t.getMessage();
        activity.onSyncFailed();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelLanguageResponse> call,
        @NonNull Response<ModelLanguageResponse> response) {
        if (response.isSuccessful()) {
            ModelLanguageResponse body = response.body();
            if (body != null) {
                // The rest of the sync continues inside this ResultCallback, so nothing below runs
                // until saveLanguages reports success or failure.
                activity.languageRepository.saveLanguages(body.getData(), new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Progress moves to 20 here, after LoginSyncCallback set it to 10.
                        activity.binding.progressBar.setProgress(20);
                        ProgressSyncActivity syncActivity = activity;
                        Objects.requireNonNull(syncActivity);
                        // Any running download service is stopped before a new job is queued for
                        // it at the end of this block.
                        syncActivity.stopService(
                            new Intent(syncActivity, LanguageDataDownloadService.class));
                        SessionManager.getInstance()
                            .updateUserData(11, syncActivity.languageItems, null);

                        try {
                            // clearData runs once before the loop. Inside the loop each language
                            // is read back after resetLanguage, so the lists built below use its
                            // state after the reset.
                            syncActivity.languageRepository.languageDao.clearData();
                            ArrayList<Integer> courseIds = new ArrayList<>();
                            ArrayList<ModelReference> references = new ArrayList<>();

                            // Languages the DAO cannot find are skipped. A found language can add
                            // a reference, a course id, both or neither. For example, two items
                            // where only the first is a course with a reference give one course id
                            // and one reference.
                            for (LanguageItem languageItem : syncActivity.languageItems) {
                                int languageId = languageItem.getLanguageId();
                                syncActivity.languageRepository.languageDao.resetLanguage(languageId);
                                ModelLanguage language =
                                    syncActivity.languageRepository.languageDao.getLanguage(languageId);
                                if (language != null) {
                                    if (language.getReference() != null) {
                                        references.add(
                                            new ModelReference(language.getReference(),
                                                language.isProgram(),
                                                language.getLanguageId(),
                                                language.getName()));
                                    }

                                    if (language.isCourse()) {
                                        courseIds.add(language.getLanguageId());
                                    }
                                }
                            }

                            SessionManager.getInstance()
                                .updateUserData(10, courseIds, null);
                            Intent intent = new Intent(
                                syncActivity,
                                LanguageDataDownloadService.class);
                            // With an empty languageItems list no sync data extra is added. With
                            // pursuing flags 0, 1, 1 the loop stops at the second item, and with
                            // all flags 0 the first item is sent.
                            if (syncActivity.languageItems.size() > 0) {
                                // Prefer the language the user is pursuing, else the first one
                                LanguageItem pursuedItem = null;
                                for (LanguageItem languageItem : syncActivity.languageItems) {
                                    if (languageItem.getLanguagePursuing() == 1) {
                                        pursuedItem = languageItem;
                                        break;
                                    }
                                }

                                intent.putExtra("language_sync_data", pursuedItem == null
                                    ? (LanguageItem) syncActivity.languageItems.get(0) : pursuedItem);
                            }

                            // Empty lists are left out, so the service receives only extras that
                            // carry data.
                            if (courseIds.size() > 0) {
                                intent.putIntegerArrayListExtra("language", courseIds);
                            }

                            if (references.size() > 0) {
                                intent.putExtra("courses.ref", references);
                            }

                            LanguageDataDownloadService.enqueueWork(syncActivity, intent);
                        } catch (Exception e) {
                            // An exception from clearing, resetting or queueing ends in
                            // onSyncFailed. Steps already completed before it stay completed.
                            e.printStackTrace();
                            syncActivity.onSyncFailed();
                        }
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        // A failed save shows the sync error as a long toast and hands the rest of
                        // the failure handling to the static onLanguageSyncFailed.
                        ProgressSyncActivity syncActivity = activity;
                        String message = syncActivity.getString(R.string.sync_error);
                        if (syncActivity != null) {
                            Toast.makeText(syncActivity, message, Toast.LENGTH_LONG).show();
                        }
                        ProgressSyncActivity.onLanguageSyncFailed(activity);
                    }
                });
            } else {
                // A success status with a null body is handled the same way as a failed save.
                ProgressSyncActivity syncActivity = activity;
                String message = syncActivity.getString(R.string.sync_error);
                if (syncActivity != null) {
                    Toast.makeText(syncActivity, message, Toast.LENGTH_LONG).show();
                }
                ProgressSyncActivity.onLanguageSyncFailed(activity);
            }
        } else {
            // An error status ends the sync the same way as a transport failure, with the generic
            // error dialog.
            activity.onSyncFailed();
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        }
    }
}
