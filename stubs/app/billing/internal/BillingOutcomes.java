// Stand-in for Play Billing's BillingResults constants: the outcomes the internals report without asking the service.
package app.billing.internal;

public final class BillingOutcomes {
    public static final BillingOutcome serviceDisconnected = of(-1, "Service connection is disconnected.");

    private BillingOutcomes() {
    }

    static BillingOutcome of(int code, String message) {
        BillingOutcome outcome = new BillingOutcome();
        outcome.code = code;
        outcome.message = message;
        return outcome;
    }
}
