// Stand-in for Play Billing's acknowledge-result runnable: reports the service's code and message to the callable's callback.
package app.billing.internal;

public final class AcknowledgeResultRunnable implements Runnable {
    private final BillingCallable callable;
    private final int code;
    private final String message;

    public AcknowledgeResultRunnable(BillingCallable callable, int code, String message) {
        this.callable = callable;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        ((AcknowledgeCallback) callable.secondary).onAcknowledged(BillingOutcomes.of(code, message));
    }
}
