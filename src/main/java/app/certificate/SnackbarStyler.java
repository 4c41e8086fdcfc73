/*
 * Gives a snackbar's text view a colour value and its root view a background from a colour
 * resource. The download fragment uses it for its error snackbars.
 */
package app.certificate;

import android.widget.TextView;

import base.BaseActivity;

import android.view.View;

public final class SnackbarStyler {

    public static void styleSnackbar(
            TextView textView,
            int foregroundColor,
            BaseActivity context,
            int backgroundColorResId,
            View snackbarView
    ) {
        textView.setTextColor(foregroundColor);
        snackbarView.setBackgroundColor(context.getResources().getColor(backgroundColorResId));
    }

}
