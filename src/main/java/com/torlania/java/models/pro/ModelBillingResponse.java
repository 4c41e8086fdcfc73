/*
 * Response holding premium cards whose one card is the pro.billing LifetimeOfferCard; nothing here
 * sets either field, so both stay null unless reflection fills them.
 */
package com.torlania.java.models.pro;

import com.torlania.java.models.pro.billing.LifetimeOfferCard;

public class ModelBillingResponse {

    private PremiumCards modelPremiumCards;

    public PremiumCards getModelPremiumCards() {
        return modelPremiumCards;
    }

    public static class PremiumCards {
        private LifetimeOfferCard lifetimeCard;

        public LifetimeOfferCard getLifetimeCard() {
            return lifetimeCard;
        }
    }
}
