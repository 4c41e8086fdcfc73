package app.data.realm;

import io.realm.Realm;

import app.util.ResultCallback;

/**
 * Runs a Realm transaction asynchronously and reports its outcome
 * to a callback.
 */
public class TransactionRunner {
    /**
     * Both outcome handlers wrap the same callback, and CallbackTransaction only ever calls
     * onSuccess.
     */
    public void runWithCallbacks(Realm realm, Realm.Transaction transaction, ResultCallback callback) {
        realm.G(transaction,
                new CallbackTransaction(callback, 2),
                new CallbackTransaction(callback, 3));
    }
}
