package billing;

import com.android.billingclient.api.ConsumeResponseListener;

/**
 * The scratch-card offer's billing listener: consume results, and a hook for a lost billing
 * connection.
 */
public interface BillingEventListener extends ConsumeResponseListener {
    void onBillingDisconnected();
}
