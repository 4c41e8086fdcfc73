// Stand-in for Play Billing's AcknowledgePurchaseResponseListener as the renamed internals call it.
package app.billing.internal;

public interface AcknowledgeCallback {
    void onAcknowledged(BillingOutcome outcome);
}
