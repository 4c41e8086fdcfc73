/*
 * Prices and texts for a lifetime offer card, all read-only. The response.billing package has a
 * class of the same name with other fields, so imports must pick the right one.
 */
package com.torlania.java.models.pro.billing;

public class LifetimeOfferCard {

    private String showPrice;
    private String cutPrice;
    private String actualPrice;
    private String discountText;
    private String buttonText;
    /**
     * The only numeric field; this class fixes no unit for it.
     */
    private long offerTimer;
    private String bestValueBadgeText;
    /**
     * The name offferText has three f's; the getter and any mapping by name share that spelling.
     */
    private String offferText;

    public String getShowPrice() {
        return showPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public long getOfferTimer() {
        return offerTimer;
    }

    public String getBestValueBadgeText() {
        return bestValueBadgeText;
    }

    public String getOffferText() {
        return offferText;
    }
}
