/*
 * Offer look for the pro screen: banner and background image strings, plus a Timer holding the
 * countdown and its colors.
 */
package com.torlania.java.models.response.billing;

public class ProScreen {

    private String offerImageBanner;
    private String offerImageBg;
    private Timer timer;

    public String getOfferImageBanner() {
        return offerImageBanner;
    }

    public String getOfferImageBg() {
        return offerImageBg;
    }

    public Timer getTimer() {
        return timer;
    }
}
