/*
 * A named discount with its promo code, read through getters only; nothing here sets them.
 */
package com.torlania.java.models.pro.billing;

public class SpecialTriggerDiscount {

    private String name;
    private String promoCode;

    public String getName() {
        return name;
    }

    public String getPromoCode() {
        return promoCode;
    }
}
