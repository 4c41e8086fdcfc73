// Stands in for one of the PageIndicatorView library's dot renderers (renamed package); only
// built by indicator.DotIndicatorDrawer.
package renderer;

import android.graphics.Paint;

import options.IndicatorOptions;

public class ColorRenderer {
    public ColorRenderer(Paint paint, IndicatorOptions options) {
    }
}
