// Stand-in for Play Billing's SkuDetailsResult: response code, debug message and the details (may be null).
package app.billing.internal;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuDetailsBatch {
    public int code;
    public String message;
    public List<SkuDetails> detailsList;
}
