package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the pro banner. A drag to the left on the last page (past the end) is reported to
 * the swipe-out listener, which takes the banner back to its start.
 */
public class BannerViewPager extends ViewPager {

    /** Called when the user swipes past the last page. */
    public interface OnSwipeOutListener {
        void onSwipeOutAtEnd();
    }

    private OnSwipeOutListener swipeOutListener;
    private float downX;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        this.swipeOutListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && swipeOutListener != null
                && getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1
                && downX - event.getX() > getWidth() / 4f) {
            swipeOutListener.onSwipeOutAtEnd();
        }
        return super.onTouchEvent(event);
    }
}
