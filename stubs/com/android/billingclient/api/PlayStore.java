// Stand-in for Google Play Billing Library (com.android.billingclient.api.*): the Play Store side of the stand-in. It answers unpaid: nothing is
// owned and purchase flows end as cancelled. Prices come from sku_prices.json beside this file. Only tests
// (in this package) may call setPaid/addOwnedPurchase/reset.
package com.android.billingclient.api;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PlayStore {
    private static final List<JSONObject> owned = new ArrayList<>();
    private static boolean paid;
    private static JSONArray priceTable;

    private PlayStore() {
    }

    /** Test hook: with paid set, purchase flows complete with a purchase instead of being cancelled. */
    static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Test hook: records an owned purchase of the given type ("inapp" or "subs") and SKU. */
    static synchronized Purchase addOwnedPurchase(String skuType, String sku, String packageName) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.0000-" + UUID.randomUUID().toString().substring(0, 8));
            json.put("packageName", packageName);
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("acknowledged", false);
            json.put("autoRenewing", BillingClient.SkuType.SUBS.equals(skuType));
            json.put("type", skuType);
            owned.add(json);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: back to the unpaid store. */
    static synchronized void reset() {
        paid = false;
        owned.clear();
    }

    static synchronized boolean isPaid() {
        return paid;
    }

    static synchronized List<Purchase> ownedPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : owned) {
            if (json.optString("type").equals(skuType)) {
                list.add(toPurchase(json));
            }
        }
        return list;
    }

    /** Removes the purchase with this token; false if none is owned. */
    static synchronized boolean consume(String token) {
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).optString("purchaseToken").equals(token)) {
                owned.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Marks the purchase with this token acknowledged; false if none is owned. */
    static synchronized boolean acknowledge(String token) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(token)) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    static synchronized List<SkuDetails> skuDetails(String skuType, List<String> skus) {
        List<SkuDetails> list = new ArrayList<>();
        JSONArray table = priceTable();
        for (int i = 0; i < table.length(); i++) {
            JSONObject entry = table.optJSONObject(i);
            if (entry != null && entry.optString("type").equals(skuType) && skus.contains(entry.optString("productId"))) {
                try {
                    list.add(new SkuDetails(entry.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return list;
    }

    private static Purchase toPurchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray priceTable() {
        if (priceTable == null) {
            try (InputStream in = PlayStore.class.getResourceAsStream("sku_prices.json")) {
                priceTable = in == null ? new JSONArray() : new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                priceTable = new JSONArray();
            }
        }
        return priceTable;
    }
}
