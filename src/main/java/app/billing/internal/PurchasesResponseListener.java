/*
 * Callback that receives a billing outcome, which is never null, and a purchase list that may be
 * null.
 */
package app.billing.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesResponse(@NonNull BillingOutcome billingResult, @Nullable List<Purchase> list);
}
