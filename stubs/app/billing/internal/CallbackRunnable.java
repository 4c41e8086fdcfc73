// Stand-in for Play Billing's failure runnables: an acknowledge that threw (reported as disconnected) or a setup outcome for the connection's listener.
package app.billing.internal;

public final class CallbackRunnable implements Runnable {
    private final BillingCallable callable;
    private final BillingServiceConnection connection;
    private final BillingOutcome outcome;

    public CallbackRunnable(BillingCallable callable, Exception error) {
        this.callable = callable;
        this.connection = null;
        this.outcome = BillingOutcomes.serviceDisconnected;
        billingservice.BillingLog.logWarning("BillingClient", "Error acknowledge purchase; ex: " + error);
    }

    public CallbackRunnable(BillingServiceConnection connection, BillingOutcome outcome) {
        this.callable = null;
        this.connection = connection;
        this.outcome = outcome;
    }

    @Override
    public void run() {
        if (callable != null) {
            ((AcknowledgeCallback) callable.secondary).onAcknowledged(outcome);
        } else if (connection.listener != null) {
            connection.listener.onBillingSetupFinished(outcome.toBillingResult());
        }
    }
}
