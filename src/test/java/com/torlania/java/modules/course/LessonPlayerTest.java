/*
 * Robolectric tests that drive the lesson player as the course index and course home start it. A
 * local server runs once for the class, and every test begins with language 11 stored and its
 * first-course transaction run in Realm. The helpers build CourseActivity from an intent, post
 * BundleHolder events on EventBus and advance the main looper by set amounts. Tests then read the
 * fragment in the container, the result code and intent, Realm records, preferences, dialogs and
 * started intents. Delays such as the 600 ms screen change and the 1 s answer throttle are passed
 * with explicit idleFor calls, because idle alone covers only 100 ms.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelSubtopic;

import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.ModelProgress;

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

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.common.AppPrefs;
import app.course.info.CodeOutputView;
import app.course.info.InfoContentView;
import app.course.info.QuestionIntroView;
import app.course.ui2.CourseIndexFragment;
import app.interaction.McqView;
import app.course.ui.CourseCompletionFragment;
import app.course.ui.QuizCompletionFragment;
import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;
import app.payload.BundleHolder;
import com.torlania.java.testing.AppTestSupport;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Jobs D1-D11, D14 and D26's picture question: the lesson player as the course index starts it, on the server's stored course. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class LessonPlayerTest {

    /**
     * The server is shared by every test in the class, so it starts once here and stops only after
     * the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    /**
     * This runs before every test, in this order: snackbars are reset so snackbarText reads only
     * this test's message, then language 11 is stored, then the course transaction runs.
     */
    @Before
    public void storeLanguage11() {
        AppTestSupport.resetSnackbars();
        AppTestSupport.storeLanguage11();
        // the course index starts the first course when it opens (C8)
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new app.course.ui2.CourseRealmTransaction(new app.course.ui2.CourseRealmHelper(), 11));
    }

    /** CourseActivity as the course index starts it (C8). */
    static CourseActivity play(String courseUri, String topicUri) {
        // The extras are the three the course index passes. languageId 11 matches the language
        // stored before each test, and the two keys pick the course and the subtopic to open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("languageId", 11).putExtra("courseUriKey", courseUri).putExtra("topicUriKey", topicUri);
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // work posted in that window, so callers can read the shown fragment at once.
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        // This advances the main looper clock by 100 ms and runs the tasks that fall due in that
        // time. Longer delays such as screen exit animations need the longer idleFor calls made in
        // the tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Fragment shown(CourseActivity activity) {
        // This returns null when nothing is in the container, which the locked-subtopic test
        // relies on.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    static void post(int index) {
        // The activity reacts to these events on the main looper, hence the idle. In these tests
        // 24 shows the completion screen, 21 moves on from it, 23 leaves early, and 25 with extras
        // shows a practice result.
        EventBus.getDefault().post(new BundleHolder(index));
        idle();
    }

    // ---- D1

    @Test
    public void d1_playsTheCourseSubtopicsInSequenceAndReportsCompletion() {
        // Opening also stores the subtopic number (0 for the first) and a count of 3 in
        // preferences, which the next asserts read.
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        assertEquals("ruby_intro_what", lesson.subtopic.getUriKey());
        assertEquals(0, AppPrefs.getPreferences().getInt("topic.number", -1));
        assertEquals(3, AppPrefs.getPreferences().getInt("count", 0));

        // The sequence traced: 24 ends ruby_intro_what and shows the completion screen. 21 opens
        // ruby_intro_practice. 21 again, after the last subtopic, finishes the activity with
        // RESULT_OK and the course key under "key".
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
    public void d1_flingBackShowsThePreviousScreenAndForwardOnlyToReachedOnes() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        // onCompleted moves on only after the exit animation, so 600 ms of looper time must pass
        // before currentIndex reads 1.
        lesson.onCompleted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, lesson.currentIndex);
        // A fling from x 100 to x 500 with velocity 1000 is a rightward swipe, and it returns to
        // screen 0. It returns true as handled.
        assertTrue(activity.new SwipeListener().onFling(touch(100), touch(500), 1000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, lesson.currentIndex);
        // A leftward fling (500 to 100, velocity -1000) goes forward to screen 1, which was
        // already reached. The second one below stays on 1 because screen 2 has never been
        // reached.
        activity.new SwipeListener().onFling(touch(500), touch(100), -1000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, lesson.currentIndex);
        activity.new SwipeListener().onFling(touch(500), touch(100), -1000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, lesson.currentIndex);
    }

    static MotionEvent touch(float x) {
        // Down time, event time and meta state are zero, and y is fixed at 100, so only x tells
        // the fling direction.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 100, 0);
    }

    @Test
    public void d1_aFinishedSubtopicIsStoredVisitedAndTheNextOneLearning() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        // Ending the first subtopic writes Realm: it becomes visited, the next one becomes
        // learning but not visited, and finishAndVisited stays false because the course still has
        // a subtopic to play.
        post(24);
        CourseRepository store = new CourseRepository(Realm.getDefaultConfiguration());
        assertTrue(store.getSubtopicByUri("ruby_intro_what").isVisited());
        assertTrue(store.getSubtopicByUri("ruby_intro_practice").isLearning());
        assertFalse(store.getSubtopicByUri("ruby_intro_practice").isVisited());
        assertFalse(activity.finishAndVisited);
    }

    @Test
    public void d1_offlineWithoutTheSpeechDataWarns() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With every network cleared before the activity starts, the player reports the
        // could_not_load_speech_data message in a snackbar.
        shadowOf(manager).clearAllNetworks();
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        assertEquals(activity.getString(R.string.could_not_load_speech_data), AppTestSupport.snackbarText(activity));
    }

    @Test
    public void d1_leavingEarlyReturnsTheNextIndex() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        // 23 finishes the activity at once with result code 1005, handing back 1 under currId, the
        // index after the open subtopic 0.
        post(23);
        assertTrue(activity.isFinishing());
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("currId", -1));
    }

    @Test
    public void d1_backAsksBeforeQuitting() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        // Back does not finish the activity; it shows a dialog that is still on screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- D2

    @Test
    public void d2_lockedSubtopicIsHandedBackUnopened() {
        // ruby_vars_intro is locked for a user with no subscription and no session. The activity
        // finishes with code 1006, returns the subtopic key and title, and never attaches a
        // fragment.
        CourseActivity activity = play("ruby_vars", "ruby_vars_intro");
        assertTrue(activity.isFinishing());
        assertEquals(1006, shadowOf(activity).getResultCode());
        assertEquals("ruby_vars_intro", shadowOf(activity).getResultIntent().getStringExtra("topicUriKey"));
        assertEquals("Variables", shadowOf(activity).getResultIntent().getStringExtra("currTitle"));
        assertNull(shown(activity));
    }

    @Test
    public void d2_lockedSubtopicOpensOnlyForPremiumAndLoggedIn() throws Exception {
        // commit() writes synchronously, so the flag is set before the next play. A subscription
        // alone still gives 1006; only after logging in does the subtopic open.
        AppPrefs.getPreferences().edit().putBoolean("subscribed", true).commit();
        assertEquals(1006, shadowOf(play("ruby_vars", "ruby_vars_intro")).getResultCode());
        logIn("{\"userid\":\"u1\",\"email\":\"ana@example.org\",\"token\":\"t\",\"active\":true}");
        CourseActivity activity = play("ruby_vars", "ruby_vars_intro");
        assertFalse(activity.isFinishing());
        assertEquals("ruby_vars_intro", ((CourseLearnFragment) shown(activity)).subtopic.getUriKey());
    }

    @Test
    public void d2_aStudentMayOpenALockedSubtopicWithoutPremium() throws Exception {
        // A session with student 1 opens the locked subtopic with no subscription flag set.
        logIn("{\"userid\":\"u1\",\"email\":\"ana@example.org\",\"token\":\"t\",\"active\":true,\"student\":1}");
        assertFalse(play("ruby_vars", "ruby_vars_intro").isFinishing());
    }

    static void logIn(String json) {
        // Gson fills LoginData from the JSON, and fields missing from it keep their defaults,
        // which is how the other tests omit student.
        AppTestSupport.saveSession(new Gson().fromJson(json, LoginData.class));
    }

    // ---- D3

    @Test
    public void d3_contentScreensArePagedAndProgressSaved() {
        // The first content screen is a single InfoContentView. After onCompleted and the
        // animation delay, the lesson sits on screen 1, the page indicator follows, and progress
        // for language 11 names this subtopic.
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
        // After 24 the completion screen names the next subtopic's title and shows its row.
        post(24);
        CourseCompletionFragment done = (CourseCompletionFragment) shown(activity);
        assertEquals(View.VISIBLE, done.binding.layoutNext.getVisibility());
        assertEquals("Practice: first steps", done.binding.textNextTitle.getText().toString());
        // Two seconds of looper time pass before the tap, so work the completion screen has
        // scheduled runs first. The continue button then brings back a lesson fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        done.binding.buttonContinue.performClick();
        idle();
        assertTrue(shown(activity) instanceof CourseLearnFragment);
    }

    @Test
    public void d5_whenEveryCourseIsVisitedTheButtonOffersTheTest() {
        Realm realm = Realm.getDefaultInstance();
        // Marking every language-11 course visited makes the completion screen's button read
        // start_test instead of a continue label.
        realm.executeTransaction(r -> {
            for (ModelCourse course : r.where(ModelCourse.class).equalTo("languageId", 11).findAll()) {
                course.setVisited(true);
                r.copyToRealmOrUpdate(course);
            }
        });
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        post(24);
        CourseCompletionFragment done = (CourseCompletionFragment) shown(activity);
        assertEquals(activity.getString(R.string.start_test), done.binding.buttonContinue.getText().toString());
    }

    // ---- D6

    @Test
    public void d6_practiceResultPassedAndFailed() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        // A practice result under 25: score 1 against passing 2 of total 3 is a fail. It shows
        // text_quiz_failed, and the action button restarts ruby_intro_what.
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

        // The same holder is posted again with score 2. A score equal to passing counts as passed,
        // giving text_quiz_scored and action_ready_to_start.
        result.extras.putInt("score", 2);
        EventBus.getDefault().post(result);
        idle();
        QuizCompletionFragment passed = (QuizCompletionFragment) shown(activity);
        assertEquals(activity.getString(R.string.text_quiz_scored), passed.binding.statusText.getText().toString());
        assertEquals(activity.getString(R.string.action_ready_to_start), passed.binding.actionButton.getText().toString());
    }

    @Test
    public void d6_aPracticeOpenedFromTheCourseHomePlaysToItsResult() {
        // With the first subtopic visited and the practice learning, the course home's action
        // button starts ruby_intro_practice. fromTheCourseHome checks this.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.where(ModelSubtopic.class).equalTo("uriKey", "ruby_intro_what").findFirst().setVisited(true);
            r.where(ModelSubtopic.class).equalTo("uriKey", "ruby_intro_practice").findFirst().setLearning(true);
        });
        CourseActivity activity = fromTheCourseHome("ruby_intro_practice");

        // The intro's start button leaves the intro screen. 1100 ms covers the exit animation and
        // the 1 s answer throttle before the first exercise accepts input.
        CourseLearnFragment practice = (CourseLearnFragment) shown(activity);
        ((QuestionIntroView) practice.binding.layoutContent.getChildAt(0)).startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // last is the index of the final screen; with four screens it is 3. Each pass answers
        // right, taps continue on the feedback sheet and waits out the throttle, until
        // currentIndex reaches last.
        int last = practice.subtopic.getPsContentData().size() - 1;
        while (practice.currentIndex < last) {
            practice.onTextEntered("Well done!"); // as each exercise reports a right answer
            sheet().findViewById(R.id.button_continue).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        // The final screen is a code output view. Showing its result and then continuing ends the
        // practice on a result screen with the score hidden.
        CodeOutputView output = (CodeOutputView) practice.binding.layoutContent.getChildAt(0);
        output.resultButton.performClick();
        output.continueButton.performClick();
        idle();
        QuizCompletionFragment result = (QuizCompletionFragment) shown(activity);
        assertEquals(View.GONE, result.binding.scoreContainer.getVisibility());
    }

    // ---- D26

    @Test
    public void d26_singleAnswerPictureOptionsOfTheMethodsLessonFromTheCourseHome() {
        // Premium and a session let the ruby_methods lesson open past any lock.
        AppTestSupport.setPremium();
        logIn("{\"userid\":\"u1\",\"email\":\"ana@example.org\",\"token\":\"t\",\"active\":true}");
        // Every course and subtopic is set to learning, and all except ruby_methods are visited.
        // This makes the course home's action button start ruby_methods_intro.
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (ModelCourse course : r.where(ModelCourse.class).equalTo("languageId", 11).findAll()) {
                boolean done = !course.getUriKey().equals("ruby_methods");
                course.setLearning(true);
                course.setVisited(done);
                for (ModelSubtopic subtopic : course.getModelSubtopics()) {
                    subtopic.setLearning(true);
                    subtopic.setVisited(done);
                }
            }
        });
        CourseActivity activity = fromTheCourseHome("ruby_methods_intro");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        ((InfoContentView) lesson.binding.layoutContent.getChildAt(0)).nextButton.performClick();
        // 1100 ms passes the exit animation, so the next child is the multiple-choice screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // the options are the pictures at their addresses, in the two-column grid
        McqView mcq = (McqView) lesson.binding.layoutContent.getChildAt(0);
        // The option images load from the server at their addresses. idleUntil keeps advancing
        // until both rows have a drawable, so the later clicks hit loaded options.
        AppTestSupport.idleUntil("the pictures", () -> option(mcq, 0).getDrawable() != null && option(mcq, 1).getDrawable() != null);
        assertEquals(2, ((GridLayoutManager) mcq.answerView.getLayoutManager()).getSpanCount());
        assertEquals(2, mcq.answerView.getChildCount());
        assertEquals(activity.getString(R.string.select_correct_Answer), mcq.explanationText.getText().toString());

        // The check button stays disabled until an option is selected. Option 0 is the wrong
        // answer here and option 1 the right one.
        assertFalse(mcq.checkButton.isEnabled());
        option(mcq, 0).performClick();
        assertTrue(mcq.checkButton.isEnabled());
        mcq.checkButton.performClick();
        idle();
        assertEquals("Not quite, try again.", sheetText(sheet()));
        sheet().findViewById(R.id.button_continue).performClick();
        // One second passes the answer throttle, so the second check is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        option(mcq, 1).performClick();
        mcq.checkButton.performClick();
        idle();
        assertEquals("Well done!", sheetText(sheet()));
    }

    /** A picture option's row: an image with no text. */
    static ImageView option(McqView mcq, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this is read only after the grid has bound both rows.
        return (ImageView) mcq.answerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The course home's action button, as a user taps it: the lesson it starts (checked), opened. */
    static CourseActivity fromTheCourseHome(String topicUri) {
        // The home is built for language 11 with the title and label it shows. The idle lets its
        // tabs and their data settle before the button is tapped.
        CourseLearnActivity home = Robolectric.buildActivity(CourseLearnActivity.class,
                CourseLearnActivity.newIntent(RuntimeEnvironment.getApplication(), 11, "Ruby", "Learn")).setup().get();
        idle();
        // Each CourseIndexFragment among the home's fragments gets its action button tapped, as a
        // user would.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CourseIndexFragment) ((CourseIndexFragment) tab).binding.buttonAction.performClick();
        }
        // The intent the button started is checked for the expected subtopic key, then used
        // unchanged to build the real CourseActivity.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(topicUri, started.getStringExtra("topicUriKey"));
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, started).setup().get();
        idle();
        return activity;
    }

    /** The lesson moved to a screen, past the exit animation and the 1 s answer throttle. */
    static void goTo(CourseLearnFragment lesson, int screen) {
        // currentIndex is set one below the target and advanceContent moves up by one. For
        // example, goTo(lesson, 5) sets 4, and the lesson then sits on screen 5.
        lesson.currentIndex = screen - 1;
        lesson.advanceContent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static BottomSheetDialog sheet() {
        // This casts the most recent dialog, so a test must call it only after a feedback sheet
        // has been shown.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    static String sheetText(BottomSheetDialog sheet) {
        // This reads the message label of a feedback sheet, where "Well done!" or "Not quite..."
        // is shown.
        return ((TextView) sheet.findViewById(R.id.text_label_message)).getText().toString();
    }

    // ---- D3 / D4

    @Test
    public void d3_wrongAnswerKeepsTheScreen_rightAnswerMovesOn() {
        // Screen 5 here is a multiple-choice question: option 1 is wrong and option 0 right.
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        goTo(lesson, 5);
        McqView mcq = (McqView) lesson.binding.layoutContent.getChildAt(0);
        mcq.answerView.adapter.select(1);
        mcq.onClick(mcq.checkButton);
        idle();
        assertEquals("Not quite, try again.", sheetText(sheet()));
        // After a wrong answer, continue keeps the lesson on screen 5 with the same fragment
        // shown.
        sheet().findViewById(R.id.button_continue).performClick();
        idle();
        assertEquals(5, lesson.currentIndex);
        assertTrue(shown(activity) instanceof CourseLearnFragment);

        // One second of looper time passes the answer throttle before the second check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mcq.answerView.adapter.select(0);
        mcq.onClick(mcq.checkButton);
        idle();
        assertEquals("Well done!", sheetText(sheet()));
        sheet().findViewById(R.id.button_continue).performClick();
        idle();
        // the last screen answered: the subtopic is done (BH 24)
        assertTrue(shown(activity) instanceof CourseCompletionFragment);
    }

    @Test
    public void d3_practiceStartsWithBackButtonAndEndsWithAResultWithoutScore() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_practice");
        CourseLearnFragment practice = (CourseLearnFragment) shown(activity);
        assertEquals(View.VISIBLE, practice.binding.imageBack.getVisibility());
        assertEquals(View.GONE, practice.binding.pageIndicator.getVisibility());
        assertTrue(practice.binding.layoutContent.getChildAt(0) instanceof app.course.info.QuestionIntroView);
        goTo(practice, practice.subtopic.getPsContentData().size() - 1);
        practice.onCompleted();
        idle();
        QuizCompletionFragment result = (QuizCompletionFragment) shown(activity);
        assertEquals(View.GONE, result.binding.scoreContainer.getVisibility());
    }

    /**
     * Giving the first subtopic a video link makes the end of the lesson open the full-screen
     * video for a result.
     */
    @Test
    public void d3_aLessonWithAVideoEndsOnTheVideoScreen() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            ModelCourse course = r.where(ModelCourse.class).equalTo("uriKey", "ruby_intro").findFirst();
            // The link is set through the realmSet$ accessor inside the transaction, then the
            // course is written back.
            course.getModelSubtopics().get(0).realmSet$youTubeLink("https://example.invalid/watch");
            r.copyToRealmOrUpdate(course);
        });
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        goTo(lesson, lesson.subtopic.getModelScreensContent().size() - 1);
        lesson.onCompleted();
        // onCompleted on the last screen starts FullScreenVideoContentActivity for a result,
        // carrying the link.
        Intent video = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenVideoContentActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://example.invalid/watch", video.getStringExtra("youtubeUriKey"));
        // RESULT_OK from the video returns to the lesson fragment. About 300 ms later the
        // completion screen replaces it.
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK, null);
        idle();
        assertTrue(shown(activity) instanceof CourseLearnFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(activity) instanceof CourseCompletionFragment);
    }

    @Test
    public void d3_quizCountsEachCorrectAnswerAndReportsTheScore() throws Exception {
        // student 1 opens the locked ruby_vars quiz without a subscription.
        logIn("{\"userid\":\"u1\",\"token\":\"t\",\"active\":true,\"student\":1}");
        CourseActivity activity = play("ruby_vars", "ruby_vars_quiz");
        CourseLearnFragment quiz = (CourseLearnFragment) shown(activity);
        assertTrue(quiz.isQuiz);
        // Each answer follows 1 s of looper time so the throttle accepts it. Right, wrong, right
        // gives score 2. That equals passing 2 of total 3, so the result is marked passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        quiz.onTextEntered("Well done!");
        sheet().findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        quiz.onAnswerSelected("Not quite");
        sheet().findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, quiz.currentIndex);
        quiz.onTextEntered("Well done!");
        sheet().findViewById(R.id.button_continue).performClick();
        idle();
        QuizCompletionFragment result = (QuizCompletionFragment) shown(activity);
        assertEquals(2, result.getArguments().getInt("score"));
        assertEquals(2, result.getArguments().getInt("passing"));
        assertEquals(3, result.getArguments().getInt("total"));
        assertTrue(result.passed);
    }

    @Test
    public void d4_feedbackSheetShowsTheMessageAndRunsTheListenerOnContinue() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        boolean[] clicked = new boolean[1];
        // The sheet shows the given message, and continue runs the listener and dismisses it.
        activity.showResultBottomSheet(3, "Well done!", false, v -> clicked[0] = true);
        idle();
        BottomSheetDialog sheet = sheet();
        assertTrue(sheet.isShowing());
        assertEquals("Well done!", sheetText(sheet));
        sheet.findViewById(R.id.button_continue).performClick();
        assertTrue(clicked[0]);
        assertFalse(sheet.isShowing());

        clicked[0] = false;
        // With true as the third argument the close icon is hidden. With false, the close icon
        // dismisses the sheet without running the listener.
        activity.showResultBottomSheet(4, "Not quite", true, v -> clicked[0] = true);
        idle();
        assertEquals(View.GONE, sheet().findViewById(R.id.image_close).getVisibility());
        activity.showResultBottomSheet(4, "Not quite", false, v -> clicked[0] = true);
        idle();
        sheet().findViewById(R.id.image_close).performClick();
        assertFalse(sheet().isShowing());
        assertFalse(clicked[0]);
    }

    // ---- D7

    @Test
    public void d7_shareSendsAScreenshotThroughTheFileProviderThenOffersRating() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        // Sharing starts a chooser for a result that wraps an ACTION_SEND intent. Its stream URI
        // is under the package's fileprovider authority and points at a non-empty file in
        // files/share_images.
        lesson.shareScreenshot(0);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileprovider", image.getAuthority());
        assertTrue(new File(activity.getFilesDir(), "share_images/" + image.getLastPathSegment()).length() > 0);

        // Only when the chooser returns RESULT_OK is the rating screen started, tagged with source
        // CourseShare.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("CourseShare", rating.getStringExtra("source"));
    }

    // ---- D8

    @Test
    public void d8_micTogglesSpeechAndLessonAudioPlaysOnlyWhenOn() throws Exception {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        // A one-byte clip is written at the path the lesson uses for language 11 and this
        // subtopic. ShadowMediaPlayer is told it lasts 1000 ms, so preparing and starting it
        // succeed.
        File clip = new File(activity.getExternalFilesDir(null), "11/ruby_intro_what/what_1.wav");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{1});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        boolean before = AppPrefs.isTtsEnabled();

        // Toggling flips the stored flag and toasts the new state. If speech was already on, a
        // second toggle turns it back on, so the playback check always runs with speech enabled.
        lesson.toggleTextToSpeech();
        assertEquals(!before, AppPrefs.isTtsEnabled());
        assertEquals("Text to speech " + (before ? "Disabled" : "Enabled"), ShadowToast.getTextOfLatestToast());
        if (before) {
            lesson.toggleTextToSpeech();
        }
        // The relative audio path resolves to the clip written above. With speech on, the player
        // reaches STARTED.
        lesson.onWarning("audio/what_1.wav");
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lesson.mediaPlayer).getState());

        // With speech off and the player released, the same request leaves the player IDLE.
        lesson.toggleTextToSpeech();
        lesson.releaseMediaPlayer();
        lesson.onWarning("audio/what_1.wav");
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(lesson.mediaPlayer).getState());
    }

    // ---- D9

    @Test
    public void d9_highlightedWordOpensTheSheetAndBackCollapsesIt() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The word is the first highlight of item 1 on screen 0. Its title and text must appear in
        // the activity's highlight sheet.
        HighlightData word = lesson.subtopic.getModelScreensContent().get(0).getInfoContentData().get(1).getHighlightData().get(0);
        lesson.onHighlight(word);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("interpreter", activity.binding.layoutHighlight.textKeyTitle.getText().toString());
        assertEquals("A program that runs your code line by line.", activity.binding.layoutHighlight.textData.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        // Back with the highlight sheet expanded only collapses the sheet. The activity does not
        // finish.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.from(activity.binding.layoutHighlight.layoutBottomSheet).getState());
        assertFalse(activity.isFinishing());
    }

    // ---- D10

    @Test
    public void d10_linkOpensInABrowserTab() {
        CourseActivity activity = play("ruby_intro", "ruby_intro_what");
        CourseLearnFragment lesson = (CourseLearnFragment) shown(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A link from the lesson opens as ACTION_VIEW with the custom-tabs session extra, showing
        // it goes to a browser tab.
        lesson.onInfo("https://www.ruby-lang.org");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.ruby-lang.org", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    // ---- D11

    @Test
    public void d11_previewShowsTheLockedScreensThenTheUnlockPage() {
        // The preview is built from the language, the locked subtopic key and its title. No
        // session or subscription is involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePreviewActivity.class)
                .putExtra("language", "Ruby").putExtra("topicUriKey", "ruby_vars_intro").putExtra("currTitle", "Variables");
        CoursePreviewActivity preview = Robolectric.buildActivity(CoursePreviewActivity.class, intent).setup().get();
        assertEquals("Variables", preview.binding.tvTitle.getText().toString());
        app.course.info.InfoContentView first = (app.course.info.InfoContentView) preview.binding.layoutContent.getChildAt(0);
        assertTrue(first.isPreview);
        // A leftward fling moves from the preview info screen to a question whose check button is
        // hidden.
        preview.new SwipeGestureListener().onFling(touch(500), touch(100), -1000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        McqView mcq = (McqView) preview.binding.layoutContent.getChildAt(0);
        assertEquals(View.GONE, mcq.checkButton.getVisibility());
        // A second fling reaches the unlock page: skipFirstStep is set and the child is no longer
        // a ThrottledClickFrame.
        preview.new SwipeGestureListener().onFling(touch(500), touch(100), -1000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(preview.skipFirstStep);
        assertFalse(preview.binding.layoutContent.getChildAt(0) instanceof ui.widget.ThrottledClickFrame);

        // The trial button starts the subscription screen and finishes the preview.
        preview.binding.btnStartTrial.performClick();
        assertEquals(com.torlania.java.modules.pro.ProActivityV2.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    // ---- D14

    @Test
    public void d14_lessonViewsRefuseBindingWithoutLanguageOrData() {
        // Binding with an empty language throws IllegalStateException, and with null data
        // NullPointerException. The multiple-choice view also refuses an empty language. fail()
        // runs only if no exception was thrown.
        CodeOutputView view = new CodeOutputView(RuntimeEnvironment.getApplication());
        InfoContentData data = new InfoContentData();
        try {
            view.bindData("", data);
            fail("no language");
        } catch (IllegalStateException expected) {
        }
        try {
            view.bindData("Ruby", null);
            fail("no data");
        } catch (NullPointerException expected) {
        }
        McqView mcq = new McqView(RuntimeEnvironment.getApplication());
        try {
            mcq.bindData("", new InteractionContentData());
            fail("no language");
        } catch (IllegalStateException expected) {
        }
    }
}
