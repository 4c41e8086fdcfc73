package app.data.realm;

import io.realm.Realm;

import app.util.ResultCallback;

/**
 * Runs a Realm transaction asynchronously and reports its outcome
 * to a callback.
 */
public class TransactionRunner {
    /**
     * Both outcome handlers wrap the same callback: success goes to onSuccess, failure to onFailure.
     */
    public void runWithCallbacks(Realm realm, Realm.Transaction transaction, ResultCallback callback) {
        realm.executeTransactionAsync(transaction,
                new CallbackTransaction(callback, 2),
                new CallbackTransaction(callback, 3));
    }
}
