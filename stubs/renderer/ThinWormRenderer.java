// Stands in for a PageIndicatorView dot drawer (com.rd.draw.drawer.type).
package renderer;

import android.graphics.Paint;

import options.IndicatorOptions;

public class ThinWormRenderer {

    public final Paint paint;
    public final IndicatorOptions options;

    public ThinWormRenderer(Paint paint, IndicatorOptions options) {
        this.paint = paint;
        this.options = options;
    }
}
