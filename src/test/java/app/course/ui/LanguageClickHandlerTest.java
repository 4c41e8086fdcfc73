/*
 * Robolectric tests that drive LanguageClickHandler on a running search screen against the stub
 * server. They check the screen or service each kind of language opens. Language 2 is not being
 * learned, 11 is marked as learning and is then downloaded, and 20 is coming soon. They also cover
 * the no-internet message and the coming-soon sheet with its subscription. Each test gets a fresh
 * server, a stored catalogue and a new activity.
 */
package app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.SearchCourseActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.testing.AppTestSupport;

import java.util.Collections;

import app.data.realm.LanguageRepository;
import app.ui2.ComingSoonDialog;
import app.ui2.DownloadingDialog;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.StubServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** B4 and B7: opening a language as a card tap does (LanguageClickHandler), on the search screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class LanguageClickHandlerTest {

    private SearchCourseActivity activity;
    private LanguageClickHandler handler;

    @Before
    public void setUp() throws Exception {
        // Clears the recorded snackbars, so a message from an earlier test cannot satisfy this
        // test's check.
        AppTestSupport.resetSnackbars();
        AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(SearchCourseActivity.class, new Intent(app, SearchCourseActivity.class)).setup().get();
        // "Search" is the source label that the course screen later receives in its "source"
        // extra.
        handler = new LanguageClickHandler(activity, "Search");
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the stub server started in setUp is
        // always stopped.
        AppTestSupport.stopServer();
    }

    @Test
    public void b4_languageNotYetLearnedOpensGetStarted() {
        handler.onLanguageClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());
        // A language not being learned goes to the get-started screen with its id, name and image
        // URL in the extras.
        assertEquals(2, next.getIntExtra("languageId", 0));
        assertEquals("Python", next.getStringExtra("language"));
        assertTrue(next.getStringExtra("imgUrl").endsWith("/files/images/python.png"));
    }

    @Test
    public void b4_learnedLanguageIsDownloadedFirstThenOpensItsCourseHome() {
        LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());
        repository.markLearningLanguage(11);
        // The learning flag is written asynchronously, so the test waits for it before clicking.
        AppTestSupport.idleUntil("the learning flag", () -> repository.getLanguageById(11).isLearning());

        handler.onLanguageClick(11);
        // The first click on a learning language that has not been downloaded starts the download
        // service for [11] and shows the downloading sheet, instead of opening the course.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LanguageDataDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(Collections.singletonList(11), download.getIntegerArrayListExtra("language"));
        assertTrue(download.hasExtra("language_sync_data"));
        AppTestSupport.idleUntil("the download dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("BottomSheetDownloadSync") instanceof DownloadingDialog);

        // Robolectric does not run started services by itself, so the service is created and
        // started by hand. The test then waits until the three courses of language 11 are in
        // Realm.
        Robolectric.buildService(LanguageDataDownloadService.class, download).create().startCommand(0, 1);
        AppTestSupport.idleUntil("the downloaded courses", () -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                return realm.where(ModelCourse.class).equalTo("languageId", 11).count() == 3;
            } finally {
                // Every getDefaultInstance must be closed, because Realm counts open instances per
                // thread.
                realm.close();
            }
        });
        assertTrue(repository.getLanguageById(11).isDownloaded());

        handler.onLanguageClick(11);
        Intent next = null;
        // The loop empties the queue of started activities and keeps the last one, which is the
        // one started by the second click.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
            next = started;
        }
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("languageId", 0));
        // Once downloaded, the same click opens the course screen and passes on the handler's
        // source label.
        assertEquals("Search", next.getStringExtra("source"));
    }

    @Test
    public void b4_offlineShowsTheNoInternetMessage() {
        LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());
        repository.markLearningLanguage(11);
        AppTestSupport.idleUntil("the learning flag", () -> repository.getLanguageById(11).isLearning());
        // With every network removed the device is offline, so the click must show the no-internet
        // snackbar and start no download.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();

        handler.onLanguageClick(11);
        assertEquals(activity.getString(R.string.err_no_internet), AppTestSupport.snackbarText(activity));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void b7_comingSoonLanguageShowsItsSheetAndSubscribes() {
        // the sheet takes the answer only once it is on screen, which a device's network leaves
        // time for
        StubServer.get().latencyMillis = 300;
        handler.onLanguageClick(20);
        AppTestSupport.idleUntil("the coming-soon sheet",
                () -> activity.getSupportFragmentManager().findFragmentByTag("ComingSoonBottomSheet") != null);
        // The sheet's title is the language name. Its description is filled in later from the
        // server, so the test waits for both of its rows.
        ComingSoonDialog sheet = (ComingSoonDialog) activity.getSupportFragmentManager().findFragmentByTag("ComingSoonBottomSheet");
        View view = sheet.requireView();
        assertEquals("Swift", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        LinearLayout description = view.findViewById(R.id.layoutDescription);
        AppTestSupport.idleUntil("the description", () -> description.getChildCount() == 2);
        assertEquals("About Swift", ((TextView) description.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, description.getVisibility());

        view.findViewById(R.id.btnSubscribe).performClick();
        AppTestSupport.idleUntil("the closed sheet",
                () -> activity.getSupportFragmentManager().findFragmentByTag("ComingSoonBottomSheet") == null);
        // Subscribing closes the sheet and shows the confirmation snackbar, but the search screen
        // stays open and the sheet keeps its language.
        assertEquals(activity.getString(R.string.you_have_subsribed), AppTestSupport.snackbarText(activity));
        assertFalse(activity.isFinishing());
        assertNotNull(sheet.language);

        // without a language the sheet closes at once
        new ComingSoonDialog().show(activity.getSupportFragmentManager(), "NoLanguage");
        AppTestSupport.idleUntil("the closed sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("NoLanguage") == null);
    }
}
