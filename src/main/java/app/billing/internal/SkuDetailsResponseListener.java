package app.billing.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Listener interface for asynchronous SkuDetails retrieval.
 */
public interface SkuDetailsResponseListener {
    /**
     * Invoked when the SkuDetails request has completed.
     */
    void onSkuDetailsResponse(@NonNull BillingOutcome billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
