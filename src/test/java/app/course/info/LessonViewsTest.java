/*
 * Robolectric tests of the lesson views: the stepwise code view, the code output view, the info
 * content view, the practice intro and the question header. Most are bound to screens loaded from
 * the stub server's course JSON, then driven by clicks and touches. The tests check what the views
 * show and which listener events fire, in which order. The helpers find a screen by its uriKey,
 * and the listeners either record each event as text or only count completions.
 */
package app.course.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.info.InfoEventListener;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

@RunWith(RobolectricTestRunner.class)
public class LessonViewsTest {

    /** The info item of the server's course data stored under the given screen uriKey. */
    static InfoContentData info(String screenUri) throws Exception {
        // Assumes the screen has at least one info item; an empty list fails with an index error
        // instead of an assertion.
        return screen(screenUri).getInfoContentData().get(0);
    }

    /** The lesson screen of the server's course data with the given uriKey. */
    static ModelScreensContent screen(String screenUri) throws Exception {
        // The path is relative to the working directory of the test run, and the file is parsed
        // again on every call. Each test therefore gets fresh objects it can change without
        // affecting other tests.
        JsonObject root = new JsonParser().parse(new FileReader("stubs/server/data/courses.json")).getAsJsonObject();
        // Only the courses under key "11" are searched. The walk goes from courses to subtopics to
        // screens, and the first screen with a matching uriKey wins.
        for (JsonElement course : root.getAsJsonObject("11").getAsJsonArray("courses")) {
            for (JsonElement sub : course.getAsJsonObject().getAsJsonArray("modelSubtopics")) {
                JsonElement screens = sub.getAsJsonObject().get("modelScreensContent");
                // Subtopics without a screens array are skipped, so they cannot cause a cast
                // failure.
                if (screens == null || !screens.isJsonArray()) continue;
                for (JsonElement screen : screens.getAsJsonArray()) {
                    if (screenUri.equals(screen.getAsJsonObject().get("uriKey").getAsString())) {
                        return new Gson().fromJson(screen, ModelScreensContent.class);
                    }
                }
            }
        }
        // The message names the missing uriKey, so a renamed screen in the JSON shows up clearly
        // in the failure.
        throw new AssertionError(screenUri);
    }

    /** Records each event as "info:url", "audio:file", "completed" or "popup:keyTitle". */
    static InfoEventListener recording(List<String> events) {
        // Events are kept in the order they arrive, so tests can compare the whole list as one
        // string.
        return new InfoEventListener() {
            public void onInfo(String url) { events.add("info:" + url); }
            public void onWarning(String audio) { events.add("audio:" + audio); }
            public void onCompleted() { events.add("completed"); }
            public void onHighlight(HighlightData data) { events.add("popup:" + data.getKeyTitle()); }
        };
    }

    /**
     * Counts only completions and ignores every other event, for tests that care only how often a
     * view completes.
     */
    static InfoEventListener counting(AtomicInteger completed) {
        return new InfoEventListener() {
            public void onInfo(String text) { }
            public void onWarning(String warningMessage) { }
            public void onCompleted() { completed.incrementAndGet(); }
            public void onHighlight(HighlightData data) { }
        };
    }

