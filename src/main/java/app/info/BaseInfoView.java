/*
 * Base frame view that stores a content value of type T and an InfoEventListener for subclasses to
 * use; both fields start null.
 */
package app.info;

import android.content.Context;

import ui.widget.ThrottledClickFrame;

public abstract class BaseInfoView<T> extends ThrottledClickFrame {
    public T content;
    public InfoEventListener infoEventListener;

    public BaseInfoView(Context context) {
        super(context);
    }

    public InfoEventListener getInfoEventListener() {
        return infoEventListener;
    }

    public void setInfoEventListener(final InfoEventListener infoEventListener) {
        this.infoEventListener = infoEventListener;
    }
}
