// Stand-in for Play Billing's old-SKU holder of a subscription replace request: the SKU being replaced.
package app.billing.internal;

public class SyncHelper {
    public String sku;
}
