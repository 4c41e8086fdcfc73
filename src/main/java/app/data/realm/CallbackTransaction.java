/*
 * Adapts Realm's asynchronous transaction outcome hooks to a ResultCallback: success calls
 * onSuccess, an error calls onFailure with the thrown error, and a null callback drops either
 * outcome.
 */
package app.data.realm;

import io.realm.Realm;

import app.util.ResultCallback;

/**
 * Forwards the outcome of an asynchronous Realm transaction to a
 * {@link ResultCallback}.
 */
public final class CallbackTransaction implements Realm.Transaction.OnSuccess, Realm.Transaction.OnError {

    /**
     * TransactionRunner creates one instance with 2 for the success hook and one with 3 for the
     * error hook.
     */
    public final int type;
    public final ResultCallback callback;

    public CallbackTransaction(ResultCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

}
