/*
 * Runs the certificate user journeys against `StubServer`, with each test arranging the user's
 * state on the server and on the device before opening a screen. Server-side state lives on
 * `ServerState.User` (progress, purchased courses, pro flag, certificates); the passed quiz is
 * written to the local Realm database. The tests open `CertificateActivity` or `ProfileActivity`,
 * wait with `idleUntil` until the async status reply has placed a fragment or the get-pro sheet,
 * then assert the shown screen, server records, written files, snackbars, toasts and started
 * intents. One server serves the whole class; before each test the `FileProvider` cache is
 * cleared, snackbars are reset and language 11 is stored.
 */
package com.torlania.java.modules.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.settings.profile.CertificatesAdapter;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.testing.AppTestSupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.certificate.CertificateDownloadFragment;
import app.certificate.CertificatePreviewFragment;
import app.certificate.CertificateUnlockFragment;
import app.common.AppPrefs;
import app.data.realm.QuizRepository;
import app.data.realm.QuizScoreTransaction;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;
import server.StubServer;
import tasks.CertificateDownloadTask;

import static com.torlania.java.testing.AppTestSupport.answer;
import static com.torlania.java.testing.AppTestSupport.idleUntil;

/** Jobs F1-F9: certificates, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class CertificateJobsTest {

    /**
     * The app's package name; f6 expects the share URI authority to be this plus `.fileprovider`.
     */
    private static final String R_PACKAGE = "ruby.learnruby.learn.coding.programming.development.web.website";
    /**
     * Shared by every test. f4_f7 assigns a new instance after restarting the server on the same
     * port.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    /**
     * Runs before every test so each starts with a fresh `FileProvider` root cache, no leftover
     * snackbars and language 11 available.
     */
    @Before
    public void storeLanguage11() throws Exception {
        // FileProvider keeps its roots in a static cache: each test has new app directories
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so reflection has to open it before it can be read and
        // cleared.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        AppTestSupport.resetSnackbars();
        AppTestSupport.storeLanguage11();
    }

    // ---- helpers

    private static ServerState.User logIn() {
        // The `nanoTime` suffix gives every test its own email, so users added to the shared
        // server never collide.
        ServerState.User user = server.state.addUser("Ann Lee", "ann" + System.nanoTime() + "@example.com", "rubyrocks1");
        // Stores login data for the user on the device, so the app treats the test as signed in.
        AppTestSupport.saveSession(AppTestSupport.loginData(user));
        return user;
    }

    /** The course completed on the server (as the app's progress sync stores it). */
    private static void completeCourse(ServerState.User user) {
        // Keyed by language 11 with `courseCompleted` 1, the shape f2 later reads back after the
        // app's own sync.
        JsonObject item = new JsonObject();
        item.addProperty("languageId", 11);
        item.addProperty("courseCompleted", 1);
        user.progress.put(11, item);
    }

    /** The quiz passed on this device (status 2, as QuizActivity saves it). */
    private static void passQuiz() {
        // Writes the quiz score through the app's own transaction class, so the status is stored
        // exactly as the quiz screen would store it.
        QuizRepository quizzes = new QuizRepository(Realm.getDefaultConfiguration());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new QuizScoreTransaction(quizzes, 11, 2, 9));
        realm.close();
    }

    /**
     * `setup()` brings the activity to resumed, but the status request answers asynchronously.
     * Callers that need the result go through `shown()`.
     */
    private static CertificateActivity openCertificate(boolean fromShow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateActivity.class)
                .putExtra("languageId", 11).putExtra("isFromShowCertificate", fromShow);
        ActivityController<CertificateActivity> controller = Robolectric.buildActivity(CertificateActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Reads the container immediately without waiting; it is null until a fragment has been
     * placed.
     */
    private static Fragment shownNow(CertificateActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate);
    }

    /**
     * Completed course, passed quiz and pro: the combination that reaches
     * `CertificateUnlockFragment` in f3 and f4.
     */
    private static ServerState.User proWhoPassed() {
        ServerState.User user = logIn();
        completeCourse(user);
        passQuiz();
        user.pro = true;
        return user;
    }

    /** The download screen of a bought course, as F1 opens it. */
    private static CertificateDownloadFragment purchasedCertificate() {
        ServerState.User user = logIn();
        completeCourse(user);
        passQuiz();
        user.purchasedCourses.add(11);
        return (CertificateDownloadFragment) shown(openCertificate(false));
    }

    /**
     * Adds the fragment, which starts its request, then removes it at once. The reply therefore
     * arrives after the fragment has left the screen.
     */
    private static void leaveWhileTheRequestRuns(CertificateActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_certificate, fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ProfileActivity profileWithCompletedRuby() {
        Realm realm = Realm.getDefaultInstance();
        // Raising language 11 to progress 100 makes the profile list a completed course row at
        // position 0.
        realm.executeTransaction(r -> {
            ModelLanguage ruby = r.where(ModelLanguage.class).equalTo("languageId", 11).findFirst();
            ruby.setProgress(100);
            r.copyToRealmOrUpdate(ruby);
        });
        realm.close();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView list = profile.binding.certificatesList;
        // The list is measured and laid out at 1080×2000 by hand, so the RecyclerView binds its
        // rows. Without a layout pass, `findViewHolderForAdapterPosition` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return profile;
    }

    private static CertificatesAdapter.CertificateViewHolder row(ProfileActivity profile, int position) {
        return (CertificatesAdapter.CertificateViewHolder) profile.binding.certificatesList.findViewHolderForAdapterPosition(position);
    }

    /** The fragment the status answer placed (null when it showed the get-pro sheet). */
    private static Fragment shown(CertificateActivity activity) {
        // Returns as soon as either outcome exists: a fragment in the container, or the get-pro
        // bottom sheet (the fragment is then null).
        idleUntil("the certificate screen", () -> shownNow(activity) != null || activity.bottomSheetDialog != null);
        return shownNow(activity);
    }

    // ---- jobs

    @Test
    public void f1_courseNotCompletedShowsTheLockedPreview() {
        ServerState.User user = logIn();
        CertificateActivity activity = openCertificate(false);
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof CertificatePreviewFragment);
        assertFalse(((CertificatePreviewFragment) fragment).isQuiz);
        // Opening the screen with the course unfinished makes the server record quiz status 0 for
        // language 11.
        assertEquals(0, (int) user.quizStatus.get(11));
    }

    @Test
    public void f1_offlineRetriesFromTheMessage() {
        logIn();
        // The first network and its info are kept so the same network can be restored after going
        // offline.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getAllNetworks()[0];
        NetworkInfo info = manager.getNetworkInfo(network);
        shadowOf(manager).clearAllNetworks();
        CertificateActivity activity = openCertificate(false);
        // Offline, the activity shows the no-internet snackbar and places no fragment.
        assertEquals(activity.getString(R.string.err_no_internet), AppTestSupport.snackbarText(activity));
        assertNull(shownNow(activity));
        shadowOf(manager).addNetwork(network, info);
        // The snackbar action retries the request once the network is back, and the locked preview
        // then appears.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(shown(activity) instanceof CertificatePreviewFragment);
    }

    @Test
    public void f1_signedOutGoesToSignUp() {
        // No `logIn()` here, so there is no session: the activity sends the user to sign-up and
        // finishes itself.
        CertificateActivity activity = openCertificate(false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Certificate", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void f1_quizNotPassedThenNotProThenPurchased() {
        ServerState.User user = logIn();
        completeCourse(user);
        // Course completed but quiz not yet passed: the preview opens in its quiz variant.
        Fragment quiz = shown(openCertificate(false));
        assertTrue(((CertificatePreviewFragment) quiz).isQuiz);

        passQuiz();
        // Quiz passed but neither pro nor purchased: the get-pro sheet is shown instead of a
        // fragment, and Continue opens `ProActivityV2`.
        CertificateActivity notPro = openCertificate(false);
        shown(notPro);
        assertTrue(notPro.bottomSheetDialog.isShowing());
        notPro.bottomSheetDialog.findViewById(R.id.button_continue).performClick();
        Intent pro = shadowOf(notPro).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), pro.getComponent().getClassName());
        assertTrue(notPro.isFinishing());

        user.purchasedCourses.add(11);
        CertificateDownloadFragment download = (CertificateDownloadFragment) shown(openCertificate(true));
        assertEquals(server.baseUrl().replaceAll("/$", "") + "/files/certificates/" + user.userId + "-11.pdf", download.pdfUrl);
        assertTrue(download.isFromShowCertificate);
    }

    @Test
    public void f2_profileRowSyncsTheCompletedCourseThenOpensTheCertificate() {
        ServerState.User user = logIn();
        ProfileActivity profile = profileWithCompletedRuby();
        // Clicking a completed row first syncs progress to the server and only then opens the
        // certificate screen for language 11. Afterwards the adapter's selection is reset to -1.
        row(profile, 0).binding.layoutCertificate.performClick();
        idleUntil("the certificate screen", () -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(1, user.progress.get(11).get("courseCompleted").getAsInt());
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("languageId", 0));
        assertEquals(-1, profile.certificateAdapter.selectedPosition);
    }

    @Test
    public void f2_downloadOptionOfAPurchasedCourseSavesThePdf() throws Exception {
        ServerState.User user = logIn();
        completeCourse(user);
        passQuiz();
        user.purchasedCourses.add(11);
        grantStorage();
        ProfileActivity profile = profileWithCompletedRuby();
        row(profile, 0).binding.optionSecondary.performClick();
        // Waits until the profile's download task exists and has reached `FINISHED`; the PDF file
        // is complete only then.
        idleUntil("the pdf", () -> profile.downloadTask != null && profile.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        File pdf = new File(profile.getCertificateFilePath(false));
        // ISO-8859-1 maps every byte to one char, so binary PDF content decodes without errors and
        // the `%PDF` header can be compared as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void f3_nameSheetSavesTheNameAndOpensTheDownload() {
        ServerState.User user = proWhoPassed();
        CertificateActivity activity = openCertificate(false);
        CertificateUnlockFragment unlock = (CertificateUnlockFragment) shown(activity);
        assertEquals("Congratulations Ann Lee!", unlock.binding.tvTitle.getText().toString());
        unlock.binding.buttonDownload.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Continue is pressed before any name is typed and the sheet stays open. Only after a name
        // is entered does Continue save it and close the sheet.
        sheet.findViewById(R.id.button_continue).performClick();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.edt_name)).setText("Ann B. Lee");
        sheet.findViewById(R.id.button_continue).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Ann B. Lee", AppPrefs.getNameOnCertificate());
        // Runs the posted fragment transaction, so the download fragment is in the container
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownNow(activity) instanceof CertificateDownloadFragment);
    }

    @Test
    public void f4_createdCertificateCarriesTheNameAndWhatNextReturns() {
        ServerState.User user = proWhoPassed();
        // The name is already saved, so Download goes straight to the download fragment, as the
        // cast below relies on.
        AppPrefs.getPreferences().edit().putString("nameOnCertificate", "Ann B. Lee").apply();
        CertificateActivity activity = openCertificate(false);
        ((CertificateUnlockFragment) shown(activity)).binding.buttonDownload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CertificateDownloadFragment download = (CertificateDownloadFragment) shownNow(activity);
        idleUntil("the certificate image", () -> download.certificateBitmap != null);
        // The server stored the certificate under the saved name, not the account name.
        assertEquals("Ann B. Lee", user.certificates.get(11).get("name").getAsString());
        assertTrue(download.pdfUrl.endsWith("/files/certificates/" + user.userId + "-11.pdf"));
        // "What next" finishes the activity with `RESULT_OK` and returns the language id to the
        // caller.
        download.binding.tvWhatNext.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(11, shadowOf(activity).getResultIntent().getIntExtra("languageId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void f4_f7_requestFailingAfterTheScreenIsLeftShowsTheError() throws Exception {
        ServerState.User user = logIn();
        completeCourse(user);
        passQuiz();
        CertificateActivity activity = openCertificate(false);
        shown(activity);
        // Closes the get-pro sheet this user gets, so fragments can be added to the container by
        // hand.
        activity.bottomSheetDialog.dismiss();
        // The port is kept so the restarted server has the same base URL the app already holds.
        int port = server.port();
        StubServer.stop();
        try {
            // each screen starts its request and is left before the request fails
            CertificateDownloadFragment download = CertificateDownloadFragment.newInstance(11, "Ruby", "Ann");
            leaveWhileTheRequestRuns(activity, download);
            // After the request fails, the download fragment shows its content layout and the
            // preview hides its progress bar. The error snackbar is then found on the activity
            // even though both fragments are gone.
            idleUntil("the failure", () -> download.binding.contentLayout.getVisibility() == View.VISIBLE);
            CertificatePreviewFragment preview = CertificatePreviewFragment.newInstance(11, "Ruby", false);
            leaveWhileTheRequestRuns(activity, preview);
            idleUntil("the failure", () -> preview.binding.progressBar.getVisibility() == View.GONE);
            assertEquals(activity.getString(R.string.msg_error), AppTestSupport.snackbarText(activity));
        } finally {
            // Restarted in `finally`, so the other tests in the class still have a server when an
            // assertion here fails.
            server = StubServer.start(port);
        }
    }

    @Test
    public void f5_downloadWritesThePdfWithANotification() throws Exception {
        CertificateDownloadFragment download = purchasedCertificate();
        grantStorage();
        download.binding.tvDownload.performClick();
        idleUntil("the pdf", () -> download.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        String pdf = new String(Files.readAllBytes(new File(download.getCertificateFilePath(false)).toPath()), StandardCharsets.ISO_8859_1);
        // The PDF holds the name as a PDF literal string in parentheses, and the course name Ruby.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Ann Lee)") && pdf.contains("Ruby"));
        // The download task posts a notification under its fixed id.
        assertNotNull(shadowOf(download.notificationManager).getNotification(CertificateDownloadTask.NOTIFICATION_ID));
    }

    @Test
    public void f5_deniedStorageShowsTheToast() {
        CertificateDownloadFragment download = purchasedCertificate();
        download.binding.tvDownload.performClick();
        // The denial is handed straight to the activity's permission callback, as if the user
        // refused the storage dialog.
        download.activity.onRequestPermissionsResult(504, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(download.getString(R.string.storage_permission_needed), ShadowToast.getTextOfLatestToast());
        // No download task is created when storage is refused.
        assertNull(download.downloadTask);
    }

    @Test
    public void f5_refusedCertificateCantBeDownloaded() {
        ServerState.User user = logIn();
        completeCourse(user);
        passQuiz();
        grantStorage();
        CertificateActivity activity = openCertificate(false);
        shown(activity);
        activity.bottomSheetDialog.dismiss();
        CertificateDownloadFragment download = CertificateDownloadFragment.newInstance(11, "Ruby", "Ann");
        // The download fragment is forced in although the course was not bought. The server gives
        // no certificate, so `user.certificates` stays empty and Download only shows the
        // can't-download snackbar.
        activity.replaceFragment(R.id.container_certificate, download);
        idleUntil("the refusal", () -> download.binding != null && download.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(user.certificates.isEmpty());
        download.binding.tvDownload.performClick();
        assertEquals(activity.getString(R.string.msg_cant_download_certificate), AppTestSupport.snackbarText(activity));
        assertNull(download.downloadTask);
    }

    @Test
    public void f6_shareSendsTheImageThroughTheFileProvider() {
        CertificateDownloadFragment download = purchasedCertificate();
        idleUntil("the certificate image", () -> download.certificateBitmap != null);
        grantStorage();
        download.binding.ivShare.performClick();
        // Share starts a chooser whose `EXTRA_INTENT` carries the actual send intent, with the
        // image as `EXTRA_STREAM`.
        Intent chooser = shadowOf(download.activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(R_PACKAGE + ".fileprovider", uri.getAuthority());
        assertEquals("#CodingCompanion #Certificate #Ruby", send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared image is written to a file before sharing, so that file must not be empty.
        assertTrue(new File(download.getCertificateFilePath(true)).length() > 0);
    }

    @Test
    public void f7_lockedPreviewShowsTheSampleAndTheTestSheet() {
        ServerState.User user = logIn();
        completeCourse(user);
        CertificateActivity activity = openCertificate(false);
        CertificatePreviewFragment preview = (CertificatePreviewFragment) shown(activity);
        // Waits for the sample image to load before the Download button is used.
        idleUntil("the sample", () -> preview.binding.ivCertificate.getDrawable() != null);
        preview.binding.buttonDownload.performClick();
        // On the locked preview, Download opens the sheet that asks for the test first; its close
        // icon dismisses it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(activity.getString(R.string.unlock_certificate_complete_test),
                ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        sheet.findViewById(R.id.image_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void f8_sampleCertificateAndTheVideoButton() {
        logIn();
        // Stores pro extra data holding the certificate-video URL, which the preview screen reads
        // for its video button.
        AppPrefs.getPreferences().edit().putString("pro.extra.data", "{\"impOfCertiVideoUrl\":\"http://127.0.0.1/v.mp4\"}").apply();
        CertificatePreviewActivity activity = Robolectric.buildActivity(CertificatePreviewActivity.class,
                new Intent().putExtra("languageId", 11)).setup().get();
        idleUntil("the sample", () -> activity.binding.imageCertificate.getDrawable() != null);
        activity.binding.layoutBottom.buttonAction.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), video.getComponent().getClassName());
        // The button passes the stored URL unchanged to the full-screen player.
        assertEquals("http://127.0.0.1/v.mp4", video.getStringExtra("videoUrl"));
    }

    @Test
    public void f9_videoEndOffersProToAFreeUser() {
        FullScreenVideoActivity activity = Robolectric.buildActivity(FullScreenVideoActivity.class,
                new Intent().putExtra("videoUrl", "http://127.0.0.1/v.mp4")).setup().get();
        // Fires the video view's completion listener directly with a null player, as if playback
        // had ended. For a free user this reveals the pro offer, which opens `ProActivityV2` and
        // finishes the player.
        shadowOf(activity.binding.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, activity.binding.layoutCompleted.getVisibility());
        activity.binding.proButton.performClick();
        Intent pro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), pro.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
