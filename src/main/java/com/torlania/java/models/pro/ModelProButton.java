/*
 * Button settings for a pro offer: a cut price, a shown price, button text and three colors. All
 * six are strings with getters only, so they are filled by reflection and stay null when absent.
 */
package com.torlania.java.models.pro;

public class ModelProButton {

    private String cutPrice;
    private String showPrice;
    private String buttonText;
    private String textColor;
    private String topColor;
    private String bottomColor;

    public String getCutPrice() {
        return cutPrice;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTopColor() {
        return topColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }
}
