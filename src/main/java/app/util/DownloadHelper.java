/*
 * Queues file downloads through the system DownloadManager, hidden from the notification bar and
 * the downloads list. It keeps each returned download id and sets a flag once a download has been
 * requested.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class DownloadHelper {

  public final Context context;
  public final DownloadManager downloadManager;
  /**
   * Ids returned by enqueue, in the order the requests were made.
   */
  public final ArrayList<Long> downloadIds = new ArrayList<>();
  /**
   * Set true before the request is built and never reset here, so it stays true even if the
   * enqueue throws.
   */
  public boolean downloading = false;

  public DownloadHelper(Context context) {
    this.context = context;
    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
  }

  /**
   * @param destinationPath folder, relative to the app's external files directory
   * @param url             file url
   */
  public void enqueueDownload(String destinationPath, String url) {
    try {
      if (TextUtils.isEmpty(url)) {
        return;
      }

      downloading = true;
      // The file name is whatever follows the last slash. For example, path "tts" and a URL ending
      // in /voices/hello.mp3 give tts/hello.mp3.
      String assetName = url.substring(url.lastIndexOf('/') + 1);
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
      request.setTitle(context.getString(R.string.app_name));
      request.setDescription("Downloading text to speech files ...");
      request.setVisibleInDownloadsUi(false);
      request.setNotificationVisibility(
          DownloadManager.Request.VISIBILITY_HIDDEN);
      String destinationInExternalFilesDir = destinationPath + File.separator + assetName;
      // A null type puts the file in the root of the external files directory, under the relative
      // path.
      request.setDestinationInExternalFilesDir(context, null,
          destinationInExternalFilesDir);
      downloadIds.add(downloadManager.enqueue(request));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
