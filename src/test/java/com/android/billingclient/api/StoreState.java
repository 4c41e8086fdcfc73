package com.android.billingclient.api;

/** Test access to the billing stand-in's store (its hooks are package-private so that only tests reach them). */
public final class StoreState {

    private StoreState() {
    }

    /** The device's account owns this product, as after a purchase made on another install. */
    public static Purchase own(String skuType, String sku, String packageName) {
        return PlayStore.addOwnedPurchase(skuType, sku, packageName);
    }

    /** The store's purchase flows complete with a purchase (the user pays). */
    public static void setPaid(boolean paid) {
        PlayStore.setPaid(paid);
    }

    /** What the device's account owns of this type ("inapp" or "subs"). */
    public static java.util.List<Purchase> owned(String skuType) {
        return PlayStore.ownedPurchases(skuType);
    }

    public static void reset() {
        PlayStore.reset();
    }
}
