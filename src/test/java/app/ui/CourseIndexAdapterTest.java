/*
 * Fetches the description and index of language 11 from the local test server, then shows the
 * index through CourseIndexAdapter in a RecyclerView to check how rows expand and where the lock
 * icon appears. setUp enqueues the API call and idles until the callback fills a one-slot array,
 * so each test starts from the index list the server gives; tearDown stops the server. show builds
 * a fresh list each time, and relayout measures and lays it out at a fixed 1080 by 4000 size so
 * that view holders reflect the latest clicks. The lock tests change subscription and session
 * state between calls to show.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.getstarted.ModelIndex;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.testing.AppTestSupport;

import java.util.List;

import app.common.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** B6: the syllabus index of language 11 as the server gives it, and its lock gate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class CourseIndexAdapterTest {

    private Activity activity;
    private List<ModelIndex> indexes;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand the body back, since a local
        // captured by an inner class must be effectively final.
        ModelDescriptionData[] body = new ModelDescriptionData[1];
        PhApplication.instance.getApiRepository().getDescriptionAndIndex(11).enqueue(new app.network.ApiCallback<ModelDescriptionData>() {
            @Override
            public void onResponse(app.network.ApiCall<ModelDescriptionData> call, retrofit2.Response<ModelDescriptionData> response) {
                body[0] = response.body();
            }

            @Override
            public void onFailure(app.network.ApiCall<ModelDescriptionData> call, Throwable t) {
                // A failed fetch is rethrown as an AssertionError carrying its cause, so setUp
                // fails with the real reason instead of a later null body.
                throw new AssertionError(t);
            }
        });
        AppTestSupport.idleUntil("the index", () -> body[0] != null);
        // getData().getIndexData() is the list of index rows; the tests expect three of them.
        indexes = body[0].getData().getIndexData();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private RecyclerView show() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CourseIndexAdapter(activity, 11, indexes));
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    private static void relayout(RecyclerView list) {
        // Exact measure specs give the list a fixed 1080 by 4000 pixel area. Re-running measure
        // and layout after each click makes the holders looked up afterwards show the clicked
        // state.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static View row(RecyclerView list, int position) {
        // Expects the row to have a laid-out holder; a position with none would throw
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void logIn(String json) {
        AppTestSupport.saveSession(new Gson().fromJson(json, LoginData.class));
    }

    private static int lock(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.imageLock).getVisibility();
    }

    @Test
    public void b6_indexRowsOpenOneAtATimeAndShowTheirSubtopics() {
        RecyclerView list = show();
        assertEquals(3, list.getAdapter().getItemCount());
        // A click expands row 0 and shows its nested subtopic list, which holds the topic's two
        // subtopics.
        row(list, 0).performClick();
        relayout(list);
        RecyclerView subtopics = row(list, 0).findViewById(R.id.recyclerViewSubtopics);
        assertEquals(View.VISIBLE, subtopics.getVisibility());
        assertEquals(2, subtopics.getAdapter().getItemCount());

        // Opening row 1 must close row 0, so only one row is open at a time.
        row(list, 1).performClick();
        relayout(list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.recyclerViewSubtopics).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.recyclerViewSubtopics).getVisibility());

        // A second click on the open row collapses it, which leaves no row open.
        row(list, 1).performClick();
        relayout(list);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.recyclerViewSubtopics).getVisibility());
    }

    @Test
    public void lockShowsOnTheFirstTopicThatNeedsProUntilProAndLoggedIn() {
        RecyclerView list = show();
        // With no subscription and no session, only the second of the three topics carries the
        // lock.
        assertEquals(View.GONE, lock(list, 0));
        assertEquals(View.VISIBLE, lock(list, 1));
        assertEquals(View.GONE, lock(list, 2));

        AppPrefs.setSubscribed(true);
        // A new list is shown after each change of state, so the rows are bound again under that
        // state. A subscription on its own still leaves the lock showing.
        assertEquals("premium alone keeps the lock", View.VISIBLE, lock(show(), 1));

        logIn("{\"userid\":\"u1\",\"active\":true}");
        // A subscription together with an active logged-in session removes the lock.
        assertEquals(View.GONE, lock(show(), 1));
    }

    @Test
    public void languageBoughtAloneUnlocksTheIndex() {
        // The session is not active but lists coursePurchased 1 for language 11. The test expects
        // that alone to unlock, without setSubscribed.
        logIn("{\"userid\":\"u2\",\"active\":false,\"userCurrentStatus\":[{\"languageId\":11,\"coursePurchased\":1}]}");
        assertEquals(View.GONE, lock(show(), 1));
    }
}
