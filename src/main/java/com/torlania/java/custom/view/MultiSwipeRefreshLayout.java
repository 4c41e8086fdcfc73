/*
 * Pull-to-refresh container with no behavior of its own: both constructors pass their arguments
 * straight to SwipeRefreshLayout, and the two-argument one is the form layout inflation calls.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the home screen.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
