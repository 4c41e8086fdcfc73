/*
 * Drives each practice interaction view with data read from the stub server's course file, and
 * checks both what the view shows and the sequence of events its listener receives. practiceJson
 * returns the first practice item of a given type for language 11, and practice maps that item
 * with Gson. recording turns listener calls into strings, so a whole answer sequence can be
 * compared as one list. Views are built in a fresh Robolectric activity, and lists are attached
 * with shown so their rows get laid out. The main looper is idled or advanced so posted work and
 * timed animations run. The last test starts IntroCourseActivity with a subtopic assembled from
 * the same JSON.
 */
package app.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.course.info.QuestionIntroView;
import app.lesson.view.InteractionEventListener;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

@RunWith(RobolectricTestRunner.class)
public class InteractionViewsTest {

    /** The server's course content for language 11, as stored JSON. */
    static JsonObject language() throws Exception {
        // The path is relative to the working directory, and "11" is the key of the language whose
        // courses are read.
        return new JsonParser().parse(new FileReader("stubs/server/data/courses.json")).getAsJsonObject().getAsJsonObject("11");
    }

    /** The practice interaction of the server's course data with the given type (and fibType). */
    static JsonObject practiceJson(String type, String fibType) throws Exception {
        // Walks courses, then modelSubtopics, then psContentData; a subtopic without a
        // psContentData array is skipped.
        for (JsonElement course : language().getAsJsonArray("courses")) {
            for (JsonElement sub : course.getAsJsonObject().getAsJsonArray("modelSubtopics")) {
                JsonElement ps = sub.getAsJsonObject().get("psContentData");
                if (ps == null || !ps.isJsonArray()) continue;
                for (JsonElement item : ps.getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    if (type.equals(o.get("type").getAsString())
                            && (fibType == null || fibType.equals(o.get("fibType").getAsString()))) {
                        return o;
                    }
                }
            }
        }
        // No matching item fails the test, with the type as the message.
        throw new AssertionError(type);
    }

    static InteractionContentData practice(String type, String fibType) throws Exception {
        return new Gson().fromJson(practiceJson(type, fibType), InteractionContentData.class);
    }

    /** Records each event as "correct:", "wrong:" or "completed". */
    static InteractionEventListener recording(List<String> events) {
        // onTextEntered is recorded as "correct:" and onAnswerSelected as "wrong:", which is why
        // the assertions expect strings such as "correct:Well done!".
        return new InteractionEventListener() {
            public void onCompleted() { events.add("completed"); }
            public void onTextEntered(String s) { events.add("correct:" + s); }
            public void onAnswerSelected(String s) { events.add("wrong:" + s); }
        };
    }

    /** Shows the view in an activity so lists lay out their rows. */
    static <T extends View> T shown(T view) {
        ((Activity) view.getContext()).setContentView(view);
        // The view's context must be an Activity because of the cast; idling runs the layout pass,
        // after which the list rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    static Activity activity() {
        // setup drives the activity through create, start and resume, so views built on it can be
        // attached and laid out.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list must have been shown first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Touches a row down and lifts the finger, as a tap on the row does. */
    static void touch(RecyclerView list, int position) {
        View row = row(list, position);
        // Five pixels inside the row's top-left corner; getLeft and getTop are relative to the
        // list, which receives the events.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event uses the same point 50 ms after the down, and idling then runs whatever the
        // gesture posted.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void d21_typedBlanksEnableResultWhenFilledAndGradeExactText() throws Exception {
        FillInBlankView view = new FillInBlankView(activity());
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        // The answers "Puts" and then "puts" show that grading compares the exact text: the first
        // check is wrong and the second is correct.
        view.bindData("Ruby", practice("FIB", "FILL"));
        assertEquals("Complete the code to print Hi.", ((TextView) view.questionView.getChildAt(0)).getText().toString());
        // The result button stays disabled until every blank holds text.
        assertFalse(view.resultButton.isEnabled());
        view.blanksView.getEdtAnswerList().get(0).setText("Puts");
        assertTrue(view.resultButton.isEnabled());
        view.resultButton.performClick();
        view.blanksView.getEdtAnswerList().get(0).setText("puts");
        view.resultButton.performClick();
        assertEquals("[wrong:Not quite, try again., correct:Well done!]", events.toString());
    }

    @Test
    public void d21_aLineOfOnlyABlankGetsItsField() throws Exception {
        FillInBlankView view = new FillInBlankView(activity());
        InteractionContentData data = practice("FIB", "FILL");
        // Content that is only the blank marker still has to produce one field, which enables the
        // result once it is filled.
        data.realmSet$content("%s");
        view.bindData("Ruby", data);
        view.blanksView.getEdtAnswerList().get(0).setText("puts");
        assertTrue(view.resultButton.isEnabled());
    }

    @Test
    public void d22_optionChipsFlyIntoBlanksInAnswerOrder() throws Exception {
        FillInBlankOptionsView view = shown(new FillInBlankOptionsView(activity()));
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        view.bindData("Ruby", practice("FIB", "OPTION"));
        shadowOf(Looper.getMainLooper()).idle();
        // chips: x, y, puts; blanks expect x then puts
        View y = view.optionsLayout.getChildAt(1);
        // Chip y does not fit blank 0 (x does), so it gets a red border and does not move.
        y.performClick();
        assertEquals(R.drawable.drawable_txt_option_bg_red_border,
                shadowOf(y.findViewById(R.id.text_option).getBackground()).getCreatedFromResId());
        // After 2100 ms the red border has reverted to the plain one, and blank 0 is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(R.drawable.drawable_txt_option_bg_border,
                shadowOf(y.findViewById(R.id.text_option).getBackground()).getCreatedFromResId());
        assertEquals("", view.blanksView.getEdtAnswerList().get(0).getText().toString());
        // x and then puts go into blanks 0 and 1; each click gets 600 ms for its fly animation to
        // finish.
        view.optionsLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.optionsLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("x", view.blanksView.getEdtAnswerList().get(0).getText().toString());
        assertEquals("puts", view.blanksView.getEdtAnswerList().get(1).getText().toString());
        assertTrue(view.resultButton.isEnabled());
        view.resultButton.performClick();
        assertEquals("[correct:Well done!]", events.toString());
    }

