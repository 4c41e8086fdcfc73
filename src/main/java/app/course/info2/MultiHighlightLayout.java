/*
 * Reveals a list of prepared child views one at a time, each time showNext is called. currentIndex
 * starts at -1, so the first call shows views[0]. When texts and audioPlayer are set, each reveal
 * passes the matching ListHighlightData item's audio to audioPlayer.onWarning. Once the last view
 * is shown, or on any call after that, the InfoContentView reached through the completion listener
 * gets hasListContent false and skipRender true, and then renderPending. views and contentData
 * must be set before the first showNext call.
 */
package app.course.info2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.course.info.ContentItemListener;
import app.course.info.InfoContentView;
import app.info.InfoEventListener;

import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;

import java.util.List;

public class MultiHighlightLayout extends LinearLayout {

    /**
     * -1 means no view has been revealed yet; otherwise it is the index of the last view made
     * visible.
     */
    public int currentIndex;

    public InfoContentData contentData;

    public InfoEventListener audioPlayer;
    public List<String> texts;
    public List<View> views;
    public HighlightCompleteListener completionListener;

    public MultiHighLightTextView.OnMultiHighLightEventListener highlightListener;

    public MultiHighlightLayout(@NonNull final Context context) {
        super(context);
        this.currentIndex = -1;
    }

    public void showNext() {
        // Example with 3 views: calls one to three show indices 0, 1 and 2, and a fourth call goes
        // to the else branch.
        if (this.currentIndex < this.views.size() - 1) {
            this.views.get(++this.currentIndex).setVisibility(VISIBLE);
            if (this.texts != null && this.audioPlayer != null) {
                final List<ListHighlightData> listHighLightData = this.contentData.getListHighlightData();
                // The highlight list is indexed in step with views, so it needs at least as many
                // entries or get throws; null entries are skipped.
                final ListHighlightData highlightData = listHighLightData.get(this.currentIndex);
                if (highlightData != null) {
                    this.audioPlayer.onWarning(highlightData.getAudio());
                }
            }
            // Completion runs on the same call that reveals the last view, so a single-view layout
            // finishes on its first call.
            if (this.currentIndex == this.views.size() - 1 && this.completionListener != null) {
                // All items are shown: mark the owning content view as finished
                final InfoContentView owner = ((ContentItemListener) this.completionListener).owner;
                owner.hasListContent = false;
                owner.skipRender = true;
                owner.renderPending();
            }
        }
        else if (this.completionListener != null) {
            // Calls made after the end repeat the completion steps each time.
            final InfoContentView owner = ((ContentItemListener) this.completionListener).owner;
            owner.hasListContent = false;
            owner.skipRender = true;
            owner.renderPending();
        }
    }

    public void setMultiHighLightEventListener(final MultiHighLightTextView.OnMultiHighLightEventListener listener) {
        this.highlightListener = listener;
    }

    /**
     * Declares no methods; the class only stores an instance and casts it to ContentItemListener
     * to reach the owning view.
     */
    public interface HighlightCompleteListener {}
}
