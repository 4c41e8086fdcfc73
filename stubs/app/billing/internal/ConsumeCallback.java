// Stand-in for Play Billing's ConsumeResponseListener as the renamed internals call it.
package app.billing.internal;

public interface ConsumeCallback {
    void onConsumeFinished(BillingOutcome outcome, String purchaseToken);
}
