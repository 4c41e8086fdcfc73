/*
 * Drawable that paints a gradient over its bounds and slides it across them as an animator
 * advances. onBoundsChange records the size, builds the shader through updateShader and tries to
 * start the animator. Each animator update invalidates the drawable, and draw rotates the shader
 * by m and shifts it by the animated fraction. Nothing is drawn until both a shimmer and a shader
 * exist, so a shimmer set after bounds arrive needs updateShader called again.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.a_2;

/**
 * A {@link Drawable} that draws a moving shimmer gradient over its bounds.
 */
public final class ShimmerDrawable extends Drawable {

   @Nullable
   public a_2 shimmer;
   @Nullable
   public ValueAnimator animator;

   /**
    * Invalidating on every animator frame makes the view call draw again with the new fraction.
    */
   public final ValueAnimator.AnimatorUpdateListener updateListener =
           new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public void onAnimationUpdate(ValueAnimator valueAnimator) {
                   invalidateSelf();
               }
           };

   public final Paint paint = new Paint();
   public final Rect shimmerBounds = new Rect();
   public final Matrix shaderMatrix = new Matrix();

   public ShimmerDrawable() {
      paint.setAntiAlias(true);
   }

   /**
    * Starts the animator when it is not running yet, the shimmer allows it and a callback is set.
    */
   public void startAnimation() {
      if (animator != null && !animator.isStarted()) {
         // Without a callback there is no view to redraw, so the start waits for a later call such
         // as the next onBoundsChange.
         if (shimmer != null && shimmer.o && getCallback() != null) {
            animator.start();
         }
      }
   }

   /**
    * Builds the gradient shader for the current bounds.
    */
   public final void updateShader() {
      Rect bounds = getBounds();
      int boundsWidth = bounds.width();
      int boundsHeight = bounds.height();
      if (boundsWidth == 0 || boundsHeight == 0) {
         // No need to update the shader. We'll update when we have bounds.
         return;
      }
      if (shimmer == null) return;
      // A positive g or h is used directly; otherwise the bounds size is scaled by i or j. For
      // example, bounds width 200 with g 0 and i 0.5 gives width 100.
      final int width =
              shimmer.g > 0 ? shimmer.g : Math.round(boundsWidth * shimmer.i);
      final int height =
              shimmer.h > 0 ? shimmer.h : Math.round(boundsHeight * shimmer.j);

      final Shader shader;
      // f equal to 1 picks a radial gradient centred in the gradient area with radius max(width,
      // height)/sqrt(2), for example about 70.7 for 100 by 60; any other value picks a linear
      // gradient.
      if (shimmer.f == 1) {
         shader =
                 new RadialGradient(
                         width / 2f,
                         height / 2f,
                         (float) (Math.max(width, height) / Math.sqrt(2)),
                         shimmer.b,
                         shimmer.a_5,
                         Shader.TileMode.CLAMP);
      } else {
         // Values 1 and 3 of c run the linear gradient from top to bottom; all other values run it
         // from left to right.
         boolean vertical =
                 shimmer.c == 1
                         || shimmer.c == 3;

         int endX = vertical ? 0 : width;
         int endY = vertical ? height : 0;
         shader =
                 new LinearGradient(
                         0,
                         0,
                         endX,
                         endY,
                         shimmer.b,
                         shimmer.a_5,
                         Shader.TileMode.CLAMP);
      }
      paint.setShader(shader);
   }

   @Override
   public void draw(@NonNull Canvas canvas) {
      if (shimmer == null || paint.getShader() == null) {
         return;
      }

      // The travel distance adds the tangent of the tilt times the other side. For example, width
      // 200, height 100 and m of 20 give a tangent of about 0.364, so translateWidth is about
      // 236.4.
      float tiltTan = (float) Math.tan(Math.toRadians(shimmer.m));
      float translateHeight = shimmerBounds.height() + tiltTan * shimmerBounds.width();
      float translateWidth = shimmerBounds.width() + tiltTan * shimmerBounds.height();
      float dx = 0;
      float dy = 0;
      // Without an animator the fraction stays 0 on every frame, so the offset never changes.
      float animatedValue = animator != null ? animator.getAnimatedFraction() : 0f;
      // Direction 1 moves down, 2 moves left, 3 moves up, any other value moves right.
      switch (shimmer.c) {
         case 1:
            dy = interpolate(-translateHeight, translateHeight, animatedValue);
            break;
         case 2:
            dx = interpolate(translateWidth, -translateWidth, animatedValue);
            break;
         case 3:
            dy = interpolate(translateHeight, -translateHeight, animatedValue);
            break;
         default:
            dx = interpolate(-translateWidth, translateWidth, animatedValue);
            break;
      }

      // The rotation about the bounds' centre is set first and the slide offset is applied after
      // it, so the slide is not rotated by the tilt.
      shaderMatrix.reset();
      shaderMatrix.setRotate(shimmer.m, shimmerBounds.width() / 2f, shimmerBounds.height() / 2f);
      shaderMatrix.postTranslate(dx, dy);
      paint.getShader().setLocalMatrix(shaderMatrix);

      canvas.drawRect(shimmerBounds, paint);
   }

   @Override
   public int getOpacity() {
      return (shimmer != null && (shimmer.n || shimmer.p)) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
   }

   @Override
   public void setAlpha(int alpha) {
      // Do nothing.
   }

   @Override
   public void setColorFilter(@Nullable ColorFilter colorFilter) {
      // Do nothing.
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      int width = bounds.width();
      int height = bounds.height();
      // The rectangle always starts at 0,0 with the new size, so drawing uses the drawable's own
      // coordinates rather than the offset of its bounds.
      shimmerBounds.set(0, 0, width, height);
      updateShader();
      startAnimation();
   }

   public final float interpolate(float min, float max, float value) {
      return androidx.appcompat.graphics.drawable.a_2.a(max, min, value, min);
   }
}
