/*
 * Walks the intro course as a new user reaches it: UserTypeActivity's new-user button starts
 * IntroCourseActivity, whose CourseLearnFragment pages through screens, grades a multiple-choice
 * answer in a bottom sheet and ends by opening sign-up. Time is advanced by idling the main looper
 * for fixed spans, so transitions and delayed posts have run before each check.
 */
package com.torlania.java.modules.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.testing.AppTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.common.AppPrefs;
import app.course.info.InfoContentView;
import app.interaction.McqView;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Job A10: the intro course as UserTypeActivity opens it for a new user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class IntroCourseTest {

    /**
     * The server is started once for the class; its single test needs it for the intro course
     * request.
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
     * Advances Robolectric's main-looper clock by millis and runs every task due by then, so
     * delayed transitions complete.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits 1000 ms for the question view to settle, picks the option through the answer adapter,
     * presses check and waits 100 ms. It then returns the latest dialog, which must be the result
     * sheet or the cast fails.
     */
    private static BottomSheetDialog answer(McqView mcq, int option) {
        idle(1000);
        mcq.answerView.adapter.select(option);
        mcq.onClick(mcq.checkButton);
        idle(100);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void a10_introLessonPagesScreensGradesAnswersAndEndsAtSignUp() {
        UserTypeActivity userType = Robolectric.buildActivity(UserTypeActivity.class).setup().get();
        userType.binding.buttonNewUser.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        AppTestSupport.idleUntil("the intro course", () -> shadowOf(userType).peekNextStartedActivity() != null);
        Intent intent = shadowOf(userType).getNextStartedActivity();

        IntroCourseActivity intro = Robolectric.buildActivity(IntroCourseActivity.class, intent).setup().get();
        idle(100);
        CourseLearnFragment lesson = (CourseLearnFragment) intro.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        assertEquals(0, lesson.currentScreen);
        assertTrue(lesson.binding.layoutContent.getChildAt(0) instanceof InfoContentView);
        // Completing screen 0 moves on after a transition; 600 ms of idling is allowed before
        // checking screen 1 and the CleverTap log line.
        lesson.onCompleted();
        idle(600);
        assertEquals(1, lesson.currentScreen);
        assertTrue(ShadowLog.getLogsForTag("CleverTap").stream().anyMatch(l -> l.msg.startsWith("Event pushed: 2AppIntroScreen")));

        lesson.onIndicatorSelected(0);
        idle(600);
        assertEquals(0, lesson.currentScreen);
        // Setting screen 4 and calling showNextScreen reaches the question screen without paging
        // through the ones before it.
        lesson.currentScreen = 4;
        lesson.showNextScreen();
        idle(600);
        McqView mcq = (McqView) lesson.binding.layoutContent.getChildAt(0);

        BottomSheetDialog wrong = answer(mcq, 1);
        assertEquals("Not quite, try again.", ((TextView) wrong.findViewById(R.id.text_label_message)).getText().toString());
        wrong.findViewById(R.id.button_continue).performClick();
        idle(100);
        // After continuing past the wrong-answer sheet, the fragment is expected on screen 5, yet
        // the same McqView is answered again below.
        assertEquals(5, lesson.currentScreen);

        BottomSheetDialog right = answer(mcq, 0);
        assertEquals("Well done!", ((TextView) right.findViewById(R.id.text_label_message)).getText().toString());
        right.findViewById(R.id.button_continue).performClick();
        idle(100);
        // The correct answer's continue ends the course: sign-up opens with source IntroCourse,
        // the activity finishes, and isVisitedIntroCourse is saved.
        Intent signUp = shadowOf(intro).getNextStartedActivity();
        assertEquals("com.torlania.java.modules.signup.SignUpActivity", signUp.getComponent().getClassName());
        assertEquals("IntroCourse", signUp.getStringExtra("source"));
        assertTrue(intro.isFinishing());
        assertTrue(AppPrefs.getPreferences().getBoolean("isVisitedIntroCourse", false));
    }
}
