/*
 * Robolectric tests for progress upload and restore, content downloads and local storage helpers.
 * Each test runs against a fresh stub server with the language catalogue already stored in Realm.
 * Download tests call a downloader or callback directly and wait on a one-slot flag passed to
 * AppTestSupport.done, while service tests build the service and call its work method on the test
 * thread. Login tests add a user to the stub server's state and save a session, then read what the
 * server recorded, such as uploaded progress keyed by language id. The restore test walks the
 * screen chain from sign-up through ProgressSyncActivity and the download service to the home
 * screen.
 */
package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torlania.java.testing.AppTestSupport.done;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.AudioDownloadService;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.testing.AppTestSupport;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.common.AppPrefs;
import app.common.FileUtils;
import app.data.realm.LanguageRepository;
import app.network.ApiCall;
import app.sync.CourseDownloader;
import app.sync.DescriptionCallback;
import app.sync.ProgramListCallback;
import app.sync.ZipDownloadCallback;
import app.ui2.QuizViewModel;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.ServerState;
import server.StubServer;

/** L1, L2, L4–L10, L16, L17: progress sync, content downloads and the local store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class SyncJobsTest {

    /**
     * Kept from setUp so tests can add and remove users and read their uploaded progress through
     * server.state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private ServerState.User logIn() {
        // nanoTime in the email keeps users distinct when one test logs in twice, as the
        // failed-status test does.
        ServerState.User user = server.state.addUser("Lee", "lee" + System.nanoTime() + "@example.com", "rubyrocks1");
        AppTestSupport.saveSession(AppTestSupport.loginData(user));
        return user;
    }

    private static void downloadCourses() {
        // The one-slot array goes to done, and idleUntil runs queued work until stored[0] turns
        // true.
        final boolean[] stored = new boolean[1];
        new CourseDownloader().downloadCourses(Collections.singletonList(11), done(stored));
        AppTestSupport.idleUntil("the courses", () -> stored[0]);
    }

    /**
     * copyFromRealm returns a detached copy, so callers can read it after this Realm is closed;
     * the result is null when no row matches.
     */
    private static <T extends io.realm.RealmModel> T first(Class<T> type, String field, int value) {
        Realm realm = Realm.getDefaultInstance();
        try {
            T found = realm.where(type).equalTo(field, value).findFirst();
            return found == null ? null : realm.copyFromRealm(found);
        } finally {
            realm.close();
        }
    }

    @Test
    public void l1_progressUploadSendsTheStoredProgressOfTheLanguage() {
        ServerState.User user = logIn();
        downloadCourses();
        // A progress row pointing at ruby_vars is stored before syncing, and the upload is
        // expected to carry that uri with course sequence 2 and languagePursuing 1.
        ModelProgress progress = new ModelProgress();
        progress.setLanguageId(11);
        progress.setCourseUri("ruby_vars");
        progress.setSubtopicUri("ruby_vars_intro");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(progress));
        realm.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressSyncService.class);
        intent.putIntegerArrayListExtra("language.ids", new ArrayList<>(Collections.singletonList(11)));
        intent.putExtra("languageId", 11);
        // syncProgress is called directly on the created service instead of through startCommand.
        Robolectric.buildService(ProgressSyncService.class, intent).create().get().syncProgress(intent);

        // The stub server stores uploaded JSON per language id in user.progress, so key 11
        // appearing marks the upload's arrival.
        AppTestSupport.idleUntil("the upload", () -> user.progress.containsKey(11));
        JsonObject sent = user.progress.get(11);
        assertEquals("ruby_vars", sent.get("currentCourseUri").getAsString());
        assertEquals(2, sent.get("currentCourseSequence").getAsInt());
        assertEquals(1, sent.get("languagePursuing").getAsInt());
    }

    @Test
    public void l2_progressRestoreAfterLoginRebuildsProgressAndGoesHome() {
        ServerState.User user = server.state.addUser("Lee", "lee@example.com", "rubyrocks1");
        // Server-side progress for language 11 that the restore must rebuild locally.
        user.progress.put(11, new Gson().fromJson("{\"languageId\":11,\"currentCourseSequence\":2,"
                + "\"currentCourseUri\":\"ruby_vars\",\"currentSubtopicSequence\":1,"
                + "\"currentSubtopicUri\":\"ruby_vars_intro\",\"languagePursuing\":1}", JsonObject.class));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");

        // the sign-up screen as the launcher opens it; the Google sign-in it starts at once is left unanswered
        ActivityController<SignUpActivity> signUpScreen = Robolectric.buildActivity(SignUpActivity.class, new Intent(app, SignUpActivity.class)
                .putExtra("skip.status", true).putExtra("source", "Onboarding")).setup();
        SignUpActivity signUp = signUpScreen.get();
        // Takes the Google sign-in request the screen starts during setup, so the next started
        // activity read later is the one that follows login.
        shadowOf(signUp).getNextStartedActivityForResult();
        // The email fields are filled only after tapping textNext and running a second of looper
        // time.
        signUp.findViewById(R.id.textNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) signUp.findViewById(R.id.edtEmail)).setText("lee@example.com");
        ((EditText) signUp.findViewById(R.id.edtPassword)).setText("rubyrocks1");
        signUp.findViewById(R.id.btnLogin).performClick();
        // The screen finishes once login succeeds, and by then it has started
        // ProgressSyncActivity.
        AppTestSupport.idleUntil("the login", signUp::isFinishing);
        Intent sync = shadowOf(signUp).getNextStartedActivity();
        assertEquals(ProgressSyncActivity.class.getName(), sync.getComponent().getClassName());
        // Tears the sign-up screen down so only the sync screen is active for the rest of the
        // test.
        signUpScreen.pause().stop().destroy();

        ActivityController<ProgressSyncActivity> controller = Robolectric.buildActivity(ProgressSyncActivity.class, sync).setup();
        // peek leaves the intent queued, so getNextStartedService can take it on the next line.
        AppTestSupport.idleUntil("the download service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LanguageDataDownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LanguageDataDownloadService.class, service).create().startCommand(0, 1);

        // peek rather than get keeps the intent queued, so every poll sees it until the home
        // screen is started.
        AppTestSupport.idleUntil("the home screen", () -> {
            Intent next = shadowOf(controller.get()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The default of true makes this pass only if the flag was actually written as false.
        assertFalse(AppPrefs.getPreferences().getBoolean("sync.failed", true));
        ModelProgress progress = first(ModelProgress.class, "languageId", 11);
        assertNotNull(progress);
        assertEquals("ruby_vars", progress.getCourseUri());
        // Progress at course 2 leaves course 1 marked visited.
        assertTrue(first(ModelCourse.class, "sequence", 1).isVisited());
    }

    @Test
    public void l2_failedStatusRequestMarksTheSyncFailed() {
        // Resets the flag so the wait below ends only when this sync run writes true.
        AppPrefs.getPreferences().edit().putBoolean("sync.failed", false).apply();
        // an account the server no longer knows
        server.state.users.remove(logIn().userId);
        // First case: the server no longer knows the user, so the status request fails.
        Robolectric.buildActivity(ProgressSyncActivity.class).setup();
        AppTestSupport.idleUntil("the failure", () -> AppPrefs.getPreferences().getBoolean("sync.failed", false));

        AppPrefs.getPreferences().edit().putBoolean("sync.failed", false).apply();
        logIn();
        // Second case: a known user but no server at all. Both cases must set sync.failed.
        StubServer.stop();
        Robolectric.buildActivity(ProgressSyncActivity.class).setup();
        AppTestSupport.idleUntil("the failure", () -> AppPrefs.getPreferences().getBoolean("sync.failed", false));
    }

    @Test
    public void l4_courseDownloadStoresTheCoursesAndMarksTheLanguageDownloaded() {
        downloadCourses();
        assertNotNull(first(ModelCourse.class, "languageId", 11));
        assertTrue(new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).isDownloaded());
    }

    @Test
    public void l5_programsDownloadStoresTheLanguagesPrograms() {
        final boolean[] stored = new boolean[1];
        // The language ids are sent as the string "[11]", and the callback stores the programs
        // returned for language 11.
        PhApplication.instance.getApiRepository().fetchPrograms("[11]")
                .enqueue(new ProgramListCallback(new CourseDownloader(), Collections.singletonList(11), done(stored)));
        AppTestSupport.idleUntil("the programs", () -> stored[0]);
        assertNotNull(first(ModelProgram.class, "language_id", 11));
    }

    @Test
    public void l6_referenceArchiveIsUnzippedIntoTheLanguageFolder() {
        final boolean[] done = new boolean[1];
        ModelReference reference = new ModelReference("files/reference/ruby.zip", true, 11, "Ruby");
        PhApplication.instance.getApiRepository().downloadFile(reference.getZipPath())
                .enqueue(new ZipDownloadCallback(new CourseDownloader(), reference, done(done)));
        AppTestSupport.idleUntil("the reference", () -> done[0]);
        File folder = new File(FileUtils.getInstance().filesDir, "Ruby");
        assertTrue(new File(folder, "index.json").isFile());
    }

    @Test
    public void l7_descriptionIsCachedOnceForTheLanguage() {
        // Counts responses after the base callback has handled them, so both saves are finished
        // when the wait ends.
        final int[] downloads = new int[1];
        for (int i = 0; i < 2; i++) {
            PhApplication.instance.getApiRepository().getDescriptionAndIndex(11).enqueue(new DescriptionCallback(new CourseDownloader()) {
                @Override
                public void onResponse(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                    super.onResponse(call, response);
                    downloads[0]++;
                }
            });
        }
        AppTestSupport.idleUntil("both downloads", () -> downloads[0] == 2);
        assertNotNull(first(ModelLanguageDescriptions.class, "languageId", 11));
        // Two downloads for one language leave a single description row.
        assertEquals(1, Realm.getDefaultInstance().where(ModelLanguageDescriptions.class).count());
    }

    @Test
    public void l8_serverStatusUnlocksTheNextCourseAfterTheLastSubtopic() {
        downloadCourses();
        ModelCourse firstCourse = first(ModelCourse.class, "sequence", 1);
        // The sequence of the first course's last subtopic. Progress at that point must unlock
        // course 2.
        int lastSequence = firstCourse.getModelSubtopics().get(firstCourse.getModelSubtopics().size() - 1).getSequence();
        com.torlania.java.models.progresssync.LanguageItem item = new Gson().fromJson("{\"languageId\":11,"
                + "\"currentCourseSequence\":1,\"currentCourseUri\":\"" + firstCourse.getUriKey() + "\","
                + "\"currentSubtopicSequence\":" + lastSequence + ",\"quizStatus\":{\"status\":0,\"score\":0}}",
                com.torlania.java.models.progresssync.LanguageItem.class);
        // The checks follow at once with no wait, so syncProgress finishes its Realm writes before
        // it returns.
        new CourseDownloader().syncProgress(item);
        assertTrue(first(ModelCourse.class, "sequence", 1).isVisited());
        assertTrue(first(ModelCourse.class, "sequence", 2).isLearning());
        // Only the next course is unlocked: course 3 stays not learning.
        assertFalse(first(ModelCourse.class, "sequence", 3).isLearning());
    }

    @Test
    public void l9_languageSyncKeepsTheStoredLearningFlag() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(ModelLanguage.class).equalTo("languageId", 11).findFirst().setLearning(true));
        realm.close();
        // Stores the catalogue again over a row whose learning flag is set, and the flag must
        // survive that overwrite.
        AppTestSupport.storeCatalogue();
        assertTrue(first(ModelLanguage.class, "languageId", 11).isLearning());
    }

    @Test
    public void l10_lessonAudioIsUnpackedIntoTheLanguageFolder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioDownloadService.class);
        intent.putExtra("languageId", 11);
        intent.putExtra("courseUriKey", "all");
        AudioDownloadService service = Robolectric.buildService(AudioDownloadService.class, intent).create().get();
        // download runs on the test thread, so the folder named by the language id under the
        // external files dir is checked right after.
        service.download(intent);
        File folder = new File(service.getExternalFilesDir(null), "11");
        assertTrue(folder.isDirectory());
        assertTrue(folder.list().length > 0);
    }

    @Test
    public void l16_fileNamesAreSanitizedPerLanguage() {
        // "C++" becomes "Cpp", with each plus turned into p, and "C# 2.0" becomes "C20", with the
        // hash, space and dot dropped.
        assertEquals("Cpp", FileUtils.sanitizeFileName("C++"));
        assertEquals("C20", FileUtils.sanitizeFileName("C# 2.0"));
        // Only the prefix is checked, since the rest of the name varies from call to call.
        assertTrue(FileUtils.getUniqueName().startsWith("share_"));
    }

    @Test
    public void l17_selectingALanguageMakesItThePursuedOne() {
        QuizViewModel viewModel = new QuizViewModel();
        // Selecting 11 gives the view model the language name "Ruby" and marks language 11 as
        // pursuing in Realm.
        viewModel.selectPosition(11);
        assertEquals("Ruby", viewModel.getLanguageName());
        assertTrue(first(ModelLanguage.class, "languageId", 11).isPursuing());
    }
}
