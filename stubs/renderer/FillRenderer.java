// Stands in for PageIndicatorView's fill dot drawer (com.rd.draw.drawer.type.FillDrawer).
package renderer;

import android.graphics.Paint;

import options.IndicatorOptions;

public class FillRenderer {

    public final Paint paint;
    public final IndicatorOptions options;
    public final Paint strokePaint;

    public FillRenderer(Paint paint, IndicatorOptions options) {
        this.paint = paint;
        this.options = options;
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
