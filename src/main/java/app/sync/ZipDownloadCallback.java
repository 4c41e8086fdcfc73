/*
 * Saves a downloaded course archive into a per-language folder under the app's files directory.
 * The saved file and its reference are then passed to a ReferenceDownloader on a background
 * thread. The ResultCallback gets onSuccess on every outcome, failures included, so the caller's
 * download sequence carries on.
 */
package app.sync;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.common.FileUtils;
import app.util.ResultCallback;
import download.ReferenceDownloader;
import http.CertificateImageBody;
import retrofit2.Response;

public class ZipDownloadCallback implements ApiCallback<CertificateImageBody> {

    public final CourseDownloader syncHelper;
    public final ModelReference reference;
    public final ResultCallback callback;

    public ZipDownloadCallback(CourseDownloader courseDownloader, ModelReference reference,
        ResultCallback callback) {
        this.syncHelper = courseDownloader;
        this.reference = reference;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull ApiCall<CertificateImageBody> call, @NonNull Throwable t) {
        // A failed request is reported as success so the next download in the sequence still runs.
        callback.onSuccess();
    }

    @Override
    public void onResponse(@NonNull ApiCall<CertificateImageBody> call,
        @NonNull Response<CertificateImageBody> response) {
        if (response.isSuccessful()) {
            CourseDownloader.resetLanguageProgress(syncHelper, reference.getLanguageId());
            // The caller is signalled before the archive is written and before the background work
            // is started.
            callback.onSuccess();
            String zipPath = reference.getZipPath();
            // The file name is the last segment of zipPath, so a/b/course.zip gives course.zip,
            // and a path with no slash is used whole.
            String[] split = zipPath.split("/");
            CertificateImageBody body = response.body();
            // The folder name is the sanitized language name. mkdir returns false without failing
            // when the folder exists, createNewFile keeps an existing file, and FileOutputStream
            // then truncates and overwrites it.
            File languageDir = new File(FileUtils.getInstance().filesDir,
                FileUtils.sanitizeFileName(reference.getLanguageName()));
            languageDir.mkdir();
            File zipFile = new File(languageDir, split[split.length - 1]);
            try {
                zipFile.createNewFile();
                InputStream inputStream = null;
                OutputStream outputStream = null;
                // Copy the downloaded archive into the language folder
                try {
                    // The copy runs in 4096-byte chunks, writing only the count each read returns,
                    // until read gives -1 at end of stream.
                    byte[] buffer = new byte[4096];
                    body.contentLength();
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(zipFile);
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Setting zipFile to null on a copy error keeps a partly written file from
                    // being handed on below.
                    zipFile = null;
                } finally {
                    // Both streams are closed in finally. An IOException from close reaches the
                    // outer handler, which also skips the hand-off.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                if (zipFile != null) {
                    // AsyncTask.execute runs the work on AsyncTask's shared serial executor, away
                    // from the thread running this callback.
                    AsyncTask.execute(new DispatchRunnable(new ReferenceDownloader(1), zipFile, reference));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An error status carries on without the archive too, as a failed download does.
            callback.onSuccess();
        }
    }
}
