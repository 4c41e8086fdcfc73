/*
 * Passes a success or failure on to the wrapped callback only when this instance was built for the
 * last list index.
 */
package app.sync;

import app.util.ResultCallback;

import java.util.List;

/**
 * Forwards the result to the next callback only for the last item of the list.
 */
public class LastItemFallbackCallback implements ResultCallback {
    public final int index;
    public final List items;
    public final ResultCallback next;

    public LastItemFallbackCallback(LanguageSyncManager languageSyncManager, int i, List items, ResultCallback next) {
        this.index = i;
        this.items = items;
        this.next = next;
    }

    @Override
    public void onSuccess() {
        // For 4 items only index 3 forwards, checked against the list size at the time of the
        // result; results for earlier indexes, or with a null next, go nowhere.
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
