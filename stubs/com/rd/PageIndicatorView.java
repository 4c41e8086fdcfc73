// Stands in for the PageIndicatorView library's view (not served): a row of dots, the selected
// one larger, drawn through indicator.DotIndicatorDrawer.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import animation.AnimationType;
import indicator.DotIndicatorDrawer;
import options.IndicatorOptions;

public class PageIndicatorView extends View {
    private final IndicatorOptions options = new IndicatorOptions();
    private final DotIndicatorDrawer drawer = new DotIndicatorDrawer(options);
    private int count = 3;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes go only to View; this stub reads none of the library's piv_ attributes,
        // so count, radius, colours and animation type always start from these fixed values.
        float density = context.getResources().getDisplayMetrics().density;
        options.radius = 4 * density;
        options.strokeWidth = Math.max(1, Math.round(density));
        options.scaleFactor = 1.5f;
        options.selectedColor = Color.WHITE;
        options.unselectedColor = Color.GRAY;
        options.animationType = AnimationType.SCALE;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (options.selectedPosition >= this.count) {
            options.selectedPosition = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        options.selectedPosition = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelection() {
        return options.selectedPosition;
    }

    private float spacing() {
        return options.radius * options.scaleFactor * 2 + options.radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * spacing()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (options.radius * options.scaleFactor * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = spacing();
        float start = (getWidth() - count * step) / 2f + step / 2f;
        drawer.centerY = getHeight() / 2;
        for (int i = 0; i < count; i++) {
            drawer.currentPosition = i;
            drawer.centerX = (int) (start + i * step);
            drawer.draw(canvas, i != options.selectedPosition);
        }
    }
}
