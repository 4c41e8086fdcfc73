/*
 * Checks that ShimmerDrawable draws nothing until it has bounds. Once bounds are set, it is
 * expected to put a LinearGradient shader on its paint, start its auto-start animator and report
 * translucent opacity. The next draw must then record one band. RecordingCanvas keeps the
 * rectangle of the last drawRect call so the band can be compared.
 */
package app.shimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShimmerDrawableTest {

    /**
     * Captures only the rectangle of the latest drawRect(Rect, Paint) call; every other draw call
     * is left to Canvas.
     */
    private static class RecordingCanvas extends Canvas {
        RectF rect;

        @Override
        public void drawRect(android.graphics.Rect r, Paint paint) {
            rect = new RectF(r);
        }
    }

    @Test
    public void m4_boundsBuildGradientStartAnimationAndDrawBand() {
        ShimmerDrawable drawable = new ShimmerDrawable();
        // Auto-start is set on the shimmer, so the animator is expected to be running as soon as
        // bounds are given.
        drawable.shimmer = new a_2(new Shimmer.AlphaHighlightBuilder().setAutoStart(true).build());
        drawable.animator = ValueAnimator.ofFloat(0f, 1f);
        // Drawable holds its callback weakly: keep it reachable for the whole test
        Drawable.Callback callback = new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
        };
        drawable.setCallback(callback);

        RecordingCanvas canvas = new RecordingCanvas();
        drawable.draw(canvas);
        // The first draw happens before setBounds, so a null rect shows that no band was drawn.
        assertNull(canvas.rect); // no bounds yet: no shader, nothing drawn

        drawable.setBounds(10, 20, 410, 120);
        assertTrue(drawable.paint.getShader() instanceof LinearGradient);
        assertTrue(drawable.animator.isStarted());
        assertEquals(PixelFormat.TRANSLUCENT, drawable.getOpacity());

        drawable.draw(canvas);
        assertNotNull(canvas.rect);
        // The band is expected at the origin with the bounds' size: bounds 10..410 by 20..120 give
        // 400 by 100, not an offset rectangle.
        assertEquals(new RectF(0, 0, 400, 100), canvas.rect);
        // interpolate is linear here: 100 + (200 - 100) * 0.5 = 150.
        assertEquals(150f, drawable.interpolate(100f, 200f, 0.5f), 0f);
        assertSame(callback, drawable.getCallback());
    }
}
