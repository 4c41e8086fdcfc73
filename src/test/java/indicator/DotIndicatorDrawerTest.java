/*
 * Draws dots with DotIndicatorDrawer onto a Canvas subclass that records the last circle, then
 * checks its center, radius, color and paint style. Each expected number traces back to the fixed
 * options: radius 6, stroke width 2, scale factor 1.5, red selected, gray unselected, selected
 * position 1.
 */
package indicator;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import animation.AnimationType;
import options.IndicatorOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DotIndicatorDrawerTest {

    /** Keeps the last circle drawn. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Each drawCircle call overwrites these fields, so an assertion only sees the circle from
         * the draw just before it.
         */
        float x, y, radius;
        int color;
        Paint.Style style;
        float strokeWidth;

        @Override
        public void drawCircle(float cx, float cy, float r, Paint paint) {
            x = cx;
            y = cy;
            radius = r;
            color = paint.getColor();
            style = paint.getStyle();
            strokeWidth = paint.getStrokeWidth();
        }
    }

    /**
     * Both drawers share these numbers and differ only in animation type.
     */
    private static IndicatorOptions options(AnimationType type) {
        IndicatorOptions options = new IndicatorOptions();
        options.radius = 6;
        options.strokeWidth = 2;
        options.scaleFactor = 1.5f;
        options.selectedColor = Color.RED;
        options.unselectedColor = Color.GRAY;
        options.selectedPosition = 1;
        options.animationType = type;
        return options;
    }

    @Test
    public void m5_drawsSelectedDotScaledAndUnselectedFillDotAsOutline() {
        DotIndicatorDrawer drawer = new DotIndicatorDrawer(options(AnimationType.SCALE));
        // currentPosition 1 equals selectedPosition, so this is the selected dot; the center 20,10
        // is expected back unchanged.
        drawer.centerX = 20;
        drawer.centerY = 10;
        drawer.currentPosition = 1;
        RecordingCanvas canvas = new RecordingCanvas();

        drawer.draw(canvas, false);
        assertEquals(20f, canvas.x, 0f);
        assertEquals(10f, canvas.y, 0f);
        // 9 is radius 6 times scale factor 1.5.
        assertEquals(9f, canvas.radius, 0f);
        assertEquals(Color.RED, canvas.color);
        assertEquals(Paint.Style.FILL, canvas.style);

        drawer.draw(canvas, true);
        // With the second argument true, the same selected dot is expected at the plain radius 6.
        assertEquals(6f, canvas.radius, 0f);

        DotIndicatorDrawer fill = new DotIndicatorDrawer(options(AnimationType.FILL));
        // Position 0 differs from selected position 1, so under FILL this dot is expected as a
        // gray outline of stroke width 2.
        fill.currentPosition = 0;
        fill.draw(canvas, false);
        assertEquals(6f, canvas.radius, 0f);
        assertEquals(Color.GRAY, canvas.color);
        assertEquals(Paint.Style.STROKE, canvas.style);
        assertEquals(2f, canvas.strokeWidth, 0f);
    }
}