    @Test
    public void d23_runFreezesBlanksShowsOutputThenContinues() throws Exception {
        FillInBlankRunView view = new FillInBlankRunView(activity());
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        view.bindData("Ruby", practice("FIBRUN", null));
        // With "+" in the blank the run output reads "5"; running also freezes the field so it can
        // no longer take focus.
        view.blanksView.getEdtAnswerList().get(0).setText("+");
        assertTrue(view.runButton.isEnabled());
        view.runButton.performClick();
        assertFalse(view.blanksView.getEdtAnswerList().get(0).isFocusable());
        assertEquals(View.VISIBLE, view.outputView.getVisibility());
        assertEquals("5", ((TextView) view.outputView.findViewById(R.id.text_output)).getText().toString());
        // Continue reports completion, not a graded answer.
        view.continueButton.performClick();
        assertEquals("[completed]", events.toString());
    }

    @Test
    public void d24_trueFalsePicksOneSideAndGradesIt() throws Exception {
        TrueFalseInteractionView view = new TrueFalseInteractionView(activity());
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        view.setLanguage("Ruby");
        view.bindData(practice("TF", null));
        // The right option reads "False"; picking it is graded wrong, and the left option is then
        // graded correct.
        assertEquals("False", view.rightOptionView.getText().toString());
        assertFalse(view.resultButton.isEnabled());
        view.rightOptionView.performClick();
        assertTrue(view.resultButton.isEnabled());
        view.resultButton.performClick();
        view.leftOptionView.performClick();
        view.resultButton.performClick();
        assertEquals("[wrong:Not quite, try again., correct:Well done!]", events.toString());
    }

    @Test
    public void d25_matchPairsMoveToMatchedListAndEnableResult() throws Exception {
        MatchTheFollowingView view = new MatchTheFollowingView(activity());
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        view.bindData("Ruby", practice("MTF", null));
        // pairs: puts-prints a line (0,2), gets-reads a line (1,0), reverse-turns a string around (2,1)
        view.matchView.leftViews.get(0).performClick();
        // Left 0 pairs with right 2, so right 0 is marked with a red border and nothing moves to
        // the matched container.
        view.matchView.rightViews.get(0).performClick();
        assertEquals(R.drawable.drawable_txt_option_bg_red_border, shadowOf(
                view.matchView.rightViews.get(0).findViewById(R.id.text_option).getBackground()).getCreatedFromResId());
        assertEquals(0, view.matchView.matchedContainer.getChildCount());
        // Each pair is given as left index and right index, matching the pairs listed in the
        // comment above; the result button stays disabled until the last pair is matched.
        int[][] pairs = {{0, 2}, {1, 0}, {2, 1}};
        for (int[] p : pairs) {
            assertFalse(view.resultButton.isEnabled());
            view.matchView.leftViews.get(p[0]).performClick();
            view.matchView.rightViews.get(p[1]).performClick();
        }
        assertEquals(3, view.matchView.matchedContainer.getChildCount());
        // All three left items have moved out to the matched container.
        assertEquals(0, view.matchView.leftContainer.getChildCount());
        assertTrue(view.resultButton.isEnabled());
        view.resultButton.performClick();
        assertEquals("[completed]", events.toString());
    }

