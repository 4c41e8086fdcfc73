// Stands in for the PageIndicatorView library's fill renderer (renamed package): the paints and
// settings indicator.DotIndicatorDrawer draws with.
package renderer;

import android.graphics.Paint;

import options.IndicatorOptions;

public class FillRenderer {
    public final Paint paint;
    public final Paint strokePaint;
    public final IndicatorOptions options;

    public FillRenderer(Paint paint, IndicatorOptions options) {
        this.paint = paint;
        this.options = options;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
}
