/*
 * Robolectric tests for the home screen's first start. The activity fetches home data from the
 * stub server, marks language 11 as learning, shows a dialog tagged "dialog" and starts
 * LanguageDataDownloadService for that language. Robolectric only records started services, so
 * each test takes the recorded intent and runs the service by hand. After three courses are stored
 * in Realm and the dialog's bar reaches 100, the screen opens CourseLearnActivity and finishes. A
 * second start with stored courses goes straight through, and a stopped server leads to the error
 * view and its retry.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.testing.AppTestSupport;

import java.time.Duration;
import java.util.Collections;

import app.common.AppPrefs;
import app.data.realm.LanguageRepository;
import app.ui2.DownloadingDialog;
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

/** B1: the home screen, started as the onboarding screen starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears recorded snackbars so snackbarText reads only what this test's activity showed.
        AppTestSupport.resetSnackbars();
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /**
     * Opens and closes its own Realm on every call so polling from idleUntil leaves no open
     * instances; it counts only courses with languageId 11.
     */
    private static long courses() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(ModelCourse.class).equalTo("languageId", 11).count();
        } finally {
            realm.close();
        }
    }

    @Test
    public void b1_firstStartFetchesLanguage11DownloadsItAndOpensItsCourseHome() {
        MainActivity activity = start();
        AppTestSupport.idleUntil("the download dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(AppPrefs.getPreferences().getString("homeData", "").contains("Ruby"));
        assertTrue(new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).isLearning());

        // Advances 300 ms of fake time on the paused main looper so the service start is recorded
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LanguageDataDownloadService.class.getName(), download.getComponent().getClassName());
        // The service gets a one-element id list, [11], plus the reference list under
        // "courses.ref".
        assertEquals(Collections.singletonList(11), download.getIntegerArrayListExtra("language"));
        assertNotNull(download.getSerializableExtra("courses.ref"));

        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, and the download work starts while the test polls.
        Robolectric.buildService(LanguageDataDownloadService.class, download).create().startCommand(0, 1);
        // The dialog is fetched now, while it is still attached, because the test reads its
        // progress bar after the work is done.
        DownloadingDialog dialog = (DownloadingDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        AppTestSupport.idleUntil("the stored courses", () -> courses() == 3);
        AppTestSupport.idleUntil("the full progress bar", () -> dialog.binding.progressBar.getProgress() == 100);

        // One more second of fake time lets the dialog close and the next screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The course home gets languageId 11, name "Ruby" and source "Learn", and the home screen
        // finishes behind it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("languageId", 0));
        assertEquals("Ruby", next.getStringExtra("language"));
        assertEquals("Learn", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void b1_cachedHomeWithStoredCoursesOpensTheCourseHomeAtOnce() {
        // The first run repeats the full download so cached home data and three stored courses are
        // left for the second start.
        MainActivity first = start();
        AppTestSupport.idleUntil("the download dialog",
                () -> first.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LanguageDataDownloadService.class, download).create().startCommand(0, 1);
        AppTestSupport.idleUntil("the stored courses", () -> courses() == 3);

        // With data and courses already present, the second start opens the course home during
        // setup, so no looper idling is needed.
        MainActivity again = start();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("languageId", 0));
        assertTrue(again.isFinishing());
    }

    @Test
    public void b1_unreachableServerShowsTheErrorViewAndRetryFetchesAgain() throws Exception {
        // The port is kept so the server can come back at the same address the app already talks
        // to.
        int port = StubServer.get().port();
        StubServer.stop();
        MainActivity activity = start();
        AppTestSupport.idleUntil("the error view", () -> activity.binding.errorView.getVisibility() == View.VISIBLE);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // While the fetch fails, no download dialog is added, and the error shows both as the
        // error view and as a snackbar with msg_error.
        assertNull(dialog);
        assertEquals(activity.getString(
                ruby.learnruby.learn.coding.programming.development.web.website.R.string.msg_error),
                AppTestSupport.snackbarText(activity));

        StubServer.start(port);
        // The retry reaching the download dialog shows that a second fetch ran and succeeded
        // against the restarted server.
        activity.binding.retryButton.performClick();
        AppTestSupport.idleUntil("the download dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    }
}
