/*
 * Builds the lesson header in code as one row: a close icon, a strip of step views sharing the
 * spare width, a sound icon and a share icon. Each icon and step only forwards its tap to the
 * single PageIndicatorListener and does nothing while none is set. setPageCount rebuilds the steps
 * and setCurrentPage moves the current and furthest positions; both end in refresh(), which
 * recolors every step from currentPage and maxReachedPage. setClickable also serves as the lock
 * for step taps.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Lesson header: a close button, one step per screen of the lesson, a text-to-speech toggle and a
 * share button. Steps up to the furthest screen reached can be tapped to go back to them.
 */
public class PageIndicatorView extends LinearLayout {

    public interface PageIndicatorListener {
        void onClose();

        void onIndicatorSelected(int position);

        void shareScreenshot(int position);

        void toggleTextToSpeech();
    }

    /**
     * Step colors: the current screen, screens already reached, and screens not reached yet.
     */
    private static final int COLOR_CURRENT = Color.parseColor("#FF9800");
    private static final int COLOR_REACHED = Color.parseColor("#4CAF50");
    private static final int COLOR_AHEAD = Color.parseColor("#CFD8DC");

    private final LinearLayout stepsLayout;
    private final ImageView micView;
    private final ImageView shareView;
    private PageIndicatorListener listener;
    /**
     * Steps accept taps from the start; only setClickable(false) turns them off.
     */
    private boolean stepsClickable = true;
    /**
     * Both start at 0, so before setCurrentPage is called the first step shows as current.
     */
    private int currentPage;
    private int maxReachedPage;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(40);
        // icon() adds each view to this row as it is made, so the order of the calls here is the
        // left-to-right order of the header, with the step strip added between close and sound.
        ImageView closeView = icon(android.R.drawable.ic_menu_close_clear_cancel, "Close", size);
        closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        stepsLayout = new LinearLayout(context);
        stepsLayout.setOrientation(HORIZONTAL);
        // A 6dp-high strip whose width is whatever the three 40dp icons leave.
        addView(stepsLayout, new LayoutParams(0, dp(6), 1f));
        micView = icon(android.R.drawable.ic_lock_silent_mode_off, "Text to speech", size);
        micView.setOnClickListener(v -> {
            if (listener != null) {
                listener.toggleTextToSpeech();
            }
        });
        shareView = icon(android.R.drawable.ic_menu_share, "Share", size);
        shareView.setOnClickListener(v -> {
            if (listener != null) {
                // currentPage is read inside the handler, so the page sent is the one current at
                // tap time.
                listener.shareScreenshot(currentPage);
            }
        });
    }

    public void setOnIndicatorEventListener(PageIndicatorListener listener) {
        this.listener = listener;
    }

    public void setPageCount(int count) {
        // Drops the old steps and their click handlers; a count of 0 leaves an empty strip.
        stepsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Copied on each pass so each handler keeps its own step index.
            final int position = i;
            View step = new View(getContext());
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            // A 2dp gap follows every step, the last one included.
            params.setMarginEnd(dp(2));
            step.setOnClickListener(v -> {
                // Only screens already reached can be opened, and not while the indicator is
                // locked (setClickable(false), as in quizzes).
                if (listener != null && stepsClickable && position <= maxReachedPage) {
                    listener.onIndicatorSelected(position);
                }
            });
            stepsLayout.addView(step, params);
        }
        // New steps have no color until refresh() paints them.
        refresh();
    }

    public void setCurrentPage(int current, int maxReached) {
        this.currentPage = current;
        // The furthest page is never below the current one, e.g. (5, 3) stores 5. It comes from
        // the caller each time and is not kept as a running maximum: (5, 5) then (2, 3) leaves 3.
        this.maxReachedPage = Math.max(maxReached, current);
        refresh();
    }

    /**
     * Besides the view's own clickable flag, this locks or unlocks the step taps; the close, sound
     * and share icons keep their own handlers and are unaffected.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        stepsClickable = clickable;
    }

    /** The furthest screen reached; screens after it cannot be shown yet. */
    public int getCurrentIndex() {
        return maxReachedPage;
    }

    public void setMicEnabled(boolean enabled) {
        // Only swaps the icon between the sound-on and sound-off images; the listener is not
        // called.
        micView.setImageResource(enabled ? android.R.drawable.ic_lock_silent_mode_off
                : android.R.drawable.ic_lock_silent_mode);
    }

    public void setShareVisibility(int visibility) {
        shareView.setVisibility(visibility);
    }

    private void refresh() {
        for (int i = 0; i < stepsLayout.getChildCount(); i++) {
            // Current takes precedence over reached. With current 2, maxReached 4 and 6 steps:
            // steps 0, 1, 3 and 4 are reached, 2 is current and 5 is ahead. If current is past the
            // last step, no step is marked current.
            int color = i == currentPage ? COLOR_CURRENT : (i <= maxReachedPage ? COLOR_REACHED : COLOR_AHEAD);
            stepsLayout.getChildAt(i).setBackgroundColor(color);
        }
    }

    /**
     * Makes a square icon of the given pixel size, scaled down to fit, and appends it to the end
     * of this row.
     */
    private ImageView icon(int drawable, String description, int size) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawable);
        view.setContentDescription(description);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    /**
     * Converts dp to pixels with rounding: at density 1.5, dp(40) is 60 and dp(2) is 3.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
