// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package app.billing.internal;

public class AcknowledgeRequest {
    public String purchaseToken;
}
