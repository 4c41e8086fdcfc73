/*
 * Builds background drawables from colour strings or colour resources, and adds styled TextView
 * rows to a LinearLayout. The gradient helpers only construct and return drawables. The text
 * helpers create each view through newText and then add it to the parent.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Gradients from the server's colour strings or colour resources, and description text rows. */
public final class GradientUtil {

    /** Top-to-bottom gradient of two colour strings such as "#3A1C71". */
    public static GradientDrawable createGradient(String topColor, String bottomColor) {
        // Strings that Color.parseColor cannot read throw IllegalArgumentException, and nothing
        // here catches it.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(topColor), Color.parseColor(bottomColor)});
    }

    public static GradientDrawable createGradient(Context context, int startColorRes, int endColorRes) {
        return createGradient(context, startColorRes, endColorRes, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public static GradientDrawable createGradient(Context context, int startColorRes, int endColorRes,
                                                  GradientDrawable.Orientation orientation) {
        return new GradientDrawable(orientation, new int[]{ContextCompat.getColor(context, startColorRes),
                ContextCompat.getColor(context, endColorRes)});
    }

    public static Drawable createSolid(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /** Fades from transparent into the colour, top to bottom. */
    public static GradientDrawable getProgressGradient(String color) {
        int end = Color.parseColor(color);
        // Clearing the alpha byte keeps the same RGB at full transparency, so the fade has no
        // colour shift. For example, "#3A1C71" parses to 0xFF3A1C71, and the fade starts at
        // 0x003A1C71.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{end & 0x00FFFFFF, end});
    }

    public static void addTitle(LinearLayout parent, String title) {
        TextView textView = newText(parent, title, 16f);
        // Titles differ from body text only in being bold and 16 sp instead of 14 sp.
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        parent.addView(textView);
    }

    public static void addText(LinearLayout parent, String text) {
        parent.addView(newText(parent, text, 14f));
    }

    /**
     * Creates the view but does not attach it; addTitle and addText add it after any extra
     * styling.
     */
    private static TextView newText(LinearLayout parent, String text, float sizeSp) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 8 dp to pixels for the screen density, for example 16 px at density 2.0.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                context.getResources().getDisplayMetrics());
        textView.setLayoutParams(params);
        return textView;
    }
}
