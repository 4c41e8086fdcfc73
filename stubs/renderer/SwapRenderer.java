// Stands in for a PageIndicatorView dot drawer (com.rd.draw.drawer.type).
package renderer;

import android.graphics.Paint;

import options.IndicatorOptions;

public class SwapRenderer {

    public final Paint paint;
    public final IndicatorOptions options;

    public SwapRenderer(Paint paint, IndicatorOptions options) {
        this.paint = paint;
        this.options = options;
    }
}
