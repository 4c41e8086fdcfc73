/*
 * Delivers a SKU details batch to the listener held by the request: run copies the batch's code
 * and message into a new BillingOutcome and passes it on with the batch's details list.
 */
package app.billing.internal;

public final class ResponseDispatchRunnable implements Runnable {
    public final com.android.billingclient.api.d request;
    public final SkuDetailsBatch batch;

    public ResponseDispatchRunnable(com.android.billingclient.api.d request, SkuDetailsBatch batch) {
        this.request = request;
        this.batch = batch;
    }

    @Override
    public final void run() {
        // The listener is read from the request's c field when run executes, not when the runnable
        // is built.
        SkuDetailsResponseListener skuDetailsResponseListener = this.request.c;
        SkuDetailsBatch skuDetailsBatch = this.batch;
        int i = skuDetailsBatch.code;
        String str = skuDetailsBatch.message;
        BillingOutcome outcome = new BillingOutcome();
        outcome.code = i;
        outcome.message = str;
        skuDetailsResponseListener.onSkuDetailsResponse(outcome, this.batch.detailsList);
    }
}
