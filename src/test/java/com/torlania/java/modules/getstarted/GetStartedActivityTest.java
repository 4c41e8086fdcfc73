/*
 * Opens the Get Started screen for language 11 with the extras a click on a language not yet
 * learned passes, after the catalogue is stored and the server is up. Setup waits until both the
 * pager and the similar-language list have adapters. One test reads the description and index
 * pages and then enrols. It follows the intent to the download service, which the test then runs
 * itself, through the download dialog to the course home. The other test follows the certificate
 * block's two links. page() selects a pager page and lays out the window so that page's views
 * exist.
 */
package com.torlania.java.modules.getstarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.testing.AppTestSupport;

import java.time.Duration;
import java.util.Collections;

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

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** B5: the Get Started screen with the intent LanguageClickHandler builds for a language not yet learned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class GetStartedActivityTest {

    private GetStartedActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GetStartedActivity.class);
        intent.putExtra("language", "Ruby");
        intent.putExtra("languageId", 11);
        // The icon URL is read from the stored catalogue, so storeCatalogue must run first.
        intent.putExtra("imgUrl", new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).getIcon());
        activity = Robolectric.buildActivity(GetStartedActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("the description and similar languages",
                () -> activity.binding.viewPager.getAdapter() != null && activity.binding.rvSimilarLanguages.getAdapter() != null);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Selects the page without animation, then measures and lays out the whole window at
     * 1080x1920, so the pager has a size and creates the page's views before they are searched.
     */
    private View page(int position) {
        activity.binding.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity.binding.viewPager.getChildAt(position);
    }

    @Test
    public void b5_descriptionIndexAndSimilarLanguagesThenEnrol() {
        assertEquals("Ruby", activity.binding.tvLanguage.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());
        assertEquals(activity.getString(R.string.title_description), activity.binding.viewPager.getAdapter().getPageTitle(0));
        assertEquals(activity.getString(R.string.title_index), activity.binding.viewPager.getAdapter().getPageTitle(1));
        LinearLayout description = page(0).findViewById(R.id.layoutMain);
        assertEquals("About Ruby", ((TextView) description.getChildAt(0)).getText().toString());
        // The index page lists the three courses of language 11, the same count the stored courses
        // are later waited for.
        assertEquals(3, ((RecyclerView) page(1).findViewById(R.id.rvIndexes)).getAdapter().getItemCount());
        assertEquals(2, activity.binding.rvSimilarLanguages.getAdapter().getItemCount());

        activity.binding.btnGetStarted.performClick();
        // Enrolling marks the language as learning in Realm at once, before any download runs.
        assertTrue(new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).isLearning());
        // Robolectric only records a started service and does not run it, so the test builds and
        // starts the service itself below.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LanguageDataDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(Collections.singletonList(11), download.getIntegerArrayListExtra("language"));
        AppTestSupport.idleUntil("the download dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof DownloadingDialog);

        // Runs the download with flags 0 and start id 1, against the test server.
        Robolectric.buildService(LanguageDataDownloadService.class, download).create().startCommand(0, 1);
        // Each check opens its own Realm instance and closes it in finally, so polling leaves no
        // instance open.
        AppTestSupport.idleUntil("the stored courses", () -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                return realm.where(ModelCourse.class).equalTo("languageId", 11).count() == 3;
            } finally {
                realm.close();
            }
        });
        // The dialog shows 100% before it goes; one more second of looper time lets the dismissal
        // and the start of the course home run.
        AppTestSupport.idleUntil("the end of the download",
                () -> ((DownloadingDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).binding.progressBar.getProgress() == 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        // The course home learns through the source extra that it was opened from the course
        // description.
        assertEquals("CourseDescription", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void b5_certificateBlockOpensThePreviewAndTheBenefitsVideo() {
        // The certificate block sits on the index page, page 1.
        page(1).findViewById(R.id.ivCerti).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificatePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("languageId", 0));

        page(1).findViewById(R.id.ivBenefitsOfCerti).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL is taken from the ExtraProData instance the screen also reads, not from
        // a literal.
        assertEquals(ExtraProData.getInstance().getImpOfCertiVideoUrl(), next.getStringExtra("videoUrl"));
    }
}
