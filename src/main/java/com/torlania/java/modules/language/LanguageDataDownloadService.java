package com.torlania.java.modules.language;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sync.CourseDownloader;
import app.sync.DescriptionCallback;
import app.sync.LanguageSyncCallback;
import app.sync.ProgramListCallback;
import app.sync.ZipDownloadCallback;
import app.util.ResultCallback;

/**
 * Downloads the content of the languages a user starts: extra "language" (course ids) gets their
 * courses, quiz and description, extra "courses.ref" their programs and reference archives; with "language_sync_data" the language's
 * progress is then rebuilt from that server status. Each start is one piece of work, done in turn.
 * Local "download" broadcasts tell how far it got (download_progress), that it is done
 * (download_complete) or that it failed (download_error).
 */
public class LanguageDataDownloadService extends Service {

    /** The server status of the language being downloaded, or null. */
    public LanguageItem currentItem;
    /** Downloads and stores the content and rebuilds progress. */
    public CourseDownloader progressSyncer;

    private final ArrayDeque<Intent> work = new ArrayDeque<>();
    private final ArrayList<Integer> languageIds = new ArrayList<>();
    private final ArrayList<ModelReference> references = new ArrayList<>();
    private boolean running;

    public static void enqueueWork(Context context, Intent intent) {
        context.startService(intent);
    }

    /** The piece of work in hand is over: its lists are cleared. */
    public void resetData() {
        languageIds.clear();
        references.clear();
    }

    public void setProgress(int progress) {
        broadcast(new Intent("download").putExtra("download_progress", progress));
    }

    public static void resetCurrentItem(LanguageDataDownloadService service) {
        service.currentItem = null;
    }

    /** Ends the piece of work in hand with an error and goes on with the next one. */
    public static void finishSync(LanguageDataDownloadService service) {
        service.resetData();
        service.broadcast(new Intent("download").putExtra("download_error", true));
        service.next();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        progressSyncer = new CourseDownloader();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            work.add(intent);
        }
        if (!running) {
            next();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void next() {
        Intent intent = work.poll();
        running = intent != null;
        if (intent == null) {
            stopSelf();
            return;
        }
        currentItem = (LanguageItem) intent.getSerializableExtra("language_sync_data");
        List<Integer> ids = intent.getIntegerArrayListExtra("language");
        if (ids != null) {
            languageIds.addAll(ids);
        }
        @SuppressWarnings("unchecked")
        List<ModelReference> refs = (List<ModelReference>) intent.getSerializableExtra("courses.ref");
        if (refs != null) {
            references.addAll(refs);
        }
        setProgress(10);
        if (languageIds.isEmpty()) {
            downloadPrograms(0);
            return;
        }
        for (int languageId : languageIds) {
            // The language's description and index are stored on their own, nothing waits on them.
            PhApplication.instance.getApiRepository()
                    .getDescriptionAndIndex(languageId)
                    .enqueue(new DescriptionCallback(progressSyncer));
        }
        progressSyncer.downloadCourses(new ArrayList<>(languageIds), new ResultCallback() {
            @Override
            public void onSuccess() {
                setProgress(50);
                downloadPrograms(0);
            }

            @Override
            public void onFailure(Throwable t) {
                new LanguageSyncCallback(LanguageDataDownloadService.this).onFailure(t);
            }
        });
    }

    /** Downloads the programs of the references from index on that are program languages. */
    private void downloadPrograms(int index) {
        while (index < references.size() && !references.get(index).isProgram()) {
            index++;
        }
        if (index >= references.size()) {
            downloadReferences(0);
            return;
        }
        final int nextIndex = index + 1;
        List<Integer> ids = Collections.singletonList(references.get(index).getLanguageId());
        PhApplication.instance.getApiRepository()
                .fetchPrograms(ids.toString().replace(" ", ""))
                .enqueue(new ProgramListCallback(progressSyncer, ids, new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        setProgress(50 + 30 * nextIndex / references.size());
                        downloadPrograms(nextIndex);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new LanguageSyncCallback(LanguageDataDownloadService.this).onFailure(t);
                    }
                }));
    }

    /**
     * Downloads the reference archive of each language from index on; ZipDownloadCallback saves
     * and unpacks it into the language's folder.
     */
    private void downloadReferences(int index) {
        while (index < references.size() && TextUtils.isEmpty(references.get(index).getZipPath())) {
            index++;
        }
        if (index >= references.size()) {
            finishDownload();
            return;
        }
        final int nextIndex = index + 1;
        ModelReference reference = references.get(index);
        PhApplication.instance.getApiRepository()
                .downloadFile(reference.getZipPath())
                .enqueue(new ZipDownloadCallback(progressSyncer, reference, new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        setProgress(80 + 5 * nextIndex / references.size());
                        downloadReferences(nextIndex);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new LanguageSyncCallback(LanguageDataDownloadService.this).onFailure(t);
                    }
                }));
    }

    private void finishDownload() {
        LanguageSyncCallback sync = new LanguageSyncCallback(this);
        sync.onSuccess();
        if (sync.failed) {
            return;
        }
        setProgress(100);
        broadcast(new Intent("download").putExtra("download_complete", true));
        next();
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
