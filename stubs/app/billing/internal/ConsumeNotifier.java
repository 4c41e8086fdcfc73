// Stand-in for Play Billing's consume-result runnable: hands the outcome (or, after an exception, a disconnected outcome) to the callback.
package app.billing.internal;

public final class ConsumeNotifier implements Runnable {
    private final ConsumeCallback callback;
    private final BillingOutcome outcome;
    private final String purchaseToken;

    public ConsumeNotifier(ConsumeCallback callback, BillingOutcome outcome, String purchaseToken) {
        this.callback = callback;
        this.outcome = outcome;
        this.purchaseToken = purchaseToken;
    }

    public ConsumeNotifier(Exception error, ConsumeCallback callback, String purchaseToken) {
        this(callback, BillingOutcomes.serviceDisconnected, purchaseToken);
        billingservice.BillingLog.logWarning("BillingClient", "Error consuming purchase; ex: " + error);
    }

    @Override
    public void run() {
        callback.onConsumeFinished(outcome, purchaseToken);
    }
}
