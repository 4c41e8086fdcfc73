/*
 * Shows a user's course certificate image and lets them download its PDF or share the image. On
 * setup, initView reads the arguments: with a language id it asks the server to create a
 * certificate and gets back image and PDF links, and with a stored image link it loads that image
 * straight into the view through Glide, keeping the decoded bitmap in certificateBitmap. Download
 * and share clicks first check storage permission on Marshmallow and later, asking the host
 * activity with request code 504 or 505 and resuming in onPermissionResult. Sharing writes the
 * bitmap as a JPEG under the app's external files directory, wraps it in a FileProvider URI, and
 * hands it to LinkedIn, Facebook, Twitter, Instagram or the system chooser.
 */
package app.certificate;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import analytics.Analytics;

import base.BaseActivity.PermissionResultListener;
import base.BaseFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.torlania.java.PhApplication;
import com.torlania.java.common.GlideRequestBuilder;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.FullCourseCompletionActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.common.DialogUtils;
import app.common.ClickHandler;
import app.common.FileUtils;
import app.databinding.FragmentCertificateDownloadBinding2;
import app.billing.internal.EventParams;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import session.SessionManager;
import app.util.ImageLoader;
import app.util.PermissionUtils;
import tasks.CertificateDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Receives its own permission results, so a download or share that waited for the storage
 * permission can resume here.
 */
