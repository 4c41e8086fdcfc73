/*
 * Prices and texts for a lifetime offer card, all strings, including the discount percentage, so
 * any arithmetic needs parsing first. Unlike the pro.billing class of the same name, it has a
 * subtitle and percentage but no timer or button text.
 */
package com.torlania.java.models.response.billing;

public class LifetimeOfferCard {

    private String showPrice;
    private String cutPrice;
    private String actualPrice;
    private String bestValueBadgeText;
    private String subtitle;
    private String discountText;
    private String discountPercentage;

    public String getShowPrice() {
        return showPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getBestValueBadgeText() {
        return bestValueBadgeText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }
}
