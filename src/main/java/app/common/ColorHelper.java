/*
 * Resolves a colour resource through the application's resources and paints the given view's
 * background with it, so callers need no activity context.
 */
package app.common;

import android.content.Context;

import com.torlania.java.PhApplication;
import android.view.View;

/** Sets a snackbar layout's background to a colour resource. */
public final class ColorHelper {

    public static void applyBackgroundColor(PhApplication app, int color, View holder) {
        Context targetContext;
        int    resolvedColor;

        targetContext = app;
        resolvedColor = targetContext.getResources().getColor(color);
        holder.setBackgroundColor(resolvedColor);
    }
}
