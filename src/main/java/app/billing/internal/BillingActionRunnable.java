/*
 * Runs one of two deferred actions, chosen by the constructor used: mode 0 reports a failed
 * purchase consumption and mode 1 finishes a measurement service's wakeful work. Both constructors
 * store their arguments in the same four shared fields, so run casts them back by mode, and those
 * casts only hold for the matching constructor.
 */
package app.billing.internal;

import android.content.Intent;

import billingservice.BillingLog;
import measurement.ServiceCallbacks;
import measurement.ServiceHelper;

public final class BillingActionRunnable implements Runnable {
    public final int mode;
    public final int value;
    public final Object target;
    public final Object detail;
    public final Object extra;

    /**
     * Mode 0 holds the nonzero response code, the callback, the outcome already built from that
     * code, and the purchase token.
     */
    public BillingActionRunnable(int responseCode, ConsumeCallback consumeCallback, BillingOutcome outcome, String purchaseToken) {
        this.mode = 0;
        this.value = responseCode;
        this.target = consumeCallback;
        this.detail = outcome;
        this.extra = purchaseToken;
    }

    /**
     * Mode 1 stores the start id in value and the intent in extra until the service can stop.
     */
    public BillingActionRunnable(ServiceHelper serviceHelper, int startId, com.google.android.gms.measurement.internal.h_2 logger, Intent intent) {
        this.mode = 1;
        this.target = serviceHelper;
        this.value = startId;
        this.detail = logger;
        this.extra = intent;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int i = this.value;
                // The warning embeds the code; for example, code 8 yields "Error consuming
                // purchase with token. Response code: 8". The 63 only presizes the builder.
                String sb = new StringBuilder(63).append("Error consuming purchase with token. Response code: ").append(i).toString();
                BillingLog.logWarning("BillingClient", sb);
                ((ConsumeCallback) this.target).onConsumeFinished((BillingOutcome) this.detail, (String) this.extra);
                return;
            }
            default: {
                ServiceHelper serviceHelper = (ServiceHelper) this.target;
                int startId = this.value;
                com.google.android.gms.measurement.internal.h_2 logger = (com.google.android.gms.measurement.internal.h_2) this.detail;
                Intent intent = (Intent) this.extra;
                // The wakeful intent is completed only when the service agrees to stop for this
                // start id; otherwise nothing is logged or released.
                if (((ServiceCallbacks) serviceHelper.service).stopForStartId(startId)) {
                    logger.n.b("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(startId));
                    serviceHelper.logger().n.a("Completed wakeful intent.");
                    ((ServiceCallbacks) serviceHelper.service).completeWakefulIntent(intent);
                    return;
                }
                return;
            }
        }
    }
}
