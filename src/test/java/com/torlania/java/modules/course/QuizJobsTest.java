/*
 * Drives the final quiz of language 11 end to end under Robolectric: the course home's gate, the
 * start gate, answering through each question view, the result screens, the stored scores and the
 * route to the certificate. One server runs for the whole class, and sessions come from the app's
 * own login call. Language 11 is stored before each test, and every screen a test opened is closed
 * after it. Helpers idle the main looper after each interaction, because fragment swaps are only
 * posted. Stored status and score are read back through QuizRepository rather than from the
 * fragments.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torlania.java.testing.AppTestSupport.answer;
import static com.torlania.java.testing.AppTestSupport.setPremium;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.signup.ModelLogin;
import com.torlania.java.testing.AppTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;
import app.course.ui2.CourseIndexFragment;
import app.course.ui.InitQuizFragment;
import app.course.ui.QuizFragment;
import app.course.ui.QuizResultFragment;
import app.data.realm.LanguageRepository;
import app.data.realm.QuizRepository;
import app.data.realm.QuizScoreTransaction;
import app.interaction.FillInBlankView;
import app.interaction.McqView;
import app.interaction.TrueFalseInteractionView;
import io.realm.Realm;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.ServerState;
import server.StubServer;

/** Jobs E1-E6: the final quiz of language 11 as the course home opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /**
     * Set once in startServer and shared by every test; logIn adds users to its state, so users
     * from earlier tests stay there.
     */
    private static StubServer server;
    /** Screens a test opened: closed after it, so that none stays subscribed to the event bus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    /**
     * JUnit runs this even when a test fails midway, so no controller from a failed test is left
     * open.
     */
    @After
    public void closeScreens() {
        AppTestSupport.close(opened);
    }

    /**
     * The quiz host, the course home and the repositories used below all look language 11 up by
     * id, so it must be stored before each test.
     */
    @Before
    public void storeLanguage11() {
        AppTestSupport.storeLanguage11();
    }

    /** Signs the server's user in through the app's login call, as the sign-in screen does. */
    private static ServerState.User logIn(boolean purchasedRuby) {
        // The nanoTime suffix keeps each email unique, since the server lives for the whole class
        // and several tests sign in.
        ServerState.User user = server.state.addUser("Quinn", "quinn" + System.nanoTime() + "@example.com", "rubyrocks1");
        // Ownership is written straight into the server's user record before login, with a
        // progress entry keyed by 11, so the session saved below belongs to a user who already
        // owns language 11.
        if (purchasedRuby) {
            // the store bought language 11 for this account: test code only
            user.purchasedCourses.add(11);
            com.google.gson.JsonObject progress = new com.google.gson.JsonObject();
            progress.addProperty("languageId", 11);
            user.progress.put(11, progress);
        }
        ModelLogin login = new ModelLogin();
        login.setEmail(user.email);
        login.setPassword("rubyrocks1");
        // answer() runs the app's login call, and body().getData() is the session that saveSession
        // stores; the password must be the one given to addUser.
        AppTestSupport.saveSession(answer(PhApplication.instance.getApiRepository().login(login)).body().getData());
        return user;
    }

    /**
     * Writes a result for language 11 as if a quiz had ended earlier; the tests pass status 1 with
     * a failing score and status 2 with a passing one.
     */
    private static void storeQuizResult(int status, int score) {
        Realm.getDefaultInstance().executeTransaction(new QuizScoreTransaction(
                new QuizRepository(Realm.getDefaultConfiguration()), 11, status, score));
    }

    private QuizActivity openQuiz(int languageId) {
        // The host reads its language from the languageId extra; e2 passes 2 to show that a
        // language without a quiz finishes at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("languageId", languageId);
        // setup() takes the activity through create, start and resume; the controller is recorded
        // so closeScreens can close it.
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        opened.add(controller);
        // Flushes posted fragment transactions so the first screen is attached before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Idles first because the preceding click may only have posted the replacement fragment into
     * layout_container.
     */
    private static Fragment shown(QuizActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /**
     * Valid only while the intro is in the container; the cast fails on any other screen.
     */
    private static void pressStart(QuizActivity activity) {
        ((InitQuizFragment) shown(activity)).binding.startView.performClick();
    }

    /** Answers the question on screen through its own view, right or wrong; returns the feedback sheet's message. */
    private static String answerShown(QuizFragment quiz, boolean right) {
        // Each question is the single child of the container, so the view's type decides how it is
        // answered.
        View view = quiz.binding.layoutContainer.getChildAt(0);
        if (view instanceof TrueFalseInteractionView) {
            TrueFalseInteractionView tf = (TrueFalseInteractionView) view;
            // Clicks left when left's correctness matches the wish: with answer index 0 and
            // right=true left is clicked, with index 0 and right=false the right option is
            // clicked.
            boolean left = (tf.content.getAnswerIndex() == 0) == right;
            (left ? tf.leftOptionView : tf.rightOptionView).performClick();
            // Submitting opens the feedback sheet that is read below.
            tf.resultButton.performClick();
        } else if (view instanceof McqView) {
            McqView mcq = (McqView) view;
            int index = mcq.content.getAnswerIndex();
            // A wrong answer selects the other of the first two options, so answer 1 selects 0 and
            // answer 0 selects 1; this relies on the answer index being 0 or 1.
            mcq.answerView.adapter.select(right ? index : 1 - index);
            mcq.checkButton.performClick();
        } else {
            FillInBlankView fib = (FillInBlankView) view;
            // Only the first blank is filled: a right answer types the first tap option, and a
            // wrong one types print, which must differ from that option.
            fib.blanksView.answerViews.get(0).setText(right ? fib.content.getTapOption().get(0) : "print");
            fib.resultButton.performClick();
        }
        // The newest dialog is the sheet opened by the submit click above.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The message is read before continue is pressed, which dismisses the sheet.
        String message = ((TextView) sheet.findViewById(R.id.text_label_message)).getText().toString();
        sheet.findViewById(R.id.button_continue).performClick();
        // the exit animation (500 ms) and the 1 s tap throttle pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return message;
    }

    /** Starts the quiz and answers all 12 questions, the first `right` of them correctly. */
    private static QuizResultFragment takeQuiz(QuizActivity activity, int right) {
        // The intro must be showing; start swaps in one QuizFragment, which answers all 12
        // questions, and after the twelfth continue the result fragment takes its place.
        pressStart(activity);
        QuizFragment quiz = (QuizFragment) shown(activity);
        for (int i = 0; i < 12; i++) {
            answerShown(quiz, i < right);
        }
        // right = 12 gives full marks, and e5 uses 10 to pass below full marks.
        return (QuizResultFragment) shown(activity);
    }

    /**
     * A fresh repository reads Realm directly, so the value is what the quiz's own transactions
     * stored, not what a fragment holds.
     */
    private static int storedStatus() {
        return new QuizRepository(Realm.getDefaultConfiguration()).getQuizStatus(11);
    }

    /**
     * getQuiz(11) must already exist, which holds once a quiz has finished or storeQuizResult has
     * run.
     */
    private static int storedScore() {
        return new QuizRepository(Realm.getDefaultConfiguration()).getQuiz(11).getScore();
    }

    /** The course home of language 11, as MainActivity opens it. */
    private CourseLearnActivity openCourseHome() {
        // Prepares what the home is given when MainActivity opens it: a visit count of 5 and the
        // application's background gradient taken from language 11.
        AppPrefs.getPreferences().edit().putInt("app.visit.count", 5).apply();
        PhApplication.instance.backgroundGradient = new LanguageRepository(Realm.getDefaultConfiguration()).getLanguageById(11).getBackgroundGradient();
        ActivityController<CourseLearnActivity> home = Robolectric.buildActivity(CourseLearnActivity.class,
                CourseLearnActivity.newIntent(RuntimeEnvironment.getApplication(), 11, "Ruby", "Learn")).setup();
        opened.add(home);
        // 100 ms of looper time lets the home's delayed startup work run, so its fragments are
        // attached before index() searches them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home.get();
    }

    private static CourseIndexFragment index(CourseLearnActivity home) {
        // Searches every attached fragment rather than one container; get() throws if none is a
        // CourseIndexFragment.
        return (CourseIndexFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseIndexFragment).findFirst().get();
    }

    /**
     * Marks each stored course of language 11 as visited in one transaction; e1 and e6 call it to
     * move the home from the sheet to the quiz.
     */
    private static void finishCourses() {
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (ModelCourse course : r.where(ModelCourse.class).equalTo("languageId", 11).findAll()) {
                course.setVisited(true);
                r.copyToRealmOrUpdate(course);
            }
        });
    }

    // ---- jobs

    @Test
    public void e1_quizOpensOnlyOnceTheCourseIsDone() {
        CourseLearnActivity home = openCourseHome();
        CourseIndexFragment index = index(home);

        // With no course visited, the call shows a sheet instead of starting the quiz.
        index.openQuizOrCompletion();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Back must leave the sheet open; only the close icon dismisses it, and no activity is
        // started.
        sheet.onBackPressed();
        assertTrue("not cancelable", sheet.isShowing());
        sheet.findViewById(R.id.ivClose).performClick();
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        finishCourses();
        // After finishCourses the same fragment starts QuizActivity for a result, carrying
        // languageId 11.
        index.openQuizOrCompletion();
        ShadowActivity.IntentForResult quiz = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(QuizActivity.class.getName(), quiz.intent.getComponent().getClassName());
        assertEquals(11, quiz.intent.getIntExtra("languageId", 0));
    }

    @Test
    public void e2_quizHostDrawsTwelveQuestionsBehindTheGate() {
        // premium without a session: start does nothing
        setPremium();
        QuizActivity activity = openQuiz(11);
        assertEquals("Ruby", activity.quizViewModel.quizTag);
        // Putting the questions in a set makes any duplicate lower the count, so 12 means twelve
        // distinct questions.
        assertEquals(12, new java.util.HashSet<>(activity.questions).size());
        assertTrue(shown(activity) instanceof InitQuizFragment);
        pressStart(activity);
        assertTrue(shown(activity) instanceof InitQuizFragment);

        // signed in without premium: still nothing
        logIn(false);
        // Turns the subscribed pref off after the earlier setPremium, so this step checks a
        // session without premium.
        AppPrefs.getPreferences().edit().putBoolean("subscribed", false).apply();
        pressStart(activity);
        assertTrue(shown(activity) instanceof InitQuizFragment);

        // signed in and premium: the questions
        setPremium();
        pressStart(activity);
        assertTrue(shown(activity) instanceof QuizFragment);

        // back asks before quitting; quit closes the quiz
        activity.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("If you quit now, your answers in this quiz will be lost.",
                ((TextView) quit.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        // The activity stays open until the positive button is clicked; only then does it finish.
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // a language without a quiz closes at once
        assertTrue(openQuiz(2).isFinishing());
    }

    @Test
    public void e2_purchasedLanguageOpensTheQuizWithoutPremium() {
        // No setPremium here: owning language 11 is enough to get past the gate.
        logIn(true);
        QuizActivity activity = openQuiz(11);
        pressStart(activity);
        QuizFragment quiz = (QuizFragment) shown(activity);
        // The question list and the language name reach QuizFragment as its arguments.
        assertEquals(12, quiz.getArguments().getParcelableArrayList("questionList").size());
        assertEquals("Ruby", quiz.getArguments().getString("language"));
    }

    @Test
    public void e3_introShowsStartAndSkipLeavesWith1008() {
        QuizActivity activity = openQuiz(11);
        InitQuizFragment intro = (InitQuizFragment) shown(activity);
        // 1200 ms lets the start button's fade-in finish, after which its alpha is 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(1f, intro.binding.startView.getAlpha(), 0.001f);

        intro.binding.skipView.performClick();
        assertTrue(activity.isFinishing());
        // Skip needs no session or premium; it finishes with result code 1008 and a finished extra
        // of true.
        assertEquals(1008, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("finished", false));
    }

    @Test
    public void e4_runnerCountsRightAnswersToAFailedResult() {
        logIn(false);
        setPremium();
        QuizActivity activity = openQuiz(11);
        pressStart(activity);
        QuizFragment quiz = (QuizFragment) shown(activity);
        // The pass mark is 9 of the 12 questions.
        assertEquals(9, quiz.passingScore);
        for (int i = 0; i < 12; i++) {
            assertEquals((i + 1) + "/12", quiz.binding.pageIndicator.counterText.getText().toString());
            // Only the first eight answers are right, so the feedback text changes from the ninth
            // question on.
            assertEquals(i < 8 ? "Well done!" : "Not quite, try again.", answerShown(quiz, i < 8));
            // correctCount rises by one for each right answer and then stays at 8, so after
            // question i it is min(i + 1, 8).
            assertEquals(Math.min(i + 1, 8), quiz.correctCount);
        }
        // 8 of 12 is below the pass mark of 9: the failed result, stored as status 1
        QuizResultFragment result = (QuizResultFragment) shown(activity);
        assertFalse(result.passed);
        assertEquals("You have scored 8/12", result.binding.textScore.getText().toString());
        // 8/12 is 66.67%, and the screen shows 66%, so the percentage is cut off rather than
        // rounded.
        assertEquals("66%", result.binding.textPercentage.getText().toString());
        assertEquals(View.VISIBLE, result.binding.layoutFailed.getVisibility());
        assertEquals("Retry", result.binding.btnAction.getText().toString());
        assertEquals(1, storedStatus());
        assertEquals(8, storedScore());

        // retry draws the questions again and restarts the runner
        result.binding.btnAction.performClick();
        // Retry stays in the same activity and shows a new QuizFragment whose count is back at 0
        // and whose counter reads 1/12.
        QuizFragment again = (QuizFragment) shown(activity);
        assertEquals(0, again.correctCount);
        assertEquals("1/12", again.binding.pageIndicator.counterText.getText().toString());
    }

    @Test
    public void e5_passedResultStoresTheBestScore() {
        logIn(false);
        setPremium();
        QuizActivity activity = openQuiz(11);
        // Twelve right answers store status 2 and score 12.
        QuizResultFragment result = takeQuiz(activity, 12);
        assertTrue(result.passed);
        assertEquals("100%", result.binding.textPercentage.getText().toString());
        assertEquals("You have passed the test with 100%!", result.binding.textPassedMessage.getText().toString());
        assertEquals(View.GONE, result.binding.layoutRetakeOption.getVisibility());
        assertEquals("Get your certificate", result.binding.btnAction.getText().toString());
        assertEquals(2, storedStatus());
        assertEquals(12, storedScore());

        // a completed quiz opens on its stored result; a lower retake keeps the best score
        opened.get(0).pause().stop().destroy();
        activity = openQuiz(11);
        // With a stored pass the host opens straight on the result and sets quizCompleted.
        assertTrue(activity.quizCompleted);
        result = (QuizResultFragment) shown(activity);
        assertEquals("100%", result.binding.textPercentage.getText().toString());
        // On a stored pass the certificate button finishes the quiz screen.
        result.binding.btnAction.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void e5_passBelowFullMarksOffersARetake() {
        logIn(false);
        setPremium();
        // A failed 8 is stored first, so the pass below must replace it, moving the status from 1
        // to 2 and the score to 10.
        storeQuizResult(1, 8);
        QuizActivity activity = openQuiz(11);
        QuizResultFragment result = takeQuiz(activity, 10);
        assertTrue(result.passed);
        // 10/12 is 83.3%, shown as 83%.
        assertEquals("83%", result.binding.textPercentage.getText().toString());
        assertEquals(View.VISIBLE, result.binding.layoutRetakeOption.getVisibility());
        assertEquals(2, storedStatus());
        assertEquals(10, storedScore());

        // a retake that passes with fewer right answers leaves the stored best score
        result.binding.flRetake.performClick();
        QuizFragment retake = (QuizFragment) shown(activity);
        for (int i = 0; i < 12; i++) {
            answerShown(retake, i < 9);
        }
        // 9/12 is 75% and still a pass, yet the stored score stays at 10, since the higher score
        // is kept.
        assertEquals("75%", ((QuizResultFragment) shown(activity)).binding.textPercentage.getText().toString());
        assertEquals(10, storedScore());
    }

    @Test
    public void e6_passedQuizRoutesToTheCertificate() {
        CourseLearnActivity home = openCourseHome();
        finishCourses();
        // the last lesson finished while the quiz is not passed: the quiz opens (E1)
        index(home).onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("finished", true));
        Intent quizIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quizIntent.getComponent().getClassName());

        // the quiz, passed meanwhile, opens on its result; "get your certificate" returns OK
        storeQuizResult(2, 11);
        QuizActivity quiz = openQuiz(11);
        ((QuizResultFragment) shown(quiz)).binding.btnAction.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        // Delivers the quiz's result code and intent to the home against the intent the home
        // started, as if the quiz had returned.
        shadowOf(home).receiveResult(quizIntent, shadowOf(quiz).getResultCode(), shadowOf(quiz).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The home answers an OK result by starting the certificate screen for a result, with
        // request code 201 and languageId 11.
        ShadowActivity.IntentForResult certificate = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.torlania.java.modules.certificate.CertificateActivity", certificate.intent.getComponent().getClassName());
        assertEquals(11, certificate.intent.getIntExtra("languageId", 0));
        assertEquals(201, certificate.requestCode);
    }
}