public class CertificateDownloadFragment extends BaseFragment
        implements PermissionResultListener {

    /**
     * Passed as the flags to queryIntentActivities in shareViaApp, so no filtering flags are
     * applied.
     */
    public static final int NO_FLAG = 0;
    /**
     * Assigned in onCreateView and used by every later view update, so it is null before the view
     * exists.
     */
    public FragmentCertificateDownloadBinding2 binding;
    /**
     * Sent to the server in requestCertificate. It is set only when the arguments carry "currId"
     * and otherwise stays 0.
     */
    public int languageId = 0;
    public String title = "";
    /**
     * Null until it comes from the arguments or from the server response. downloadCertificate
     * refuses to start while it is empty.
     */
    public String pdfUrl = null;
    public String userName = "";
    /**
     * When empty after initView reads the arguments, the certificate is requested from the server
     * instead of loaded from this link.
     */
    public String imageUrl = null;
    /**
     * Set only in Glide's onResourceReady. Sharing refuses while it is still null, for example
     * before the image arrives or after a failed load.
     */
    public Bitmap certificateBitmap;
    /**
     * Kept so that onDestroy can cancel a download that is pending or running.
     */
    public AsyncTask<Void, Void, String> downloadTask;
    public NotificationManager notificationManager;
    /**
     * Remembers which share button was tapped, so the same target is used after an asynchronous
     * permission grant with code 505.
     */
    public int pendingShareViewId;
    /**
     * Decides whether the "what next" button opens the full course completion screen before
     * finishing the activity.
     */
    public boolean isFromShowCertificate;

    /**
     * Stores the arguments under the keys initView reads. Because "currId" is present, initView
     * takes the server-request branch.
     */
    public static CertificateDownloadFragment newInstance(int currId,
                                                          String currTitle,
                                                          String userName) {
        CertificateDownloadFragment fragment = new CertificateDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currId", currId);
        bundle.putString("currTitle", currTitle);
        bundle.putString("user.data", userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The file is written only when both the bitmap and the path exist. Otherwise a styled
     * snackbar says the certificate can't be shared. viewId picks the destination, and an id that
     * matches no branch writes the file and does nothing more.
     */
    public final void shareCertificate(int viewId) {
        String file = getCertificateFilePath(true);
        try {
            if (certificateBitmap == null || file == null) {
                String message = getString(R.string.msg_cant_share_certificate);
                if (activity != null) {
                    Snackbar snackbar =
                            Snackbar.make(activity.findViewById(android.R.id.content),
                                    message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    sbView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                return;
            }

            Analytics.logEvent("CertificateShare", EventParams.create("Unlocked", title));

            // Rewrites the JPEG at full quality on every share. The path depends only on the login
            // name and the title, so repeated shares overwrite the same file.
            FileOutputStream os = new FileOutputStream(file);
            certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();

            // Failures after the file is written, such as building the URI or launching a share
            // target, are only recorded to Crashlytics and show no snackbar. Failures while
            // writing fall through to the outer catch.
            try {
                // The authority must match a configured FileProvider. Otherwise getUriForFile
                // throws and the inner catch records the exception.
                Uri uri = FileProvider.getUriForFile(activity,
                        "ruby.learnruby.learn.coding.programming.development.web.website.fileprovider",
                        new File(file));
                if(viewId == R.id.btnShareOnLinkedIn) {
                    trackShare("linkedin");
                    // When no installed app matches "linkedin", the browser opens the feed URL,
                    // which carries no share text.
                    shareViaApp("linkedin", uri, "https://www.linkedin.com/feed");
                }else if(viewId == R.id.ivFb) {
                    trackShare("Facebook");
                    shareToFacebook(uri);
                }else if(viewId == R.id.ivTwitter) {
                    trackShare("twitter");
                    // URLEncoder turns '#' into %23 and spaces into '+'. With the title "Ruby" the
                    // query becomes %23CodingCompanion+%23Certificate+%23Ruby.
                    shareViaApp("twitter", uri, "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(getShareText(), "UTF-8"));
                }else if(viewId == R.id.ivInsta) {
                    trackShare("instagram");
                    shareViaApp("instagram", uri, "https://www.instagram.com/create/style?text=" + URLEncoder.encode(getShareText(), "UTF-8"));
                }else if(viewId == R.id.ivShare) {
                    trackShare("shareIntent");
                    shareIntent(uri);
                }
            }catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }catch (Exception e) {
            String message = getString(R.string.msg_cant_share_certificate);
            if (activity != null) {
                Snackbar snackbar =
                        Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                SnackbarStyler.styleSnackbar(snackbar.getView().findViewById(R.id.snackbar_text), Color.WHITE, activity, R.color.colorGrayBlue, snackbar.getView());
                snackbar.show();
            }
        }
    }

    /**
     * Sends one analytics event with the language title and the name of the share channel.
     */
    public final void trackShare(String shareVia) {
        HashMap<String,Object> hasMap = new HashMap<>();
        hasMap.put("Language", title);
        hasMap.put("ShareVia", shareVia);
        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavorCertificateShare", hasMap);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean result) {
        if (result) {
            if (requestCode == 504) {
                downloadCertificate();
            } else if (requestCode == 505) {
                shareCertificate(pendingShareViewId);
            }
        } else {
            String message = getString(R.string.storage_permission_needed);
            if (activity != null)
                Toast.makeText(activity, message, Toast.LENGTH_LONG)
                        .show();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvDownload) {
            // Before Marshmallow, storage permission is granted at install, so the action runs at
            // once.
            if (PermissionUtils.isAtLeastMarshmallow()) {
                if (PermissionUtils.hasStoragePermission()) {
                    downloadCertificate();
                } else {
                    activity.requestPermission(this,
                            504,
                            false,
                            true);
                }
            } else {
                downloadCertificate();
            }
        } else if (viewId == R.id.btnShareOnLinkedIn ||
                viewId == R.id.ivFb ||
                viewId == R.id.ivTwitter ||
                viewId == R.id.ivInsta ||
                viewId == R.id.ivShare) {
            // Saved before any permission request, because the share may only run later in
            // onPermissionResult.
            pendingShareViewId = view.getId();
            if (PermissionUtils.isAtLeastMarshmallow()) {
                if (PermissionUtils.hasStoragePermission()) {
                    shareCertificate(pendingShareViewId);
                } else {
                    activity.requestPermission(this,
                            505,
                            false,
                            true);
                }
            } else {
                shareCertificate(pendingShareViewId);
            }
        } else if (viewId == R.id.tvWhatNext) {
            if (isFromShowCertificate){
                // requireActivity is cast to CertificateActivity, so this fragment must be hosted
                // by that activity or the cast throws.
                CertificateActivity certificateActivity = ((CertificateActivity) requireActivity());
                Objects.requireNonNull(certificateActivity);

                Intent intent = new Intent();
                intent.putExtra("languageId", certificateActivity.language.getLanguageId());
                // The result is set before finish so the caller receives the language id. The
                // completion screen is started before finish so it replaces this activity.
                certificateActivity.setResult(Activity.RESULT_OK, intent);

                certificateActivity.startActivity(FullCourseCompletionActivity.createIntent(certificateActivity, certificateActivity.language.getName(), certificateActivity.language.getLanguageId()));
                certificateActivity.finish();
            }else {
                CertificateActivity certificateActivity = ((CertificateActivity) requireActivity());
                Objects.requireNonNull(certificateActivity);

                Intent intent = new Intent();
                intent.putExtra("languageId", certificateActivity.language.getLanguageId());
                certificateActivity.setResult(Activity.RESULT_OK, intent);
                certificateActivity.finish();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager =
                (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel =
                    new NotificationChannel("Download", "Download", importance);
            notificationChannel.setDescription("All Downloading Tasks");

            // getSystemService can return null, and then the channel is skipped.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_certificate_download,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (downloadTask != null
                && (downloadTask.getStatus() == AsyncTask.Status.RUNNING
                || downloadTask.getStatus() == AsyncTask.Status.PENDING)) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void initView() {
        binding.setListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currId")) {
                languageId = bundle.getInt("currId");
                title = bundle.getString("currTitle");
                userName = bundle.getString("user.data");
            } else if (bundle.containsKey("pdfUrl")) {
                pdfUrl = bundle.getString("pdfUrl");
                imageUrl = bundle.getString("imgUrl");
                title = bundle.getString("currTitle");
                isFromShowCertificate = bundle.getBoolean("isFromShowCertificate", false);
            }
            Analytics.logEvent("ViewCertificate", EventParams.create("Original", title));
        }

        // In the "currId" branch imageUrl stays null, so that path always calls the server. The
        // "pdfUrl" branch calls the server only when its "imgUrl" is empty.
        if (TextUtils.isEmpty(imageUrl)) {
            if (DialogUtils.isNetworkAvailable(activity)) {
                requestCertificate();
            } else {
                String message = getString(R.string.err_no_internet);
                // Offline, no request is made and a message dialog is shown instead. The progress
                // and content views keep their inflated state.
                DialogUtils.showMessage(activity,
                        message,
                        true,
                        new ClickHandler(this));
            }
        } else {
            loadCertificateImage(imageUrl);
        }
    }

    /**
     * Builds the request from the session user id, the name from the arguments (falling back to
     * the session name when empty), languageId and today's date.
     */
    public final void requestCertificate() {

        ModelCertificateRequest model = new ModelCertificateRequest();
        model.getData()
                .setUserId(SessionManager.getInstance().getLoginData().getUserid());

        if (!TextUtils.isEmpty(userName)){
            model.getData()
                    .setName(userName);
        }else{
            model.getData()
                    .setName(SessionManager.getInstance().getLoginData().getName());
        }

        model.getData()
                .setLanguageId(languageId);

        // Locale.ENGLISH keeps the month/day/four-digit-year date in ASCII digits whatever the
        // device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        String strDate = sdf.format(Calendar.getInstance().getTime());
        model.getData()
                .setDate(strDate);

        // Content stays hidden behind the progress bar until either callback restores both views.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        PhApplication.instance
                .getApiRepository()
                .createCertificate(model)
                .enqueue(new app.network.ApiCallback<ModelCertificateDownload>() {
                    @Override
                    public void onResponse(@NonNull app.network.ApiCall<ModelCertificateDownload> request,
                                  @NonNull Response<ModelCertificateDownload> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);

                        // A missing body, as with an error status, restores the views but shows no
                        // image and no message.
                        ModelCertificateDownload data = response.body();
                        if (data != null) {
                            try {
                                // The image load starts before pdfUrl is taken, so an exception
                                // from loadCertificateImage leaves pdfUrl unset and the download
                                // refused.
                                loadCertificateImage(data.getCertimagelink());
                                pdfUrl = data.getCertpdflink();
                            } catch (Exception e) {
                                String message = activity.getString(R.string.msg_error);
                                DialogUtils.showMessage(activity,
                                        message,
                                        false,
                                        null);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull app.network.ApiCall<ModelCertificateDownload> request,
                                  @NonNull Throwable throwable) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        throwable.printStackTrace();
                        String message = activity.getString(R.string.msg_error);
                        DialogUtils.showMessage(activity,
                                message,
                                false,
                                null);
                    }
                });
    }

    @Nullable
    public final String getCertificateFilePath(boolean isImage) {
        try {
            File outputDir = new File(activity.getExternalFilesDir(null)
                    + File.separator
                    + getString(R.string.app_name).replace(" ", ""));

            if (!outputDir.exists())
                outputDir.mkdirs();

            File outputFile = new File(outputDir.getAbsolutePath()
                    + File.separator
                    + SessionManager.getInstance()
                    .getLoginData()
                    .getName()
                    + "_"
                    + title
                    + (isImage ? ".jpg" : ".pdf"));

            return outputFile.getAbsoluteFile().getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts CertificateDownloadTask with this fragment and keeps it for cancellation in
     * onDestroy. With no PDF link yet, for example while the server request is still pending, a
     * styled snackbar is shown instead.
     */
    public final void downloadCertificate() {
        if (!TextUtils.isEmpty(pdfUrl)) {
            downloadTask = new CertificateDownloadTask(this).execute();
            Analytics.logEvent("CertificateDownload", EventParams.create("Unlocked", title));
        } else {
            String message = getString(R.string.msg_cant_download_certificate);
            if (activity != null) {
                Snackbar snackbar =
                        Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                SnackbarStyler.styleSnackbar(snackbar.getView().findViewById(R.id.snackbar_text), Color.WHITE, activity, R.color.colorGrayBlue, snackbar.getView());
                snackbar.show();
            }
        }
    }

    /**
     * Turns the FileProvider URI back into a file, decodes it to a bitmap and shows the Facebook
     * share dialog with one photo and a hashtag. Any exception falls back to the generic chooser
     * with the same URI.
     */
    public final void shareToFacebook(Uri uri) {
        try {
            File file = FileUtils.getPathFromUri(activity, uri);
            Bitmap sharePhotoBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
            photoBuilder.setBitmap(sharePhotoBitmap);
            SharePhoto photo = photoBuilder.build();
            ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
            hashtagBuilder.setHashtag("#CodingCompanion");
            ShareHashtag shareHashtag = hashtagBuilder.build();
            SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
            contentBuilder.addPhoto(new SharePhoto.Builder().readFrom(photo).build());
            contentBuilder.setShareHashtag(shareHashtag);
            SharePhotoContent content = contentBuilder.build();

            com.facebook.share.widget.ShareDialog.show(activity, content);

        } catch (Exception e) {
            e.printStackTrace();
            shareIntent(uri);
        }
    }

    /**
     * Generic system chooser carrying the image URI and the hashtag text.
     */
    public final void shareIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        startActivity(Intent.createChooser(intent, "Share Certificate"));
    }

    /**
     * With the title "Ruby" this gives "#CodingCompanion #Certificate #Ruby". With an empty or
     * null title it ends after "#Certificate " and its trailing space.
     */
    public final String getShareText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#CodingCompanion");
        stringBuilder.append(" ");
        stringBuilder.append("#Certificate");
        stringBuilder.append(" ");
        if (!TextUtils.isEmpty(title)) {
            stringBuilder.append("#");
            stringBuilder.append(title);
        }
        return stringBuilder.toString();
    }

    /**
     * Grants read and write access to the URI to every package whose activity can handle the
     * intent with MATCH_DEFAULT_ONLY.
     */
    public final void grantUriPermissions(Intent intent, Uri uri) {
        List<ResolveInfo> info = activity.getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : info) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Finds the first ACTION_SEND image handler whose package or activity name, lowercased,
     * contains packageKey. It grants that handler read access and targets the intent at it. With
     * no match it opens appWeb in a viewer, and with no handlers at all it does nothing.
     */
    public final void shareViaApp(String packageKey, Uri uri, String appWeb) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, NO_FLAG);
        if (!resInfos.isEmpty()) {
            boolean installedPackageFound = false;

            for (ResolveInfo info : resInfos) {
                // packageKey is compared against lowercased names, so it must itself be lowercase
                // to match. The callers pass "linkedin", "twitter" and "instagram".
                if (info.activityInfo.packageName.toLowerCase()
                        .contains(packageKey) ||
                        info.activityInfo.name.toLowerCase()
                                .contains(packageKey)) {
                    installedPackageFound = true;
                    intent.putExtra(Intent.EXTRA_TEXT, getShareText());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(info.activityInfo.packageName);
                    activity.grantUriPermission(info.activityInfo.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    break;
                }
            }

            if (!installedPackageFound) {
                Intent browserIntent = new Intent();
                browserIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(appWeb));
                startActivity(browserIntent);
                return;
            }

            // The chooser wraps an intent already pinned to one package, so normally only that app
            // is offered.
            startActivity(Intent.createChooser(intent, "Select"));
        }
    }

    /**
     * An empty link is skipped and the progress bar is left as it was. The bitmap is loaded
     * without disk caching, so each call fetches it again, and a mockup drawable is shown while
     * loading and on error.
     */
    public final void loadCertificateImage(String data) {
        if (!TextUtils.isEmpty(data)) {
            binding.progressBar.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_certificate_mockup)
                    .error(R.drawable.ic_certificate_mockup);

            ((GlideRequestBuilder) ImageLoader.withActivity(activity)
                    .asBitmap()
                    .load(data))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception,
                                         Object model,
                                         Target glideTarget,
                                         boolean isFirst) {
                            // certificateBitmap keeps its earlier value, so with no earlier
                            // success sharing still refuses.
                            binding.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on to show the error drawable in the
                            // target view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource,
                                         Object model,
                                         Target target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {
                            certificateBitmap = (Bitmap) resource;
                            binding.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still put the bitmap into ivCertificate.
                            // This listener only keeps a reference to it for sharing.
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(requestOptions)
                    .into(binding.ivCertificate);
        }
    }
}
