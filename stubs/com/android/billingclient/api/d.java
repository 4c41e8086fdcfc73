// Stand-in for Play Billing's SkuDetails query task (shrunk name): c = the listener the result goes to.
package com.android.billingclient.api;

public class d {
    public final app.billing.internal.SkuDetailsResponseListener c;

    public d(app.billing.internal.SkuDetailsResponseListener listener) {
        this.c = listener;
    }
}
