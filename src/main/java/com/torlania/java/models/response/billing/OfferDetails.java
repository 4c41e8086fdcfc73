/*
 * Content of an offer screen: top, bottom and button text, a background image URL, a Lottie
 * animation URL and the price card. ExtraProData's LifetimeOffer and OnetimeOffer each hold one,
 * with the card from this package.
 */
package com.torlania.java.models.response.billing;

public class OfferDetails {

    private String topText;
    private String bottomText;
    private String buttonText;
    private String backgroundImageUrl;
    private String lottieAnimUrl;
    private LifetimeOfferCard offerCard;

    public String getTopText() {
        return topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getLottieAnimUrl() {
        return lottieAnimUrl;
    }

    public LifetimeOfferCard getOfferCard() {
        return offerCard;
    }
}
