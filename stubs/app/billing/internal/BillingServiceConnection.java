// Stand-in for Play Billing's service connection: the client it belongs to and the setup listener it reports to.
package app.billing.internal;

import com.android.billingclient.api.BillingClientStateListener;

public class BillingServiceConnection {
    public final com.android.billingclient.api.b_2 client;
    public final BillingClientStateListener listener;

    public BillingServiceConnection(com.android.billingclient.api.b_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }
}
