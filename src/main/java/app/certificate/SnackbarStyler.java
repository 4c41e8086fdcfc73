package app.certificate;

import android.widget.TextView;

import base.BaseActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Gives a snackbar's text view the foreground color and its root view the background color
 * resource; the fragment's error snackbars use it.
 */
public final class SnackbarStyler {

    public static void styleSnackbar(
            TextView textView,
            int foregroundColor,
            BaseActivity context,
            int backgroundColorResId,
            BaseTransientBottomBar.j_2 snackbarView
    ) {
        textView.setTextColor(foregroundColor);
        snackbarView.setBackgroundColor(context.getResources().getColor(backgroundColorResId));
    }

}
