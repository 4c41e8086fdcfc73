package app.course.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.concurrent.atomic.AtomicInteger;

import app.info.InfoEventListener;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

@RunWith(RobolectricTestRunner.class)
public class LessonViewsTest {

    /** The info item of the server's course data stored under the given screen uriKey. */
    static InfoContentData info(String screenUri) throws Exception {
        JsonObject root = new JsonParser().parse(new FileReader("stubs/server/data/courses.json")).getAsJsonObject();
        for (JsonElement course : root.getAsJsonObject("11").getAsJsonArray("courses")) {
            for (JsonElement sub : course.getAsJsonObject().getAsJsonArray("modelSubtopics")) {
                JsonElement screens = sub.getAsJsonObject().get("modelScreensContent");
                if (screens == null || !screens.isJsonArray()) continue;
                for (JsonElement screen : screens.getAsJsonArray()) {
                    if (screenUri.equals(screen.getAsJsonObject().get("uriKey").getAsString())) {
                        return new Gson().fromJson(screen.getAsJsonObject().getAsJsonArray("infoContentData").get(0), InfoContentData.class);
                    }
                }
            }
        }
        throw new AssertionError(screenUri);
    }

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
        view.bindData("Ruby", info("ruby_intro_what_5"));
        assertTrue(view.codeIncrement.codeLines.get(0).visible);
        assertFalse(view.codeIncrement.codeLines.get(1).visible);
        view.onClick(view.nextButton);
        assertTrue(view.codeIncrement.codeLines.get(1).highlighted);
        assertFalse(view.codeIncrement.codeLines.get(0).highlighted);
        view.onClick(view.nextButton);
        assertEquals(view.getResources().getString(R.string.action_run), view.nextButton.getText().toString());
        view.onClick(view.nextButton);
        assertEquals(View.VISIBLE, view.outputView.getVisibility());
        assertEquals("5", ((TextView) view.outputView.findViewById(R.id.text_output)).getText().toString());
        view.onClick(view.continueButton);
        assertEquals(1, completed.get());
    }

    @Test
    public void d18_codeOutputShowsResultThenCompletes() throws Exception {
        CodeOutputView view = new CodeOutputView(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        view.setInfoEventListener(counting(completed));
        view.bindData("Ruby", info("ruby_intro_what_4"));
        view.onClick(view.resultButton);
        assertEquals(View.VISIBLE, view.outputView.getVisibility());
        assertEquals("Hi Ruby", ((TextView) view.outputView.findViewById(R.id.text_output)).getText().toString());
        assertEquals(View.GONE, view.resultButton.getVisibility());
        view.onClick(view.continueButton);
        assertEquals(1, completed.get());
    }
}
