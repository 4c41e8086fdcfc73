/*
 * An EditText that colors its text using regex rules looked up by language name and can draw line
 * numbers in a left gutter. Styled attributes read in the constructor decide whether the gutter
 * exists and which theme colors apply. highlight strips old color spans and reapplies the rules:
 * the first rule only marks the errorLine-th match with a background, and every later rule colors
 * each of its matches. setTextHighlighted, setErrorLine and highlightTask all call highlight with
 * highlightEnabled cleared around it. onDraw maps logical lines onto layout lines so wrapped
 * continuation lines get no label.
 */
package com.torlania.java.components.common.views.codehighlighter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.ids.ResourceIds;

import codeeditor.AutoIndentFilter;
import codeeditor.HighlightRule;
import codeeditor.HighlightTextWatcher;
import codeeditor.LanguageRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CodeHighlighterEditText extends AppCompatEditText {


    /**
     * MULTILINE lets $ match before each newline, so runs of tabs and spaces at the end of every
     * line are found, not just at the end of the text.
     */
    public static final Pattern        TRAILING_WHITESPACE = Pattern.compile("[\\t ]+$", Pattern.MULTILINE);
    /**
     * Queue that setTextHighlighted clears of any pending highlightTask.
     */
    public final         Handler        handler             = new Handler();
    public final         Paint          paint               = new Paint();
    public               Rect           gutterBounds;
    public               int            gutterPadding;
    public               int            gutterWidth;
    public               int            updateDelay          = 1000;
    /**
     * One-based index of the first rule's match to give a background; 0 or below disables that
     * mark.
     */
    public               int            errorLine          = 0;
    public               int            tabWidth           = 0;
    /**
     * Pixel width of one tab: tabWidth times the measured width of "m".
     */
    public               int            tabWidthPx         = 0;
    /**
     * Cleared around every highlight call made in this class.
     */
    public               boolean        highlightEnabled   = true;
    public               boolean        showLineNumbers    = false;
    public               boolean        darkTheme          = false;
    public               HighlightRule[] languageRules = null;
    public        Rect lineBoundsRect ;
    public final  LanguageRegistry                     languageRegistry = new LanguageRegistry();
    public        TextChangeListener                   textChangeListener;
    /**
     * Maps a layout line index to the logical line number shown for it; rebuilt on every draw, and
     * layout lines with no entry are left unlabelled.
     */
    public        SparseArray<String> lineNumberLabels;
    /**
     * Highlights the current text in place and hands the text to the textChangeListener.
     */
    public final  Runnable            highlightTask = new Runnable() {
        @Override
        public void run() {
            // The text is passed to the listener before it is highlighted.
            Editable e = getText();
            if (textChangeListener != null && e != null) {
                textChangeListener.saveString(e.toString());
            }
            highlightEnabled = false;
            highlight(e);
            highlightEnabled = true;
        }
    };

    static {
        Pattern.compile("\\b(uniform[a-zA-Z0-9_ \t;\\[\\]\r\n]+[\r\n])\\b", Pattern.MULTILINE);
        Pattern.compile("(#endif)\\b");
    }


    public CodeHighlighterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineNumberLabels = new SparseArray<>();
        // Values are read by their position in ResourceIds.menuIds: index 1 turns on line numbers
        // and index 0 the dark theme, each defaulting to false.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.menuIds);
        showLineNumbers = a.getBoolean(1, showLineNumbers);
        darkTheme = a.getBoolean(0, darkTheme);
        a.recycle();
        setHorizontallyScrolling(false);
        // Replaces the filter list, so any filters set from XML are dropped in favor of the
        // auto-indent filter alone.
        setFilters(new InputFilter[]{new AutoIndentFilter(this)});
        addTextChangedListener(new HighlightTextWatcher(this));
        setUpdateDelay(100);
        // tabWidth starts at 0, so this call passes the equality guard and computes tabWidthPx.
        setTabWidth(2);
        // The gutter paint settings and both Rects are set up only here, and onDraw and
        // updateGutterWidth touch them only under the same flag.
        if (showLineNumbers) {
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setAntiAlias(true);
            paint.setTextSize(getTextSize() * 0.85f);
            gutterBounds = new Rect();
            lineBoundsRect = new Rect();
            // The multiplier is 0, so gutterPadding is 0 for any density.
            gutterPadding =
                    (int) (context.getResources().getDisplayMetrics().density * 0.0F);
        }
        if (darkTheme) {
            setBackgroundColor(getResources().getColor(R.color.colorGrayBlueDN));
            setTextColor(getResources().getColor(R.color.colorWhiteDarkPageBg));
            // paint draws both the gutter numbers and the separator line.
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayBlueLighterDN));

        } else {
            setBackgroundColor(getResources().getColor(R.color.colorWhiteDarkPageBg));
            setTextColor(getResources().getColor(R.color.colorGrayBlueDN));
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayBlue));

        }
    }

    /**
     * Removes every foreground and background span, then reapplies the rules. A
     * thrown IllegalStateException is swallowed, and spans set before it stay.
     */
    public final Editable highlight(Editable e) {
        try {
            // Every color span is removed before matching, so stale colors never survive an edit.
            ForegroundColorSpan x[] = e.getSpans(0, e.length(), ForegroundColorSpan.class);
            for (int i = x.length; i > 0; i--) {
                e.removeSpan(x[i - 1]);
            }
            BackgroundColorSpan b[] = e.getSpans(0, e.length(), BackgroundColorSpan.class);
            for (int i = b.length; i > 0; i--) {
                e.removeSpan(b[i - 1]);
            }


            // Empty text returns with spans cleared and no rules run.
            if (e.length() == 0) {
                return e;
            }

            Matcher m;
            if (null != languageRules) {
                int length = languageRules.length;
                int strl, stl;

                // Both branches are identical apart from taking colors from rule.style in the dark
                // theme and rule.color otherwise.
                if (darkTheme) {
                    for (int i = 0; i < length; i++) {
                        HighlightRule rule = languageRules[i];
                        m = rule.pattern.matcher(e);
                        // The first rule is only used to find the error line and never adds
                        // foreground colors.
                        if (i == 0) {
                            if (errorLine > 0) {
                                int error_line = errorLine;
                                // Advance to the match of the error line
                                boolean found = false;
                                // With errorLine 3, find runs up to three times and m stops on the
                                // third match; if the second find fails, the loop ends with found
                                // false.
                                while (error_line-- > 0 && (found = m.find())) {
                                }
                                // With fewer than errorLine matches, the last find failed, so no
                                // error highlight is set and later rules still apply.
                                stl = found ? m.start() : -1;
                                if (stl >= 0) {
                                    e.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), rule.style)),
                                            stl, m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            // Every match of each later rule gets its own foreground span, in rule
                            // order.
                            for (m = rule.pattern.matcher(e); m.find(); ) {
                                strl = m.start();
                                if (strl>=0) {
                                    e.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), rule.style)),
                                            strl, m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                } else {

                    for (int i = 0; i < length; i++) {
                        HighlightRule rule = languageRules[i];
                        m = rule.pattern.matcher(e);
                        if (i == 0) {
                            if (errorLine > 0) {
                                int error_line = errorLine;
                                // Advance to the match of the error line
                                boolean found = false;
                                while (error_line-- > 0 && (found = m.find())) {
                                }
                                stl = found ? m.start() : -1;
                                if (stl >= 0) {
                                    e.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), rule.color)),
                                            stl, m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            for (m = rule.pattern.matcher(e); m.find(); ) {
                                strl = m.start();
                                if (strl >= 0) {
                                    e.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), rule.color)),
                                            strl, m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IllegalStateException ex) {
        }
        return e;
    }


    /**
     * Measures gutter and text offset (shift) in pixels
     */
    public final void updateGutterWidth(float aFactor) {
        if (showLineNumbers) {
            // Digit count of the line count: 250 lines gives floor(log10 250) = 2, plus 1, so 3
            // digits.
            float gutterSize = (int) (1 + Math.floor(Math.log10(getLineCount())));
            float gutterTextWidth = paint.getTextSize() * gutterSize;
            // Each digit is reserved one gutter-text size plus aFactor; at paint size 34, 3 digits
            // and aFactor 40, the width is 0 + 102 + 40 = 142.
            final int newGutterWidth = (int) (gutterPadding + gutterTextWidth + aFactor);
            // Padding is reset only when the width changes, so most draws do not request a new
            // layout.
            if (gutterWidth != newGutterWidth) {
                gutterWidth = newGutterWidth;
                setPadding(gutterWidth - gutterPadding, gutterPadding, gutterPadding, gutterPadding);
            }
        }
    }


    /**
     * Removes trailing tabs and spaces from each line, so "a  \nb\t" becomes "a\nb".
     */
    public String getCleanText() {
        Matcher m = TRAILING_WHITESPACE.matcher(getText());
        return m.replaceAll("");
    }

    @Override
    public void onDraw(Canvas aCanvas) {
        super.onDraw(aCanvas);
        if (this.showLineNumbers) {
            int lineCount = getLineCount();
            // The text size is passed as the extra width beyond the digits.
            updateGutterWidth(getTextSize());
            getDrawingRect(gutterBounds);
            Layout layout = getLayout();
            int lineBounds2;

            if (layout != null) {
                lineNumberLabels.clear();
                lineNumberLabels.put(0, Integer.toString(1));

                // Each newline becomes "\n " before splitting, so every later piece is one longer
                // and start lands on the first character of each logical line; for "ab\ncd\n\nef"
                // the pieces have lengths 2, 3, 1, 3 and start takes offsets 1, 3, 6, 7, labelling
                // 1 to 4.
                String arr[] = getText().toString().replace("\n", "\n ").split("\n");
                int start = 1;
                for (int i = 0; i < arr.length; i++) {
                    String item = arr[i];
                    // A logical line that wraps onto several layout lines is labelled only on the
                    // layout line holding its first character.
                    int currentLineNum = layout.getLineForOffset(start);
                    lineNumberLabels.put(currentLineNum, Integer.toString(i + 1));
                    start += item.length();
                }
            }


            // X of the vertical separator: one text size to the left of the gutter's right edge.
            final int gutterX = (int) (gutterBounds.left + gutterWidth - getTextSize());

            // Initial estimate of first and last line numbers to draw, based on gutter extent relative to
            // first and last line extents
            int minLine = 0;
            getLineBounds(0, lineBoundsRect);
            int firstLineBottom = lineBoundsRect.bottom,
                    firstLineTop = lineBoundsRect.top;
            final int lastLine = lineCount - 1;
            getLineBounds(lastLine, lineBoundsRect);
            int lastLineBottom = lineBoundsRect.bottom,
                    lastLineTop = lineBoundsRect.top;
            // Estimates the visible lines by linear interpolation between the first and last line
            // positions, assuming equal line heights: 100 lines, firstLineBottom 50,
            // lastLineBottom 5000 and gutter top 1000 give minLine 99 * 950 / 4950 = 19.
            if ((lineCount > 1) && (lastLineBottom > firstLineBottom) && (lastLineTop > firstLineTop)) {
                minLine = Math.max(0, (lineCount - 1) * (gutterBounds.top - firstLineBottom) /
                        (lastLineBottom - firstLineBottom));
                // The end index is interpolated the same way and clamped so it never exceeds the
                // real line count.
                lineCount = Math.min(lineCount, 1 + (lineCount - 1) * (gutterBounds.bottom - firstLineTop) /
                        (lastLineTop - firstLineTop));
            }
            for (int i = minLine; i < lineCount; ++i) {
                // getLineBounds returns the line's baseline, which is the y used to draw its
                // number.
                lineBounds2 = getLineBounds(i, lineBoundsRect);

                if (lineNumberLabels.get(i) == null) continue;

                aCanvas.drawText(lineNumberLabels.get(i), gutterBounds.left + gutterPadding, lineBounds2, paint);
                // The separator is drawn with the same coordinates for each labelled line.
                aCanvas.drawLine(gutterX, gutterBounds.top, gutterX, gutterBounds.bottom, paint);
            }
            getLineBounds(lastLine, lineBoundsRect);
        }

        super.onDraw(aCanvas);
    }

    /**
     * Highlights the current text again at once, so the new error mark shows without waiting for
     * an edit.
     */
    public void setErrorLine(int aErrorLine) {
        errorLine = aErrorLine;
        Editable e = getText();
        highlightEnabled = false;
        highlight(e);
        highlightEnabled = true;
    }

    public void setLanguage(String aName) {
        // The new rules take effect on the next highlight call; a null lookup result makes
        // highlight only clear spans.
        languageRules = (HighlightRule[]) languageRegistry.languages.get(aName);
    }


    public void setOnTextChangedListener(TextChangeListener aTextChangedListener) {
        textChangeListener = aTextChangedListener;
    }

    public void setTabWidth(int aCharacters) {
        // Returning early skips measuring text again when the width is unchanged.
        if (tabWidth == aCharacters) {
            return;
        }
        tabWidth = aCharacters;
        Paint p = getPaint();
        // If "m" measures 20 px and tabWidth is 2, a tab is 40 px.
        tabWidthPx = Math.round(p.measureText("m") * (float) tabWidth);
    }

    public void setTextHighlighted(CharSequence text) {
        if (text == null) {
            text = "";
        }

        // Drops any queued highlightTask, since this call highlights and saves the text itself.
        handler.removeCallbacks(highlightTask);

        // Reset the error line used for highlighting
        errorLine = 0;
        highlightEnabled = false;

        // Hilight all current Text
        Editable e = new SpannableStringBuilder(text);
        highlight(e);

        setText(e);
        highlightEnabled = true;
        if (null != textChangeListener) {
            // The listener gets the text as passed in, with null turned into an empty string.
            textChangeListener.saveString(text.toString());
        }
    }

    @Override
    public void setTextSize(int aUnit, float aSize) {
        super.setTextSize(aUnit, aSize);
        // Keeps the gutter numbers at 85% of the new text size and recomputes the gutter width to
        // match.
        paint.setTextSize(getTextSize() * 0.85f);
        updateGutterWidth(getTextSize());
    }

    public void setUpdateDelay(int aUpdateDelay) {
        updateDelay = aUpdateDelay;
    }

    public void setWrapMode(boolean aMode) {
        setHorizontallyScrolling(aMode);
    }

    public interface TextChangeListener {

        void saveString(String value);
    }

    @SuppressWarnings("unused")
    public class LineNumberSpan extends ReplacementSpan {

        @Override
        public void draw(Canvas aCanvas, CharSequence aText, int aStart, int aEnd,
                         float aX, int aTop, int aY, int aBottom, Paint aPaint) {
        }

        @Override
        public int getSize(Paint aPaint, CharSequence aText, int aStart, int aEnd, Paint.FontMetricsInt aMetricsInt) {
            // Reports a tab's pixel width while draw paints nothing, so covered text shows as a
            // blank gap of that width.
            return tabWidthPx;
        }

    }
}
