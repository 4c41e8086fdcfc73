/*
 * Runs as queued background work: enqueueWork hands the intent to the job, and onHandleWork calls
 * download on the worker thread, which is why the blocking execute call is allowed there. download
 * checks the extras, fetches the archive synchronously and streams the body into unzip, which
 * writes each entry under the language folder. Failures end quietly: a bad response simply
 * returns, and an I/O error is only printed.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.torlania.java.PhApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import http.CertificateImageBody;
import retrofit2.Response;

/**
 * Downloads the lesson voice-over of a language: extra "languageId" and "courseUriKey" (one
 * course, or "all"). The archive holds one folder per subtopic; it is unpacked into
 * externalFiles/&lt;languageId&gt;/, where the lesson player looks for the clips.
 */
public class AudioDownloadService extends JobIntentService {

    /**
     * Job id for this work in JobIntentService; it differs from ProgressSyncService's 1001 because
     * each service class needs its own id.
     */
    private static final int JOB_ID = 1002;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, AudioDownloadService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        download(intent);
    }

    public void download(Intent intent) {
        int languageId = intent.getIntExtra("languageId", -1);
        String courseUriKey = intent.getStringExtra("courseUriKey");
        // Missing extras end the work before anything is fetched. Because -1 is the default, a
        // languageId of -1 is treated as absent.
        if (languageId == -1 || courseUriKey == null) {
            return;
        }
        File target = new File(getExternalFilesDir(null), String.valueOf(languageId));
        try {
            // The path is built from both extras: for example, languageId 3 with the key "all"
            // requests files/audio/3/all.zip.
            Response<CertificateImageBody> response = PhApplication.instance.getApiRepository()
                    .downloadFile("files/audio/" + languageId + "/" + courseUriKey + ".zip").execute();
            CertificateImageBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return;
            }
            // try-with-resources closes the body stream even if unpacking throws.
            try (InputStream in = body.byteStream()) {
                unzip(in, target);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void unzip(InputStream in, File target) throws IOException {
        // The trailing separator makes the prefix test match only paths inside the folder. For
        // folder .../3 the root is .../3/, so a sibling path .../30/x is rejected.
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[4096];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                // Entries that would land outside the language folder are skipped.
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made first, since an archive need not list a directory entry
                // before the files inside it.
                file.getParentFile().mkdirs();
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    int read;
                    // zip.read returns only the current entry's bytes and returns -1 at the
                    // entry's end, so each file receives exactly its own entry.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
