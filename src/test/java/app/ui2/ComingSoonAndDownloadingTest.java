/*
 * Drives ComingSoonFragment and DownloadingDialog inside a HostActivity and checks what the user
 * would see on screen. The dialog is fed local broadcasts with the action "download" that carry
 * progress, error or completion extras. After each broadcast the main looper is idled so the
 * receiver has run before the assertions. Completion, and closing after an error, are both
 * expected to dismiss the dialog and start CourseLearnActivity; the completion test also checks
 * that the host finishes. Snackbar state is reset before each test.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.testing.AppTestSupport;
import com.torlania.java.testing.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B8 and B9: the coming-soon tab and the downloading sheet, shown as their screens show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class ComingSoonAndDownloadingTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own freshly
     * set-up host.
     */
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

    @Before
    public void setUp() {
        AppTestSupport.resetSnackbars();
    }

    @Test
    public void b8_comingSoonTabButtonTellsTheUserTheyWillBeNotified() {
        ComingSoonFragment tab = new ComingSoonFragment();
        host.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, tab).commitNow();
        tab.binding.button.performClick();
        // The click's only visible result is a snackbar on the host with this exact text.
        assertEquals("You will be notified when course gets added", AppTestSupport.snackbarText(host));
    }

    private DownloadingDialog showDownloading() {
        // Arguments are language 11, its name, a flag, and the source "Learn", which is expected
        // back as the "source" extra of the course screen.
        DownloadingDialog dialog = DownloadingDialog.newInstance(11, "Ruby", true, "Learn");
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // show commits its fragment transaction asynchronously, so the looper is idled before the
        // dialog's binding is touched.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(host).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void b9_sheetFollowsTheDownloadAndRetriesAfterAnError() {
        DownloadingDialog dialog = showDownloading();
        broadcast(new Intent("download").putExtra("download_progress", 40));
        // A progress extra of 40 is copied straight into the progress bar.
        assertEquals(40, dialog.binding.progressBar.getProgress());

        // An error swaps the downloading layout for the error layout, and retry swaps them back.
        broadcast(new Intent("download").putExtra("download_error", true));
        assertEquals(View.VISIBLE, dialog.binding.layoutError.getVisibility());
        assertEquals(View.GONE, dialog.binding.layoutDownloading.getVisibility());

        dialog.binding.btnRetry.performClick();
        assertEquals(View.VISIBLE, dialog.binding.layoutDownloading.getVisibility());
        assertEquals(View.GONE, dialog.binding.layoutError.getVisibility());

        broadcast(new Intent("download").putExtra("download_complete", true));
        // Idling a further second covers any delayed step after completion before the dialog is
        // expected to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Learn", next.getStringExtra("source"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void b9_closeAfterAnErrorStillOpensTheCourseHome() {
        DownloadingDialog dialog = showDownloading();
        broadcast(new Intent("download").putExtra("download_error", true));
        // Closing after an error does not leave the user on the host: it still dismisses the
        // dialog and opens the course screen.
        dialog.binding.btnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals(CourseLearnActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
