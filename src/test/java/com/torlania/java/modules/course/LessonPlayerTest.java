package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.language.ModelLanguageResponse;

import org.greenrobot.eventbus.EventBus;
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

import java.time.Duration;

import app.common.AppPrefs;
import app.course.ui.CourseCompletionFragment;
import app.course.ui.QuizCompletionFragment;
import app.data.realm.InsertItemsTransaction;
import app.data.realm.LanguageFlagTransaction;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgressRepository;
import app.data.realm.QuizTransaction;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.payload.BundleHolder;
import app.sync.LanguageSyncManager;
import app.util.ResultCallback;
import com.torlania.java.testing.AppTestSupport;
import io.realm.Realm;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Jobs D1-D11 and D14: the lesson player as the course index starts it, on the server's stored course. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class LessonPlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    @Before
    public void storeLanguage11() {
        ModelLanguageResponse catalogue = answer(PhApplication.instance.getApiRepository().fetchLanguageById(11)).body();
        final boolean[] stored = new boolean[1];
        new LanguageSyncManager().syncLanguages(catalogue.getData(), new ResultCallback() {
            @Override
            public void onSuccess() {
                stored[0] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        AppTestSupport.idleUntil("the stored catalogue", () -> stored[0]);
        ModelCourseNew content = answer(PhApplication.instance.getApiRepository().fetchAllCourseNew("[11]")).body();
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new InsertItemsTransaction(content.getCourseContent(), 0));
        realm.executeTransaction(new QuizTransaction(content.getQuizContent(), 1));
        realm.executeTransaction(new LanguageFlagTransaction(languages, 11, 0));
        realm.executeTransaction(new LanguageFlagTransaction(languages, 11, 1));
        // the course index starts the first course when it opens (C8)
        realm.executeTransaction(new app.course.ui2.CourseRealmTransaction(new app.course.ui2.CourseRealmHelper(), 11));
    }

    private static <T> Response<T> answer(ApiCall<T> call) {
        final Object[] result = new Object[1];
        call.enqueue(new ApiCallback<T>() {
            @Override
            public void onResponse(@NonNull ApiCall<T> c, @NonNull Response<T> response) {
                result[0] = response;
            }

            @Override
            public void onFailure(@NonNull ApiCall<T> c, @NonNull Throwable t) {
                throw new AssertionError(t);
            }
        });
        AppTestSupport.idleUntil("the server", () -> result[0] != null);
        @SuppressWarnings("unchecked") Response<T> response = (Response<T>) result[0];
        return response;
    }

    /** CourseActivity as the course index starts it (C8). */
    static CourseActivity play(String courseUri, String topicUri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("languageId", 11).putExtra("courseUriKey", courseUri).putExtra("topicUriKey", topicUri);
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Fragment shown(CourseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    static void post(int index) {
        EventBus.getDefault().post(new BundleHolder(index));
        idle();
    }

    // ---- D1

    @Test
    public void d1_playsTheCourseSubtopicsInSequenceAndReportsCompletion() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        assertEquals("ruby_intro_what", lesson.subtopic.getUriKey());
        assertEquals(0, AppPrefs.getPreferences().getInt("topic.number", -1));
        assertEquals(3, AppPrefs.getPreferences().getInt("count", 0));

        post(24);
        assertTrue(shown(activity) instanceof CourseCompletionFragment);
        post(21);
        assertEquals("ruby_intro_practice", ((CourseLearnFragment) shown(activity)).subtopic.getUriKey());
        post(21);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ruby_intro", shadowOf(activity).getResultIntent().getStringExtra("key"));
    }

    @Test
    public void d1_leavingEarlyReturnsTheNextIndex() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        post(23);
        assertTrue(activity.isFinishing());
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("currId", -1));
    }

    @Test
    public void d1_backAsksBeforeQuitting() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- D2

    @Test
    public void d2_lockedSubtopicIsHandedBackUnopened() {
        CourseActivity activity = play("ruby_vars", "ruby_vars_intro");
        assertTrue(activity.isFinishing());
        assertEquals(1006, shadowOf(activity).getResultCode());
        assertEquals("ruby_vars_intro", shadowOf(activity).getResultIntent().getStringExtra("topicUriKey"));
        assertEquals("Variables", shadowOf(activity).getResultIntent().getStringExtra("currTitle"));
        assertNull(shown(activity));
    }

    @Test
    public void d2_premiumAloneDoesNotOpenALockedSubtopic_unlessLoggedIn() {
        AppPrefs.getPreferences().edit().putBoolean("subscribed", true).commit();
        assertEquals(1006, shadowOf(play("ruby_vars", "ruby_vars_intro")).getResultCode());
    }

    // ---- D3

    @Test
    public void d3_contentScreensArePagedAndProgressSaved() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        assertEquals(0, lesson.currentIndex);
        assertEquals(1, lesson.binding.layoutContent.getChildCount());
        assertTrue(lesson.binding.layoutContent.getChildAt(0) instanceof app.course.info.InfoContentView);
        lesson.onCompleted();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, lesson.currentIndex);
        assertEquals(1, lesson.binding.pageIndicator.getCurrentIndex());
        ModelProgress progress = new ProgressRepository(Realm.getDefaultConfiguration()).getProgress(11);
        assertNotNull(progress);
        assertEquals("ruby_intro_what", progress.getSubtopicUri());
    }

    // ---- D5

    @Test
    public void d5_completedScreenShowsTitlesAndPostsContinue() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        post(24);
        CourseCompletionFragment done = (CourseCompletionFragment) shown(activity);
        assertEquals(View.VISIBLE, done.binding.layoutNext.getVisibility());
        assertEquals("Practice: first steps", done.binding.textNextTitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        done.binding.buttonContinue.performClick();
        idle();
        assertTrue(shown(activity) instanceof CourseLearnFragment);
    }

    // ---- D6

    @Test
    public void d6_practiceResultPassedAndFailed() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        BundleHolder result = new BundleHolder(25);
        result.extras = new Bundle();
        result.extras.putInt("score", 1);
        result.extras.putInt("passing", 2);
        result.extras.putInt("total", 3);
        EventBus.getDefault().post(result);
        idle();
        QuizCompletionFragment failed = (QuizCompletionFragment) shown(activity);
        assertEquals(activity.getString(R.string.text_quiz_failed), failed.binding.statusText.getText().toString());
        assertEquals(activity.getString(R.string.action_start_again), failed.binding.actionButton.getText().toString());
        failed.binding.actionButton.performClick();
        idle();
        assertEquals("ruby_intro_what", ((CourseLearnFragment) shown(activity)).subtopic.getUriKey());

        result.extras.putInt("score", 2);
        EventBus.getDefault().post(result);
        idle();
        QuizCompletionFragment passed = (QuizCompletionFragment) shown(activity);
        assertEquals(activity.getString(R.string.text_quiz_scored), passed.binding.statusText.getText().toString());
        assertEquals(activity.getString(R.string.action_ready_to_start), passed.binding.actionButton.getText().toString());
    }
}
