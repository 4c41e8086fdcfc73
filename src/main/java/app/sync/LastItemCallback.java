/*
 * Wraps a callback so that only the result delivered for the final list index is passed on.
 */
package app.sync;

import app.util.ResultCallback;

import java.util.List;

/**
 * Forwards the result to the next callback only for the last item of the list.
 */
public class LastItemCallback implements ResultCallback {
    public final int index;
    public final List items;
    public final ResultCallback next;

    public LastItemCallback(LanguageSyncManager languageSyncManager, int i, List items, ResultCallback next) {
        this.index = i;
        this.items = items;
        this.next = next;
    }

    @Override
    public void onSuccess() {
        // With a list of 3 items only index 2 forwards; the size is read when the result arrives,
        // and a null next means nothing is forwarded.
        if (index >= items.size() - 1 && next != null) {
            next.onSuccess();
        }
    }

    @Override
    public void onFailure(Throwable exception) {
        if (index >= items.size() - 1 && next != null) {
            next.onFailure(exception);
        }
    }
}
