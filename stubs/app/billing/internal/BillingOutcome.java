// Stand-in for Play Billing's BillingResult as the renamed internals build it: a response code and a debug message.
package app.billing.internal;

public final class BillingOutcome {
    public int code;
    public String message = "";

    public com.android.billingclient.api.BillingResult toBillingResult() {
        return com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
