/*
 * Exercises CodeHighlighterEditText in the dark theme with the Ruby rules. setTextHighlighted
 * colours keywords, strings and comments and hands the text to the change listener. setErrorLine
 * marks one line with a single background span. Typing a newline after an open bracket inserts the
 * line's indent plus a tab, and that edit is rehighlighted and reported only after the main looper
 * advances 100 ms.
 */
package codeeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {

    /**
     * Takes the last of the foreground spans covering the character at index; an index with no
     * span throws ArrayIndexOutOfBoundsException.
     */
    private static int colorAt(Editable text, int index) {
        ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void m1_enterCopiesIndentAndHighlightingPassesCallTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.darkTheme, "true").build();
        CodeHighlighterEditText editor = new CodeHighlighterEditText(context, attrs);
        List<String> saved = new ArrayList<>();
        editor.setOnTextChangedListener(saved::add);
        editor.setLanguage("Ruby");
        // the dark theme colours each rule with its second colour

        editor.setTextHighlighted("def hi\n  puts \"x\" # note\nend");
        assertEquals("def hi\n  puts \"x\" # note\nend", saved.get(0));
        Editable text = editor.getText();
        assertEquals(ContextCompat.getColor(context, R.color.code_keyword_dark), colorAt(text, 0));
        // Index 14 is the opening quote of "x" and 18 is the # of the comment, since "def hi\n"
        // takes 0..6 and the second line starts at 7.
        assertEquals(ContextCompat.getColor(context, R.color.code_string_dark), colorAt(text, 14));
        assertEquals(ContextCompat.getColor(context, R.color.code_comment_dark), colorAt(text, 18));

        editor.setErrorLine(2);
        BackgroundColorSpan[] error = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, error.length);
        assertEquals(7, text.getSpanStart(error[0]));
        assertEquals(24, text.getSpanEnd(error[0]));

        // Enter after an open bracket keeps the line's indent and adds a tab
        editor.setTextHighlighted("x\n  total = (\nend");
        // Offset 13 is right after "(", because "x\n" takes 0..1 and "  total = (" takes 2..12.
        // Inserting "\n" there makes the editor add the two-space indent and a tab.
        editor.getText().insert(13, "\n");
        assertEquals("x\n  total = (\n  \t\nend", editor.getText().toString());

        // the edit is highlighted and handed to the listener after the update delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("x\n  total = (\n  \t\nend", saved.get(saved.size() - 1));
        // After the rehighlight nothing before offset 14 is coloured. The end keyword, moved to 18
        // by the inserted "\n  \t", is coloured as a keyword.
        assertEquals(0, editor.getText().getSpans(0, 14, ForegroundColorSpan.class).length);
        assertEquals(ContextCompat.getColor(context, R.color.code_keyword_dark), colorAt(editor.getText(), 18));
    }
}
