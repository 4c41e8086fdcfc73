/*
 * Draws one indicator dot at a centre point supplied by the caller, taking its size and colour
 * from the shared IndicatorOptions. The constructor creates one filled, antialiased Paint and
 * passes that same instance, with the options, to all ten renderers. draw then reads options and
 * paints through fillRenderer only. Callers must set centerX, centerY and currentPosition before
 * each draw call, because draw reads these fields instead of taking them as arguments.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationType;
import options.IndicatorOptions;
import renderer.AnswerRenderer;
import renderer.ColorRenderer;
import renderer.DropRenderer;
import renderer.FillRenderer;
import renderer.ScaleDownRenderer;
import renderer.ScaleRenderer;
import renderer.SlideRenderer;
import renderer.SwapRenderer;
import renderer.ThinWormRenderer;
import renderer.WormRenderer;

@SuppressWarnings( {"WeakerAccess", "FieldCanBeLocal"})
public class DotIndicatorDrawer {

    public FillRenderer fillRenderer;
    public AnswerRenderer scaleRenderer;
    public ScaleRenderer wormRenderer;
    public ScaleDownRenderer slideRenderer;
    public WormRenderer colorRenderer;
    public ColorRenderer scaleDownRenderer;
    public SlideRenderer swapRenderer;
    public SwapRenderer drifRenderer;
    public DropRenderer dropRenderer;
    public ThinWormRenderer thinWormRenderer;

    // Centre of the next dot in canvas coordinates, passed unchanged to drawCircle.
    public int centerX;
    public int centerY;

    // Index of the dot being drawn. It is compared with options.selectedPosition to choose the
    // selected or unselected colour and, under FILL, the outline paint.
    public int currentPosition;

    // One Paint is created here and shared by every renderer, so its fill style and antialiasing
    // apply wherever a renderer draws with it.
    public DotIndicatorDrawer(@NonNull IndicatorOptions options){
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        fillRenderer = new FillRenderer(paint, options);
        scaleRenderer = new AnswerRenderer(paint, options);
        wormRenderer = new ScaleRenderer(paint, options);
        slideRenderer = new ScaleDownRenderer(paint, options);
        colorRenderer = new WormRenderer(paint, options);
        scaleDownRenderer = new ColorRenderer(paint, options);
        swapRenderer = new SlideRenderer(paint, options);
        drifRenderer = new SwapRenderer(paint, options);
        dropRenderer = new DropRenderer(paint, options);
        thinWormRenderer = new ThinWormRenderer(paint, options);
    }

    /**
     * Method used to draw each dot
     */
    public void draw(@NonNull Canvas canvas, boolean isStartIndex) {
        if(scaleRenderer != null){
            FillRenderer renderer = fillRenderer;
            int position = currentPosition;
            int x = centerX;
            int y = centerY;
            IndicatorOptions options = renderer.options;
            float radius = options.radius;
            int strokeWidth = options.strokeWidth;
            float scaleFactor = options.scaleFactor;
            int color = options.selectedColor;
            int unselectedColor = options.unselectedColor;
            int selectedPosition = options.selectedPosition;
            AnimationType animationType = options.getAnimationType();
            // The radius is multiplied for SCALE when the dot is not the start index, and for
            // SCALE_DOWN when it is. For example, radius 6 with scaleFactor 1.5 becomes 9. Because
            // && binds tighter than ||, each pair is tested on its own.
            if (animationType == AnimationType.SCALE && !isStartIndex || animationType == AnimationType.SCALE_DOWN && isStartIndex) {
                radius *= scaleFactor;
            }
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            // Unselected dots of the fill animation are drawn as outlines
            Paint paint;
            if (animationType == AnimationType.FILL && position != selectedPosition) {
                paint = renderer.strokePaint;
                // The stroke width is set again on every call, so changes to options.strokeWidth
                // take effect on the next draw.
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = renderer.paint;
            }
            // The colour is set just before drawing because the same paint object is reused for
            // every dot and would otherwise keep the previous dot's colour.
            paint.setColor(color);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
