/*
 * Forwards touch events on audio-bearing views to a handleTouch method, choosing the receiver by
 * the kind code. Kinds 0 and 1 are built from a MultiHighlightLayout and a ListHighlightData, and
 * they behave the same way. They follow the layout's completion listener to its
 * ContentItemListener and let that listener's owner handle the touch with the listener's own
 * content audio. Kind 2 hands the InfoContentData's audio to its InfoContentView. Whatever
 * handleTouch returns becomes the onTouch result, which tells Android whether the touch was
 * consumed.
 */
package app.course.info2;

import android.view.MotionEvent;
import android.view.View;

import app.course.info.ContentItemListener;
import app.course.info.InfoContentView;

import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;

public final class AudioTouchListener implements View.OnTouchListener {
    /**
     * Holds a MultiHighlightLayout for kinds 0 and 1, or an InfoContentView for kind 2; onTouch
     * casts it according to kind.
     */
    public final Object target;
    /**
     * Holds the ListHighlightData or InfoContentData that goes with target, cast the same way.
     */
    public final Object data;
    public final int kind;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (kind) {
            case 0:
                final MultiHighlightLayout multiHighlightLayout = (MultiHighlightLayout) this.target;
                final ListHighlightData highlightData = (ListHighlightData) this.data;
                final MultiHighlightLayout.HighlightCompleteListener completeListener = multiHighlightLayout.completionListener;
                highlightData.getAudio();
                // The layout's completionListener must be a non-null ContentItemListener; any
                // other value throws here or on the next line.
                final ContentItemListener itemListener = (ContentItemListener) completeListener;
                // Touches are handled with the audio of the listener's own content
                return itemListener.owner.handleTouch(itemListener.data.getAudio(), event);
            case 1:
                final MultiHighlightLayout.HighlightCompleteListener completeListener1 = ((MultiHighlightLayout) this.target).completionListener;
                ((ListHighlightData) this.data).getAudio();
                final ContentItemListener itemListener1 = (ContentItemListener) completeListener1;
                return itemListener1.owner.handleTouch(itemListener1.data.getAudio(), event);
            default:
                // Kind 2 and any value other than 0 or 1 end up here.
                final InfoContentView infoContentView = (InfoContentView) this.target;
                final InfoContentData contentData = (InfoContentData) this.data;
                return infoContentView.handleTouch(
                    contentData.getAudio(),
                    event);
        }
    }

    /**
     * The caller supplies kind; only 0 or 1 suit this constructor, because any other value reaches
     * the default branch and casts the layout to InfoContentView, which throws.
     */
    public AudioTouchListener(final MultiHighlightLayout multiHighlightLayout, final ListHighlightData highlightData, final int kind) {
        this.kind = kind;
        this.target = multiHighlightLayout;
        this.data = highlightData;
    }

    /**
     * Always uses kind 2, so onTouch takes the default branch.
     */
    public AudioTouchListener(final InfoContentView infoContentView, final InfoContentData contentData) {
        this.kind = 2;
        this.target = infoContentView;
        this.data = contentData;
    }
}
