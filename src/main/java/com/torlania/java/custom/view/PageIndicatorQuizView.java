/*
 * Lays out a horizontal header in code: a horizontal-style ProgressBar that takes all spare width,
 * then a padded TextView. Callers write the index fields and counterText directly, and nothing
 * changes on screen until refresh() turns maxReachedIndex and lastIndex into the bar's progress
 * and maximum. setLastIndex is the only setter that refreshes by itself.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Quiz header: a bar filled up to the furthest question reached and a "reached/total" counter.
 * The quiz screen sets currentIndex, maxReachedIndex and the counter text, then calls refresh().
 */
public class PageIndicatorQuizView extends LinearLayout {

    public interface OptionSelectionListener {
    }

    /**
     * All three indexes start at -1, meaning nothing is known yet; refresh() then shows an empty
     * bar with a maximum of 1.
     */
    public int currentIndex = -1;
    public int maxReachedIndex = -1;
    public int lastIndex = -1;
    public final TextView counterText;
    private final ProgressBar progressBar;
    private OptionSelectionListener listener;

    public PageIndicatorQuizView(Context context) {
        this(context, null);
    }

    public PageIndicatorQuizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        counterText = new TextView(context);
        // 8dp of side padding converted to pixels, e.g. 16 at density 2.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        counterText.setPadding(padding, 0, padding, 0);
        addView(counterText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnIndicatorEventListener(OptionSelectionListener listener) {
        this.listener = listener;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
        refresh();
    }

    public void refresh() {
        // The maximum is the question count, never below 1: lastIndex 9 gives 10, and lastIndex -1
        // gives 1.
        progressBar.setMax(Math.max(lastIndex + 1, 1));
        // Progress counts the questions reached: maxReachedIndex 3 fills 4 of 10.
        progressBar.setProgress(maxReachedIndex + 1);
    }
}
