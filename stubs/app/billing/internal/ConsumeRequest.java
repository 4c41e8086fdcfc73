// Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume.
package app.billing.internal;

public class ConsumeRequest {
    public String purchaseToken;
}