    @Test
    public void d26_multiAnswerMcqMarksTheCorrectOptionsAfterTheSecondWrongTry() throws Exception {
        McqView view = shown(new McqView(activity()));
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        view.bindData("Ruby", practice("MCQMS", null));
        shadowOf(Looper.getMainLooper()).idle();
        // For a multi-answer question, the explanation line shows the prompt to select one or more
        // answers.
        assertEquals(view.getContext().getString(R.string.select_one_or_more_Answer), view.explanationText.getText().toString());
        row(view.answerView, 0).performClick();
        // The first wrong check shows no result on the options; the second wrong check marks them,
        // showing option 1 as correct and option 2 as not.
        view.checkButton.performClick();
        assertFalse(view.answerView.adapter.displayOptions.get(0).showResult);
        view.checkButton.performClick();
        assertTrue(view.answerView.adapter.displayOptions.get(1).showResult);
        assertTrue(view.answerView.adapter.displayOptions.get(1).isCorrect);
        assertFalse(view.answerView.adapter.displayOptions.get(2).isCorrect);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is then picked and checked, which is graded correct.
        row(view.answerView, 1).performClick();
        view.checkButton.performClick();
        assertEquals("[wrong:Not quite, try again., wrong:Not quite, try again., correct:Well done!]", events.toString());
    }

    @Test
    public void d27_rearrangeDragsRowsIntoOrderAndMarksEachSlot() throws Exception {
        McqRearrangeView view = shown(new McqRearrangeView(activity()));
        List<String> events = new ArrayList<>();
        view.setInteractionEventListener(recording(events));
        view.bindData("Ruby", practice("MCQREARRANGE", null));
        shadowOf(Looper.getMainLooper()).idle();
        // Check stays disabled until a row starts to drag.
        assertFalse(view.checkButton.isEnabled());
        // rows: "puts x", "x = 1", "x += 1"; the answer order is 1, 2, 0
        RecyclerView list = view.rearrangeView;
        // touch-down on a row starts its drag and enables the check; the order as given is wrong
        touch(list, 0);
        // A touch-down alone enables check; checked in the given order, row 0 is wrong.
        assertTrue(view.checkButton.isEnabled());
        view.checkButton.performClick();
        assertFalse(view.rearrangeView.adapter.arrangedChoices.get(0).isCorrect);
        // Moving row 0 to position 2 turns "puts x", "x = 1", "x += 1" into "x = 1", "x += 1",
        // "puts x", which is the answer order 1, 2, 0.
        view.rearrangeView.adapter.move(0, 2); // the drag's moves (RearrangeTouchCallback.onMove)
        view.checkButton.performClick();
        assertTrue(view.rearrangeView.adapter.arrangedChoices.get(0).isCorrect);
        assertEquals("[wrong:Not quite, try again., correct:Well done!]", events.toString());
    }

    @Test
    public void d29_introPlayerShowsIntroAndMultiAnswerScreensWithTheCourseViews() throws Exception {
        // Builds a subtopic with two screens, PSINTRO then MCQMS, whose interaction data comes
        // from the stub file; it is passed as the "model_subtopic" string extra.
        JsonObject subtopic = new JsonObject();
        subtopic.addProperty("uriKey", "intro_views");
        subtopic.addProperty("type", "CONTENT");
        subtopic.addProperty("languageId", 11);
        JsonArray screens = new JsonArray();
        for (String type : new String[]{"PSINTRO", "MCQMS"}) {
            JsonObject screen = new JsonObject();
            screen.addProperty("uriKey", type);
            screen.add("interactionContentData", practiceJson(type, null));
            screens.add(screen);
        }
        subtopic.add("modelScreensContent", screens);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), IntroCourseActivity.class)
                .putExtra("model_subtopic", subtopic.toString());
        IntroCourseActivity activity = Robolectric.buildActivity(IntroCourseActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(R.id.layoutContent);
        // The intro screen is shown first; its start button swaps it for the multi-answer McqView
        // after 600 ms.
        assertTrue(content.getChildAt(0) instanceof QuestionIntroView);
        ((QuestionIntroView) content.getChildAt(0)).startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(content.getChildAt(0) instanceof McqView);
    }
}
