/*
 * Immutable pairing of a regex Pattern with an int color and an int style, all set once by the
 * constructor.
 */
package codeeditor;

import java.util.regex.Pattern;

public class HighlightRule {
    public final int color;
    public final Pattern pattern;
    public final int style;

    public HighlightRule(Pattern pattern, int color, int style) {
        this.pattern = pattern;
        this.color = color;
        this.style = style;
    }
}
