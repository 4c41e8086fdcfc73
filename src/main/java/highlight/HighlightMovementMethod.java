package highlight;

import android.text.method.LinkMovementMethod;

/** Sends taps on highlighted words to their spans. */
public class HighlightMovementMethod extends LinkMovementMethod {
}
