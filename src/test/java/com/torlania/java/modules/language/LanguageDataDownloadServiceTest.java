/*
 * Robolectric tests for LanguageDataDownloadService, started with the extras the language screens
 * put on its intent: the language id list, optional sync data and the list of reference archives.
 * setUp registers local receivers that record every "download" and "sync" broadcast, and the tests
 * poll those lists through ended until a complete or error broadcast arrives. The results are then
 * checked in Realm: the courses, quiz and programs for language 11 and its downloaded flag. When
 * sync data is passed, the tests also check the rebuilt progress, the visited courses and the quiz
 * score.
 */
package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.realm.LanguageRepository;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.StubServer;

/** L3/L4: the download service started with the intent the language screens build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class LanguageDataDownloadServiceTest {

    /**
     * Holds every "download" broadcast in order of arrival. JUnit makes a new instance for each
     * test, so each test starts with empty lists.
     */
    private final List<Intent> download = new ArrayList<>();
    private final List<Intent> sync = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
        Context app = RuntimeEnvironment.getApplication();
        // The receivers are on LocalBroadcastManager, so they hear only broadcasts sent through
        // that manager in this process.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                download.add(intent);
            }
        }, new IntentFilter("download"));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sync.add(intent);
            }
        }, new IntentFilter("sync"));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The intent LanguageClickHandler builds for language 11. */
    private static Intent intentFor11(LanguageItem syncData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageDataDownloadService.class);
        intent.putIntegerArrayListExtra("language", new ArrayList<>(Collections.singletonList(11)));
        intent.putExtra("language_sync_data", syncData);
        ArrayList<ModelReference> references = new ArrayList<>();
        // One archive for language 11, with folder name "Ruby".
        references.add(new ModelReference("files/reference/ruby.zip", true, 11, "Ruby"));
        intent.putExtra("courses.ref", references);
        return intent;
    }

    /**
     * enqueueWork only records a started service here, so the test takes that intent and runs
     * create and startCommand itself, which also checks that enqueueWork builds an intent the
     * service accepts.
     */
    private LanguageDataDownloadService start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        LanguageDataDownloadService.enqueueWork(app, intent);
        Intent started = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(LanguageDataDownloadService.class, started).create().startCommand(0, 1).get();
    }

    /**
     * The download counts as over once any recorded broadcast carries download_complete or
     * download_error.
     */
    private boolean ended() {
        for (Intent intent : download) {
            if (intent.hasExtra("download_complete") || intent.hasExtra("download_error")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts rows of any Realm model whose field equals the value, opening and closing its own
     * Realm.
     */
    private static long count(Class<? extends io.realm.RealmModel> type, String field, int value) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(type).equalTo(field, value).count();
        } finally {
            realm.close();
        }
    }

    @Test
    public void l3_downloadStoresCoursesQuizAndProgramsAndReportsProgress() {
        LanguageDataDownloadService service = start(intentFor11(null));
        AppTestSupport.idleUntil("the end of the download", this::ended);

        assertEquals(3, count(ModelCourse.class, "languageId", 11));
        assertEquals(1, count(ModelQuiz.class, "languageId", 11));
        assertTrue(count(ModelProgram.class, "language_id", 11) > 0);
        assertTrue(new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).isDownloaded());

        // Every broadcast except the last must carry download_progress that never goes down,
        // ending at 100, for example 10, 40, 100 followed by the completion broadcast. A missing
        // extra reads as -1, which fails the first check.
        int last = 0;
        for (Intent intent : download.subList(0, download.size() - 1)) {
            int progress = intent.getIntExtra("download_progress", -1);
            assertTrue("progress goes up", progress >= last);
            last = progress;
        }
        assertEquals(100, last);
        assertTrue(download.get(download.size() - 1).getBooleanExtra("download_complete", false));
        // Without sync data nothing is sent on "sync", and the service stops itself when the work
        // ends.
        assertTrue(sync.isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void l3_syncDataRebuildsTheProgressOfThePursuedLanguage() {
        // The sync data places the user on course 2, "ruby_vars", subtopic 1, pursuing the
        // language, with a quiz score of 40.
        LanguageItem item = new Gson().fromJson("{\"languageId\":11,\"currentCourseSequence\":2,\"currentCourseUri\":\"ruby_vars\","
                + "\"currentSubtopicSequence\":1,\"currentSubtopicUri\":\"ruby_vars_intro\",\"languagePursuing\":1,"
                + "\"quizStatus\":{\"status\":1,\"score\":40}}", LanguageItem.class);
        start(intentFor11(item));
        AppTestSupport.idleUntil("the end of the download", this::ended);

        Realm realm = Realm.getDefaultInstance();
        ModelProgress progress = realm.where(ModelProgress.class).equalTo("languageId", 11).findFirst();
        assertNotNull(progress);
        assertEquals("ruby_vars", progress.getCourseUri());
        ModelCourse first = realm.where(ModelCourse.class).equalTo("uriKey", "ruby_intro").findFirst();
        ModelCourse second = realm.where(ModelCourse.class).equalTo("uriKey", "ruby_vars").findFirst();
        // The course before the current one is marked visited, and the current one is not.
        assertTrue(first.isVisited());
        assertFalse(second.isVisited());
        assertTrue(realm.where(ModelLanguage.class).equalTo("languageId", 11).findFirst().isPursuing());
        realm.close();
        // The quiz score is polled rather than read once, because the test allows it to land after
        // the end of the download.
        AppTestSupport.idleUntil("the quiz score", () -> {
            Realm r = Realm.getDefaultInstance();
            try {
                return Integer.valueOf(40).equals(r.where(ModelQuiz.class).equalTo("languageId", 11).findFirst().getScore());
            } finally {
                r.close();
            }
        });
        // Exactly one "sync" broadcast arrives, and it is flagged sync_complete.
        assertEquals(1, sync.size());
        assertTrue(sync.get(0).getBooleanExtra("sync_complete", false));
    }

    @Test
    public void l3_unreachableServerEndsTheDownloadWithAnError() {
        // With the server stopped, the last broadcast carries download_error and no course for
        // language 11 is stored.
        StubServer.stop();
        start(intentFor11(null));
        AppTestSupport.idleUntil("the end of the download", this::ended);
        assertTrue(download.get(download.size() - 1).getBooleanExtra("download_error", false));
        assertEquals(0, count(ModelCourse.class, "languageId", 11));
    }
}
