/*
 * Turns each occurrence of a highlight key title in the text into a styled span. buildSpannable
 * finds whole-word matches for every HighlightData and maps its highlight type to a color through
 * ContentTypeUtils. It then sets either a clickable HighlightSpan or a bold span on the match.
 * setHighlightText stores the list, and the overridden setText rebuilds spans from that stored
 * list whenever text is set. A click is routed through the listener, which is cast to
 * InfoContentView to reach its infoEventListener.
 */
package com.torlania.java.components.info.common.views.multiHighlightText;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torlania.java.models.course.HighlightData;

import content.ContentTypeUtils;

import highlight.HighlightMatch;
import highlight.HighlightMovementMethod;
import highlight.HighlightSpan;

import app.course.info.InfoContentView;
import app.info.InfoEventListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class MultiHighLightTextView extends AppCompatTextView {


    /**
     * Read by setText on every call; only setHighlightText assigns it.
     */
    public List<HighlightData> highlights;
    /**
     * Must be an InfoContentView, because span clicks cast it to one.
     */
    public OnMultiHighLightEventListener listener;

    public MultiHighLightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With null or empty modes the text comes back with no spans added.
     */
    public final SpannableString buildSpannable(CharSequence description, List<HighlightData> modes) {
        SpannableString spannableString = new SpannableString(description);
        if (modes == null || modes.size() <= 0)
            return spannableString;

        // Matches from all modes are collected first, so text matched by two modes gets a span
        // from each.
        LinkedList<HighlightMatch> matches = new LinkedList<>();

        // This checks the highlights field, not modes, so a call with non-empty modes throws
        // NullPointerException while the field is still null.
        Objects.requireNonNull(highlights, "Please add at least one mode");


        for (HighlightData mode : modes) {
            // The key title is quoted in the regex, so regex characters in it match literally.
            // With no word character on either side, "int" matches in "int x" but not in "print",
            // and a title ending in a symbol, such as "C++", still matches.
            Pattern p = Pattern.compile("(?<!\\w)" + Pattern.quote(String.valueOf(mode.getKeyTitle())) + "(?!\\w)");
            Matcher m = p.matcher(description);
            while (m.find())
                matches.add(new HighlightMatch(mode, m.start(), m.end()));
        }

        for (HighlightMatch match : matches) {

            HighlightSpan span;
            int highlightColor;
            // The background is light gray for every type; only the text color varies.
            int highlightBackground = Color.LTGRAY;

            String temp = match.data.getHighlightType();
            // Type 3 is used when no type name matches the highlight type
            int type = 3;
            for (int mxt : ContentTypeUtils.multiHighLightTypeValues()) {
                if (ContentTypeUtils.nameOf(mxt).equals(temp)) {
                    type = mxt;
                    break;
                }
            }

            // The ordinal of the resolved type picks the color: 0 gives popup, 1 gives code, 3
            // gives browser, and any other ordinal gives black.
            switch (ContentTypeUtils.ordinal(type)) {
                case 0: {
                    highlightColor = getResources().getColor(R.color.color_popup);
                    break;
                }
                case 1: {
                    highlightColor = getResources().getColor(R.color.color_code);
                    break;
                }
                case 3: {
                    highlightColor = getResources().getColor(R.color.color_browser);
                    break;
                }
                default: {
                    highlightColor = getResources().getColor(R.color.black);
                    break;
                }
            }

            // The third argument is true only when the resolved type's name is "TXTLBROWSER".
            span = new HighlightSpan(
                    highlightColor,
                    highlightBackground,
                    ContentTypeUtils.nameOf(type).equals("TXTLBROWSER")) {
                @Override
                public void onClick(View view) {
                    if (MultiHighLightTextView.this.listener != null) {
                        // Dispatch compares the raw highlight type string, not the resolved type:
                        // "TXTLPOPUP" passes the data to onHighlight, "TXTLBROWSER" passes its URL
                        // to onInfo, and any other type does nothing.
                        if (match.data.getHighlightType().equals("TXTLPOPUP")) {
                            InfoEventListener eventListener = ((InfoContentView) MultiHighLightTextView.this.listener).infoEventListener;
                            if (eventListener != null)
                                eventListener.onHighlight(match.data);
                        } else if (match.data.getHighlightType().equals("TXTLBROWSER")) {
                            String url = match.data.getUrl();
                            InfoEventListener eventListener = ((InfoContentView) MultiHighLightTextView.this.listener).infoEventListener;
                            if (eventListener != null)
                                eventListener.onInfo(url);
                        }
                    }
                }
            };


            if (match.start >= 0) {
                // When the type matches 3, the text only turns bold and the clickable span built
                // above is not attached.
                if (ContentTypeUtils.matches(type, 3))
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), match.start, match.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    spannableString.setSpan(span, match.start, match.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public void setHighlightText(String actualString, List<HighlightData> highlightList) {

        // Empty text returns before highlights is assigned, so the earlier list stays in place.
        if (TextUtils.isEmpty(actualString)) {
            setText(actualString);
            return;
        }

        this.highlights = highlightList;
        SpannableString spannableString = buildSpannable(actualString, highlightList);
        // The movement method is what lets the spans receive taps.
        setMovementMethod(new HighlightMovementMethod());
        // This goes through the overridden setText below, so buildSpannable runs a second time on
        // this result, using the list stored above.
        setText(spannableString);
    }

    public void setOnMultiHighLightEventListener(OnMultiHighLightEventListener listener) {
        this.listener = listener;
    }

    /**
     * The override means any text, including text set by other views, gets spans from the stored
     * highlights; while highlights is null, buildSpannable returns the text unchanged.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }

        SpannableString spannableString = buildSpannable(text, highlights);
        setMovementMethod(new HighlightMovementMethod());
        super.setText(spannableString, type);
    }

    /**
     * Has no methods; an implementation only gets click events if it is also an InfoContentView.
     */
    public interface OnMultiHighLightEventListener {
    }
}
