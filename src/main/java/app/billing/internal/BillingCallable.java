/*
 * Wraps one billing service request as a Callable, with the mode set by the constructor: 0 starts
 * a purchase, 1 consumes a purchase, 2 acknowledges one and 3 replaces subscription SKUs. Modes 0
 * and 3 return the service's reply to the caller. Modes 1 and 2 return null and instead hand a
 * result runnable to the client's h method. Every mode reads the service from client.f and the
 * package name from client.e, so both must be set before call runs.
 */
package app.billing.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import billingservice.BillingLog;
import billingservice.BillingService;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {
    public final int mode;
    public final com.android.billingclient.api.b_2 client;
    public final Object primary;
    public final Object secondary;

    public BillingCallable(com.android.billingclient.api.b_2 billingClient, SkuDetails skuDetails, String str) {
        this.mode = 0;
        this.client = billingClient;
        this.primary = skuDetails;
        this.secondary = str;
    }

    public BillingCallable(com.android.billingclient.api.b_2 billingClient, ConsumeRequest consumeRequest, ConsumeCallback consumeCallback) {
        this.mode = 1;
        this.client = billingClient;
        this.primary = consumeRequest;
        this.secondary = consumeCallback;
    }

    public BillingCallable(com.android.billingclient.api.b_2 billingClient, AcknowledgeRequest acknowledgeRequest, AcknowledgeCallback acknowledgeCallback) {
        this.mode = 2;
        this.client = billingClient;
        this.primary = acknowledgeRequest;
        this.secondary = acknowledgeCallback;
    }

    /**
     * Unlike the other constructors, this one puts the SKU details in primary and the helper in
     * secondary, and call's default branch relies on that layout.
     */
    public BillingCallable(com.android.billingclient.api.b_2 billingClient, SyncHelper syncHelper, SkuDetails skuDetails) {
        this.mode = 3;
        this.client = billingClient;
        this.secondary = syncHelper;
        this.primary = skuDetails;
    }

    @Override
    public final Object call() throws RemoteException {
        switch (this.mode) {
            case 0: {
                com.android.billingclient.api.b_2 billingClient = this.client;
                // Passes API version 3, the package name, the SKU from the details and the string
                // held in secondary, with no extra data.
                return billingClient.f.requestBuy(3, billingClient.e.getPackageName(), ((SkuDetails) this.primary).getSku(), (String) this.secondary, null);
            }
            case 1: {
                com.android.billingclient.api.b_2 billingClient = this.client;
                ConsumeRequest consumeRequest = (ConsumeRequest) this.primary;
                ConsumeCallback consumeCallback = (ConsumeCallback) this.secondary;
                String str = consumeRequest.purchaseToken;
                try {
                    String valueOf = String.valueOf(str);
                    // A null token is logged as "Consuming purchase with token: null", because
                    // String.valueOf turns null into that text.
                    BillingLog.logVerbose("BillingClient", valueOf.length() != 0 ? "Consuming purchase with token: ".concat(valueOf) : new String("Consuming purchase with token: "));
                    int responseCode;
                    String debugMessage;
                    // When flag l is set, the versioned consume call with a parameter bundle is
                    // used; otherwise the older call returns only an int and the debug message
                    // stays empty.
                    if (billingClient.l) {
                        BillingService service = billingClient.f;
                        String packageName = billingClient.e.getPackageName();
                        boolean z = billingClient.l;
                        String str2 = billingClient.b;
                        Bundle bundle = new Bundle();
                        // Inside this branch z copies l, which is already true, so the library
                        // version is always put into the bundle.
                        if (z) {
                            bundle.putString("playBillingLibraryVersion", str2);
                        }
                        Bundle response = service.consumeWithParams(9, packageName, str, bundle);
                        responseCode = response.getInt("RESPONSE_CODE");
                        debugMessage = BillingLog.getDebugMessage(response, "BillingClient");
                    } else {
                        responseCode = billingClient.f.consume(3, billingClient.e.getPackageName(), str);
                        debugMessage = "";
                    }
                    BillingOutcome outcome = new BillingOutcome();
                    outcome.code = responseCode;
                    outcome.message = debugMessage;
                    // Code 0 is treated as success and goes to ConsumeNotifier; any other code
                    // goes to BillingActionRunnable, which logs a warning before notifying.
                    if (responseCode == 0) {
                        billingClient.h(new ConsumeNotifier(consumeCallback, outcome, str));
                    } else {
                        billingClient.h(new BillingActionRunnable(responseCode, consumeCallback, outcome, str));
                    }
                } catch (Exception e2) {
                    // Any exception, including one thrown by the service call, is routed to the
                    // callback through ConsumeNotifier instead of escaping call.
                    billingClient.h(new ConsumeNotifier(e2, consumeCallback, str));
                }
                return null;
            }
            case 2: {
                Bundle response;
                try {
                    com.android.billingclient.api.b_2 billingClient = this.client;
                    BillingService service = billingClient.f;
                    String packageName = billingClient.e.getPackageName();
                    String purchaseToken = ((AcknowledgeRequest) this.primary).purchaseToken;
                    String libraryVersion = this.client.b;
                    int poolSize = BillingLog.poolSize;
                    Bundle params = new Bundle();
                    params.putString("playBillingLibraryVersion", libraryVersion);
                    // Acknowledge always uses API version 9 and sends the library version in the
                    // bundle.
                    response = service.acknowledge(9, packageName, purchaseToken, params);
                } catch (Exception e3) {
                    // On failure the exception is delivered through CallbackRunnable and parsing
                    // is skipped, because response would be unset.
                    this.client.h(new CallbackRunnable(this, e3));
                    return null;
                }
                // The code and message are extracted with the same log helper used for consume,
                // then delivered together.
                int d = BillingLog.getResponseCode(response, "BillingClient");
                String g2 = BillingLog.getDebugMessage(response, "BillingClient");
                this.client.h(new AcknowledgeResultRunnable(this, d, g2));
                return null;
            }
            default: {
                com.android.billingclient.api.b_2 billingClient = this.client;
                String packageName2 = billingClient.e.getPackageName();
                // The helper's single SKU becomes a one-element list of the SKUs being replaced.
                // The new SKU comes from the details, the type is fixed to "subs" and API version
                // 5 is used.
                return billingClient.f.requestReplaceSkus(5, packageName2, Arrays.asList(((SyncHelper) this.secondary).sku), ((SkuDetails) this.primary).getSku(), "subs", null);
            }
        }
    }
}
