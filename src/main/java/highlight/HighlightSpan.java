/*
 * Base of the clickable spans on highlighted words. Subclasses supply onClick, and updateDrawState
 * paints the text in textColor, underlined only when underline is set.
 */
package highlight;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** A tappable highlighted word: coloured text; browser links are underlined. */
public abstract class HighlightSpan extends ClickableSpan {
    public final int textColor;
    public final int backgroundColor;
    public final boolean underline;

    public HighlightSpan(int textColor, int backgroundColor, boolean underline) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.underline = underline;
    }

    @Override
    public abstract void onClick(@NonNull View view);

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        // Replaces ClickableSpan's default link colour and underline; super is not called.
        paint.setColor(textColor);
        paint.setUnderlineText(underline);
    }
}
