/*
 * Callbacks for info text, warnings, completion and highlight data, held by BaseInfoView.
 */
package app.info;

import com.torlania.java.models.course.HighlightData;

public interface InfoEventListener {
    void onInfo(String text);

    void onWarning(String warningMessage);

    void onCompleted();

    void onHighlight(HighlightData data);
}
