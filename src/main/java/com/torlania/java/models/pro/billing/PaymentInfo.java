/*
 * Purchase details, namely package name, SKU and token, set once in the constructor and without
 * getters.
 */
package com.torlania.java.models.pro.billing;

public class PaymentInfo {

    private String packageName;
    private String sku;
    private String token;

    public PaymentInfo(String packageName, String sku, String token) {
        this.packageName = packageName;
        this.sku = sku;
        this.token = token;
    }
}