    @Test
    public void d17_stepwiseCodeRevealsPartsThenRunsAndCompletes() throws Exception {
        CodeStepView view = new CodeStepView(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        view.setInfoEventListener(counting(completed));
        // After binding, only the first code line is shown. Each press of Next reveals and
        // highlights the next part, and the highlight leaves the earlier line.
        view.bindData("Ruby", info("ruby_intro_what_5"));
        assertTrue(view.codeIncrement.codeLines.get(0).visible);
        assertFalse(view.codeIncrement.codeLines.get(1).visible);
        view.onClick(view.nextButton);
        assertTrue(view.codeIncrement.codeLines.get(1).highlighted);
        assertFalse(view.codeIncrement.codeLines.get(0).highlighted);
        view.onClick(view.nextButton);
        // On the second press the last part is reached, so the button changes to Run. The third
        // press runs the code and shows its output, which is "5" for this screen.
        assertEquals(view.getResources().getString(R.string.action_run), view.nextButton.getText().toString());
        view.onClick(view.nextButton);
        assertEquals(View.VISIBLE, view.outputView.getVisibility());
        assertEquals("5", ((TextView) view.outputView.findViewById(R.id.text_output)).getText().toString());
        view.onClick(view.continueButton);
        // Continue completes the view exactly once.
        assertEquals(1, completed.get());
    }

    @Test
    public void d17_codeOfOnePartRunsAtTheFirstPress() throws Exception {
        CodeStepView view = new CodeStepView(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        view.setInfoEventListener(counting(completed));
        InfoContentData data = info("ruby_intro_what_5");
        io.realm.RealmList<String> parts = new io.realm.RealmList<>();
        parts.add("0,1,2");
        data.realmSet$codeParts(parts);
        view.bindData("Ruby", data);
        assertEquals(view.getResources().getString(R.string.action_run), view.nextButton.getText().toString());
        view.onClick(view.nextButton);
        assertEquals(View.VISIBLE, view.outputView.getVisibility());
        view.onClick(view.continueButton);
        assertEquals(1, completed.get());
    }

    @Test
    public void d18_codeOutputShowsResultThenCompletes() throws Exception {
        CodeOutputView view = new CodeOutputView(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        view.setInfoEventListener(counting(completed));
        view.bindData("Ruby", info("ruby_intro_what_4"));
        // The result button shows the output ("Hi Ruby") and hides itself, so it cannot be pressed
        // twice.
        view.onClick(view.resultButton);
        assertEquals(View.VISIBLE, view.outputView.getVisibility());
        assertEquals("Hi Ruby", ((TextView) view.outputView.findViewById(R.id.text_output)).getText().toString());
        assertEquals(View.GONE, view.resultButton.getVisibility());
        view.onClick(view.continueButton);
        assertEquals(1, completed.get());
        // Continue disables itself after firing, which keeps the completion count at 1.
        assertFalse("a second tap would complete again", view.continueButton.isEnabled());
    }

    @Test
    public void d15_infoScreenRevealsBatchByContinueOrTapThenCompletes() throws Exception {
        InfoContentView view = new InfoContentView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setInfoEventListener(recording(events));
        view.bind("Ruby", screen("ruby_intro_what_1"));
        // Binding shows only the first batch, the "Meet Ruby" heading. Next stays hidden until
        // every batch has been revealed.
        assertEquals(1, view.contentLayout.getChildCount());
        assertEquals("Meet Ruby", ((TextView) view.contentLayout.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, view.nextButton.getVisibility());
        view.continueButton.performClick();
        assertTrue(view.contentLayout.getChildAt(1) instanceof MultiHighLightTextView);
        // The first reveal adds the highlighted text and reports that batch's audio file.
        assertEquals("[audio:audio/what_1.wav]", events.toString());
        // a single tap on the scroll area reveals the next batch as Continue does
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a single tap. The main looper is
        // then run 500 ms ahead, so any reveal the tap posts for later runs before the count is
        // checked.
        view.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, view.contentLayout.getChildCount());
        view.continueButton.performClick();
        // The fourth child is the last batch, so Continue hides itself and Next appears.
        assertEquals(4, view.contentLayout.getChildCount());
        assertEquals(View.VISIBLE, view.nextButton.getVisibility());
        assertEquals(View.GONE, view.continueButton.getVisibility());
        view.nextButton.performClick();
        // Only the final event is checked, because Next has to add a completion after the audio
        // events.
        assertEquals("completed", events.get(events.size() - 1));
    }

    @Test
    public void d15_listsAreRevealedRowByRowEachAnnouncingItsAudio() throws Exception {
        InfoContentView view = new InfoContentView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setInfoEventListener(recording(events));
        view.bind("Ruby", screen("ruby_intro_what_2"));
        view.continueButton.performClick();
        ViewGroup bullets = (ViewGroup) view.contentLayout.getChildAt(1);
        // A list is revealed one row at a time: the first press shows only row 0 of the bullet
        // group.
        assertEquals(View.VISIBLE, bullets.getChildAt(0).getVisibility());
        assertEquals(View.GONE, bullets.getChildAt(1).getVisibility());
        view.continueButton.performClick();
        assertEquals(View.VISIBLE, bullets.getChildAt(1).getVisibility());
        // Revealing the second row changes the existing group and adds no new child, so there are
        // still two children.
        assertEquals(2, view.contentLayout.getChildCount());
        view.continueButton.performClick();
        ViewGroup numbers = (ViewGroup) view.contentLayout.getChildAt(2);
        // The numbered list is numbered starting at "1.".
        assertEquals("1.", ((TextView) numbers.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        assertEquals(View.GONE, view.nextButton.getVisibility());
        view.continueButton.performClick();
        assertEquals(View.VISIBLE, view.nextButton.getVisibility());
        // Four presses give four audio events in order, one for each revealed row or batch.
        assertEquals("[audio:audio/what_2.wav, audio:audio/what_3.wav, audio:audio/what_4.wav, audio:audio/what_5.wav]",
                events.toString());
    }

    @Test
    public void d16_popupAndBrowserWordsReportTheirHighlightBoldIsPlain() throws Exception {
        InfoContentView view = new InfoContentView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setInfoEventListener(recording(events));
        view.bind("Ruby", screen("ruby_intro_what_1"));
        view.continueButton.performClick();
        MultiHighLightTextView text = (MultiHighLightTextView) view.contentLayout.getChildAt(1);
        Spanned spanned = (Spanned) text.getText();
        String s = spanned.toString();
        // The popup word is found by the position of "interpreter" in the text. The browser word's
        // span covers the first character.
        ClickableSpan[] popup = spanned.getSpans(s.indexOf("interpreter"), s.indexOf("interpreter") + 1, ClickableSpan.class);
        ClickableSpan[] browser = spanned.getSpans(0, 1, ClickableSpan.class);
        popup[0].onClick(text);
        browser[0].onClick(text);
        // The popup reports the word's key title, and the browser word reports its URL, in click
        // order after the audio event.
        assertEquals("[audio:audio/what_1.wav, popup:interpreter, info:https://www.ruby-lang.org]", events.toString());

        // Gson reads this unquoted, single-quoted JSON because it parses strings leniently.
        HighlightData bold = new Gson().fromJson("{keyTitle:'end',highlightType:'TXTLBOLD'}", HighlightData.class);
        text.setHighlightText("end ends end", java.util.Collections.singletonList(bold));
        spanned = (Spanned) text.getText();
        // A bold highlight adds a style span but no clickable span, so tapping it fires no event.
        assertEquals(0, spanned.getSpans(0, spanned.length(), ClickableSpan.class).length);
        assertTrue(spanned.getSpans(0, 1, StyleSpan.class).length > 0);
        assertEquals(0, spanned.getSpans(5, 6, StyleSpan.class).length); // "ends" is not the whole word
    }

    @Test
    public void d19_practiceIntroShowsEachQuestionThenStarts() throws Exception {
        JsonObject root = new JsonParser().parse(new FileReader("stubs/server/data/courses.json")).getAsJsonObject();
        // The practice intro is the first psContentData item of the second subtopic of the first
        // course, so these fixed positions depend on how the stub JSON is ordered.
        JsonObject practice = root.getAsJsonObject("11").getAsJsonArray("courses").get(0).getAsJsonObject()
                .getAsJsonArray("modelSubtopics").get(1).getAsJsonObject();
        InteractionContentData intro = new Gson().fromJson(practice.getAsJsonArray("psContentData").get(0), InteractionContentData.class);
        QuestionIntroView view = new QuestionIntroView(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        view.setInfoEventListener(counting(completed));
        view.bind("Ruby", intro.getComponentData());
        // The intro question shows three children: the opening text is the first and the code line
        // is the third.
        assertEquals(3, view.questionView.getChildCount());
        assertEquals("Let's practise what you learnt.", ((TextView) view.questionView.getChildAt(0)).getText().toString());
        assertEquals("puts \"practice\"", ((TextView) view.questionView.getChildAt(2)).getText().toString());
        view.startButton.performClick();
        // Start completes the intro once.
        assertEquals(1, completed.get());
    }

    @Test
    public void d20_questionHeaderAddsOneViewPerKindOtherKindsAsText() {
        QuestionView view = new QuestionView(RuntimeEnvironment.getApplication(), null);
        // Each kind adds its own view: TXTH and FIB become plain text, CODE becomes a code editor
        // and TXTMH becomes highlighted text.
        view.showQuestion("Title", "TXTH", "Ruby");
        view.showQuestion("puts 1", "CODE", "Ruby");
        view.showQuestion("Ruby is fun", "TXTMH", "Ruby");
        view.showQuestion("Fill in the blanks.", "FIB", "Ruby");
        // The empty TXT call adds no view, which is why five calls give four children.
        view.showQuestion("", "TXT", "Ruby");
        assertEquals(4, view.getChildCount());
        assertEquals("Title", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("Fill in the blanks.", ((TextView) view.getChildAt(3)).getText().toString());
        assertTrue(view.getChildAt(1) instanceof CodeHighlighterEditText);
        assertTrue(view.getChildAt(2) instanceof MultiHighLightTextView);
    }
}
