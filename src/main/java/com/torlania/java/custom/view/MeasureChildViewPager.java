package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its tallest page. The height is measured once and kept in childHeight;
 * setting childHeight to 0 and requesting a layout measures the pages again.
 */
public class MeasureChildViewPager extends ViewPager {

    public int childHeight;

    public MeasureChildViewPager(Context context) {
        super(context);
    }

    public MeasureChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childHeight == 0) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                childHeight = Math.max(childHeight, child.getMeasuredHeight());
            }
        }
        if (childHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
