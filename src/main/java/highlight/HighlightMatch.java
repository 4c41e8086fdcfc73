package highlight;

import com.torlania.java.models.course.HighlightData;

/** One whole-word match of a highlight key title in a text. */
public class HighlightMatch {
    public final HighlightData data;
    public final int start;
    public final int end;

    public HighlightMatch(HighlightData data, int start, int end) {
        this.data = data;
        this.start = start;
        this.end = end;
    }
}
