/*
 * Implements MultiHighlightLayout.HighlightCompleteListener while holding the owning
 * InfoContentView, a MultiHighlightLayout and the InfoContentData given to its constructor; it
 * declares no methods of its own beyond that constructor.
 */
package app.course.info;

import com.torlania.java.models.course.InfoContentData;

import app.course.info2.MultiHighlightLayout;

public class ContentItemListener implements MultiHighlightLayout.HighlightCompleteListener {

    public final InfoContentView owner;
    public final MultiHighlightLayout callback;
    public final InfoContentData data;

    public ContentItemListener(InfoContentView InfoContentViewParam1, MultiHighlightLayout multiHighlightLayoutParam2, InfoContentData contentDataParam3) {
        owner = InfoContentViewParam1;
        callback = multiHighlightLayoutParam2;
        data = contentDataParam3;
    }
}
