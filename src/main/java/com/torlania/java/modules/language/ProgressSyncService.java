/*
 * Runs as queued background work: start and enqueueWork both hand the intent to the job, and
 * onHandleWork calls syncProgress on the worker thread. syncProgress reads each language's saved
 * progress from Realm and skips languages with no current course. It builds one LanguageItem per
 * remaining language and sends them all to the server in a single request, and
 * SyncToServerCallback handles the reply.
 */
package com.torlania.java.modules.language;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;

import java.util.ArrayList;

import app.certificate.CurrentUserIdProvider;
import app.common.AppPrefs;
import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;
import app.sync.SyncToServerCallback;

import io.realm.Realm;

/**
 * Uploads the local progress of the languages in extra "language.ids" to the server; the language
 * in extra "languageId" is sent as the one the user is pursuing.
 */
public class ProgressSyncService extends JobIntentService {

    /**
     * Job id distinct from AudioDownloadService's 1002, since each JobIntentService class needs
     * its own.
     */
    private static final int JOB_ID = 1001;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, ProgressSyncService.class, JOB_ID, intent);
    }

    public static void start(Context context, Intent intent) {
        enqueueWork(context, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        syncProgress(intent);
    }

    public void syncProgress(Intent intent) {
        ArrayList<Integer> languageIds = intent.getIntegerArrayListExtra("language.ids");
        // Without the id list, nothing is sent.
        if (languageIds == null) {
            return;
        }
        // Defaults to -1 when the extra is absent, in which case no item is marked as pursued.
        int pursuedId = intent.getIntExtra("languageId", -1);
        ProgressRepository progressRepository = new ProgressRepository(Realm.getDefaultConfiguration());
        CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
        ArrayList<LanguageItem> items = new ArrayList<>();
        for (int languageId : languageIds) {
            ModelProgress progress = progressRepository.getProgress(languageId);
            // Languages without a current course uri are left out of the request.
            if (progress == null || TextUtils.isEmpty(progress.getCourseUri())) {
                continue;
            }
            LanguageItem item = new LanguageItem();
            item.setLanguageId(languageId);
            item.setCurrentCourseUri(progress.getCourseUri());
            item.setCurrentCourseSequence(courseRepository.getCourseSequence(progress.getCourseUri()));
            item.setCurrentSubtopicUri(progress.getSubtopicUri());
            item.setCurrentSubtopicSequence(courseRepository.getSubtopicSequence(progress.getSubtopicUri()));
            // For example, a pursuedId of 5 marks only language 5 with 1 and every other language
            // with 0.
            item.setLanguagePursuing(languageId == pursuedId ? 1 : 0);
            // The size check keeps a language with no stored courses from counting as completed.
            boolean completed = courseRepository.getCourses(languageId).size() > 0
                    && courseRepository.allCoursesVisited(languageId);
            item.setCourseCompleted(completed ? 1 : 0);
            // Premium state is the app's current state, so it is the same for every item.
            item.setWasPro(AppPrefs.isPremiumUser() ? 1 : 0);
            items.add(item);
        }
        // No request is sent when no language has progress.
        if (items.isEmpty()) {
            return;
        }
        RequestSyncProgress request = new RequestSyncProgress();
        request.setUserId(CurrentUserIdProvider.getCurrentUserId());
        request.setLanguage(items);
        // enqueue sends the request asynchronously, so this work can finish before the reply
        // arrives.
        PhApplication.instance.getApiRepository().syncToServer(request).enqueue(new SyncToServerCallback(this));
    }
}
