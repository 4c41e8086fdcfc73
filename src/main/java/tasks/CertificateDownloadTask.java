/*
 * Downloads a certificate PDF on a background thread and reports progress through one
 * notification. Either constructor copies the URL, the target file path and the notification
 * manager from the certificate fragment or the profile screen when the task is created.
 * onPreExecute posts an ongoing, indeterminate notification. doInBackground streams the body into
 * the file and returns the path, or null on a missing input, a failed response, an exception or
 * cancellation. onPostExecute then replaces the notification with one that opens the PDF, or
 * removes it and shows a toast.
 */
package tasks;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.certificate.CertificateDownloadFragment;
import http.CertificateImageBody;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Downloads the certificate PDF of the certificate screen or the profile into the file their
 * getCertificateFilePath(false) names, with a progress notification on the "Download" channel.
 * The finished notification opens the PDF. The result is the file path, or null on failure.
 */
public class CertificateDownloadTask extends AsyncTask<Void, Void, String> {

    /**
     * Serves both as the notification id and as the PendingIntent request code. Because the
     * progress, finished and cancel calls all use it, each one replaces or removes the one before.
     */
    public static final int NOTIFICATION_ID = 504;

    private final Activity activity;
    private final String pdfUrl;
    private final String filePath;
    private final NotificationManager notificationManager;

    /**
     * The values are copied now, so changing the fragment's fields later has no effect on a
     * download that is already running.
     */
    public CertificateDownloadTask(CertificateDownloadFragment fragment) {
        this.activity = fragment.activity;
        this.pdfUrl = fragment.pdfUrl;
        this.filePath = fragment.getCertificateFilePath(false);
        this.notificationManager = fragment.notificationManager;
    }

    public CertificateDownloadTask(ProfileActivity activity) {
        this.activity = activity;
        this.pdfUrl = activity.certificatePdfLink;
        this.filePath = activity.getCertificateFilePath(false);
        this.notificationManager = activity.notificationManager;
    }

    @Override
    protected void onPreExecute() {
        // Progress (0, 0, true) gives an indeterminate bar, since the size is not known yet.
        // Ongoing stops the user from swiping it away while the download runs.
        notify(builder().setProgress(0, 0, true).setOngoing(true));
    }

    @Override
    protected String doInBackground(Void... voids) {
        // When either value is missing the task returns null without a request, so onPostExecute
        // removes the notification and shows the toast.
        if (pdfUrl == null || filePath == null) {
            return null;
        }
        try {
            // execute() blocks until the reply arrives, which is allowed here only because
            // doInBackground runs off the main thread.
            Response<CertificateImageBody> response = PhApplication.instance.getApiRepository().downloadFile(pdfUrl).execute();
            CertificateImageBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // Try-with-resources closes both streams on every exit, including the early return
            // when the task is cancelled.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(filePath)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Cancellation is checked once per 8192-byte chunk. After a cancel, AsyncTask
                    // calls onCancelled instead of onPostExecute.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, read);
                }
            }
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCancelled(String result) {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
            Toast.makeText(activity, activity.getString(R.string.msg_cant_download_certificate), Toast.LENGTH_LONG).show();
            return;
        }
        // The authority must match a FileProvider declared for the app; getUriForFile throws
        // IllegalArgumentException when the file is outside the paths set up for it.
        Uri uri = FileProvider.getUriForFile(activity,
                "ruby.learnruby.learn.coding.programming.development.web.website.fileprovider", new File(path));
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, "application/pdf");
        // The read grant lets the PDF viewer open the content URI. NEW_TASK is needed because the
        // intent starts from a notification and not from inside an activity.
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // UPDATE_CURRENT makes a repeated download reuse this request code with the new data.
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        PendingIntent open = PendingIntent.getActivity(activity, NOTIFICATION_ID, view,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // This builder has no progress and is not ongoing, so posting it under the same id turns
        // the progress notification into one that opens the PDF and closes when tapped.
        notify(builder().setContentIntent(open).setAutoCancel(true));
    }

    private NotificationCompat.Builder builder() {
        // On Android 8 and later, the "Download" channel must exist for the notification to
        // appear.
        return new NotificationCompat.Builder(activity, "Download")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(activity.getString(R.string.certificate_title))
                .setContentText(filePath != null ? new File(filePath).getName() : "");
    }

    /**
     * A null manager turns every notification update into a no-op.
     */
    private void notify(NotificationCompat.Builder builder) {
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
