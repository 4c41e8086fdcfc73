/*
 * Debounces re-highlighting and marks tabs in edited text. onTextChanged records where new text
 * landed. afterTextChanged, which the framework calls afterwards, spans each tab in that range and
 * cancels any pending highlightTask. If highlighting is on, it then reposts the task after
 * updateDelay, so a burst of edits yields one highlight run.
 */
package codeeditor;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import java.util.Objects;

public class HighlightTextWatcher implements TextWatcher {
    /**
     * Start and length of the text inserted by the latest change, as reported to onTextChanged.
     */
    public int changeCount;
    public int changeStart;
    public final CodeHighlighterEditText editText;

    public HighlightTextWatcher(CodeHighlighterEditText codeHighlighterEditText) {
        this.editText = codeHighlighterEditText;
        this.changeStart = 0;
        this.changeCount = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CodeHighlighterEditText codeHighlighterEditText = this.editText;
        codeHighlighterEditText.handler.removeCallbacks(codeHighlighterEditText.highlightTask);
        CodeHighlighterEditText codeHighlighterEditText2 = this.editText;
        int start = this.changeStart;
        int count = this.changeCount;
        // Skipped when tabWidthPx is below 1 or the text is empty. For example, inserting two tabs
        // and an x at 4 gives the range 4..7, with spans at 4 and 5.
        if (codeHighlighterEditText2.tabWidthPx >= 1 && editable.length() >= 1) {
            String text = editable.toString();
            int end = count + start;
            // Mark every tab inside the changed range with a span
            while (true) {
                int tabIndex = text.indexOf("\t", start);
                if (tabIndex <= -1 || tabIndex >= end) {
                    break;
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
                // typed at its edges.
                editable.setSpan(codeHighlighterEditText2.new LineNumberSpan(), tabIndex, tabIndex + 1, 33);
                start = tabIndex + 1;
            }
        }
        CodeHighlighterEditText codeHighlighterEditText3 = this.editText;
        if (!codeHighlighterEditText3.highlightEnabled) {
            return;
        }
        Objects.requireNonNull(codeHighlighterEditText3);
        CodeHighlighterEditText codeHighlighterEditText4 = this.editText;
        codeHighlighterEditText4.handler.postDelayed(codeHighlighterEditText4.highlightTask, codeHighlighterEditText4.updateDelay);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.changeStart = start;
        this.changeCount = count;
    }
}
