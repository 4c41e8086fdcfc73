/*
 * Adds indentation after a typed newline: filter copies the leading whitespace of the line before
 * the cursor and appends one tab when that line ends in an opening brace or operator or leaves a
 * parenthesis open.
 */
package codeeditor;

import strings.StringBuilderUtil;

import android.text.InputFilter;
import android.text.Spanned;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import messages.ErrorMessageUtil;

/**
 * Copies the indentation of the current line to a new line and adds a tab after an opened block.
 */
public final class AutoIndentFilter implements InputFilter {
    /**
     * Read on every call for highlightEnabled, so turning highlighting off also turns auto-indent
     * off.
     */
    public final CodeHighlighterEditText editText;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        // Acts only on a single inserted newline, and only when the cursor is not at the very end
        // of the text, because dest.charAt(destStart) is read below.
        if (editText.highlightEnabled && end - start == 1 && start < source.length() && destStart < dest.length()
                && source.charAt(start) == '\n') {
            int index = destStart - 1;
            int indentChange = 0;
            boolean lastCharSeen = false;
            // Walk back to the start of the current line, watching the last character and the brackets
            for (; index > -1; index--) {
                char current = dest.charAt(index);
                if (current == '\n') {
                    break;
                }
                if (current != ' ' && current != '\t') {
                    if (!lastCharSeen) {
                        // Only the last non-blank character before the cursor is tested here. For
                        // example, "if (x) {" gives -1 for '{', -1 for '(' and +1 for ')', so the
                        // total is -1 and a tab is added.
                        if (current == '{' || current == '+' || current == '-' || current == '*' || current == '/'
                                || current == '%' || current == '^' || current == '=') {
                            indentChange--;
                        }
                        lastCharSeen = true;
                    }
                    if (current == '(') {
                        indentChange--;
                    } else if (current == ')') {
                        indentChange++;
                    }
                }
            }
            String indent = "";
            // index stays -1 on the first line, which then gets no copied indent, only the
            // possible tab.
            if (index > -1) {
                char next = dest.charAt(destStart);
                int position;
                int lineStart = position = index + 1;
                // Take the leading whitespace, or a "//" comment prefix when splitting a line
                for (; position < destEnd; position++) {
                    char current = dest.charAt(position);
                    // When the newline splits a line (the character after the cursor is not a
                    // newline), a leading // is kept after the whitespace. Splitting "  // ab"
                    // therefore continues the comment with "  //".
                    if (next != '\n' && current == '/' && position + 1 < destEnd && dest.charAt(position + 1) == current) {
                        position += 2;
                        break;
                    }
                    if (current != ' ' && current != '\t') {
                        break;
                    }
                }
                indent = StringBuilderUtil.newBuilder("").append((Object) dest.subSequence(lineStart, position)).toString();
            }
            String suffix = indentChange < 0 ? ErrorMessageUtil.concat(indent, "\t") : indent;
            source = source + suffix;
            return source;
        }
        return source;
    }

    public AutoIndentFilter(CodeHighlighterEditText editText) {
        this.editText = editText;
    }
}
