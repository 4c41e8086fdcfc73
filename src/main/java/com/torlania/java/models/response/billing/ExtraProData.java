/*
 * Carries the pro and offer settings: currency code strings, discount look and timer values,
 * feature flags and nested blocks for the offer, lifetime, one-time, pro and scratch offers.
 * getInstance rebuilds it from stored JSON on each call, and every getter returns the parsed field
 * as is, so absent fields are null, false or 0. Nested types here keep colors as strings, while
 * the top-level colors are ints.
 */
package com.torlania.java.models.response.billing;

import com.google.gson.Gson;
import com.torlania.java.models.pro.ModelProOffer1;

import java.util.List;

import app.common.AppPrefs;

/**
 * Pro and offer settings the server sends for the platform and country.
 */
public class ExtraProData {

    /**
     * Each set of currency codes is one string; any splitting or matching happens in the caller.
     */
    private String currencyCodesOfNoTrialPeriod;
    private String currencyCodesForOffer;
    private boolean offerEnabled;
    private boolean showDiscount;
    private int showKey;
    private String discountText;
    /**
     * Colors here are ints, while DiscountTrigger and ProButton keep colors as strings, so the two
     * kinds need different handling.
     */
    private int discountBackgroundColor;
    private int discountTextColor;
    private String discountImage;
    private String discountImageType;
    private String discountButtonText;
    private int discountButtonTextColor;
    /**
     * A long here, while Timer keeps its discountTimer as an int, so moving a value between them
     * needs a cast.
     */
    private long discountTimer;
    private int timerColor;
    private int timerTextColor;
    private String impOfCertiVideoUrl;
    /**
     * Boxed Boolean, unlike the other flags, so getIsLifetimeOfferEnabled returns null when the
     * value is absent; unboxing that into a boolean throws NullPointerException.
     */
    private Boolean isLifetimeOfferEnabled;
    private boolean onetimeOfferEnabled;
    private List<ProBgImage> proBgImages;
    private Offer offer;
    private LifetimeOffer lifetimeOffer;
    private OnetimeOffer onetimeOffer;
    private ProOffers proOffers;
    private ScratchOffer scratchOffer;

    /**
     * The settings last fetched, kept as JSON in the preference "pro.extra.data"; before the first
     * fetch every setting is empty.
     */
    public static ExtraProData getInstance() {
        // Reads and parses the preference on every call, so callers see the latest stored value
        // but pay one Gson parse each time. A missing key yields a null string, for which fromJson
        // returns null; malformed stored JSON makes fromJson throw JsonSyntaxException instead of
        // falling back.
        ExtraProData data = new Gson().fromJson(AppPrefs.getPreferences().getString("pro.extra.data", null), ExtraProData.class);
        // The fallback spares callers a null check on the result, but nested getters such as
        // getOffer still return null on it, so chained calls need their own checks.
        return data != null ? data : new ExtraProData();
    }

    public String getCurrencyCodesOfNoTrialPeriod() {
        return currencyCodesOfNoTrialPeriod;
    }

    public String getCurrencyCodesForOffer() {
        return currencyCodesForOffer;
    }

    public boolean getOfferEnabled() {
        return offerEnabled;
    }

    public boolean getShowDiscount() {
        return showDiscount;
    }

    public int getShowKey() {
        return showKey;
    }

    public String getDiscountText() {
        return discountText;
    }

    public int getDiscountBackgroundColor() {
        return discountBackgroundColor;
    }

    public int getDiscountTextColor() {
        return discountTextColor;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public String getDiscountImageType() {
        return discountImageType;
    }

    public String getDiscountButtonText() {
        return discountButtonText;
    }

    public int getDiscountButtonTextColor() {
        return discountButtonTextColor;
    }

    public long getDiscountTimer() {
        return discountTimer;
    }

    public int getTimerColor() {
        return timerColor;
    }

    public int getTimerTextColor() {
        return timerTextColor;
    }

    public String getImpOfCertiVideoUrl() {
        return impOfCertiVideoUrl;
    }

    public Boolean getIsLifetimeOfferEnabled() {
        return isLifetimeOfferEnabled;
    }

    public boolean isOnetimeOfferEnabled() {
        return onetimeOfferEnabled;
    }

    public List<ProBgImage> getProBgImages() {
        return proBgImages;
    }

    public Offer getOffer() {
        return offer;
    }

    public LifetimeOffer getLifetimeOffer() {
        return lifetimeOffer;
    }

    public OnetimeOffer getOnetimeOffer() {
        return onetimeOffer;
    }

    public ProOffers getProOffers() {
        return proOffers;
    }

    public ScratchOffer getScratchOffer() {
        return scratchOffer;
    }

    /**
     * One entry of proBgImages, wrapping a single background image string.
     */
    public static class ProBgImage {
        private String backgroundImage;

        public String getBackgroundImage() {
            return backgroundImage;
        }
    }

    /**
     * Groups a promo code with the discount offer's parts: the trigger look, the home button, the
     * pro screen and an index of images; any part may be null.
     */
    public static class Offer {
        private String promocode;
        private DiscountTrigger discountTrigger;
        private Home home;
        private ProScreen proScreen;
        private Index index;

        public String getPromocode() {
            return promocode;
        }

        public DiscountTrigger getDiscountTrigger() {
            return discountTrigger;
        }

        public Home getHome() {
            return home;
        }

        public ProScreen getProScreen() {
            return proScreen;
        }

        public Index getIndex() {
            return index;
        }
    }

    /**
     * Look and content of the discount trigger: colors as strings, a background image, texts, a
     * code, a Lottie animation URL and button text.
     */
    public static class DiscountTrigger {
        private String topColor;
        private String bottomColor;
        private String backgroundImage;
        private String textColor;
        private String topText;
        private String message;
        private String code;
        private String lottieAnimUrl;
        private String buttonText;

        public String getTopColor() {
            return topColor;
        }

        public String getBottomColor() {
            return bottomColor;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTopText() {
            return topText;
        }

        public String getMessage() {
            return message;
        }

        public String getCode() {
            return code;
        }

        public String getLottieAnimUrl() {
            return lottieAnimUrl;
        }

        public String getButtonText() {
            return buttonText;
        }
    }

    public static class Home {
        private ProButton proButton;

        public ProButton getProButton() {
            return proButton;
        }
    }

    /**
     * A title and background image URL; it shares no type with ModelProButton in the pro package.
     */
    public static class ProButton {
        private String title;
        private String bgImgUrl;

        public String getTitle() {
            return title;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }
    }

    /**
     * List of Image entries from this package, each a title with an image URL; null when absent.
     */
    public static class Index {
        private List<Image> images;

        public List<Image> getImages() {
            return images;
        }
    }

    /**
     * A video teaser plus the offer details; OnetimeOffer reuses the same OfferDetails type
     * without the video.
     */
    public static class LifetimeOffer {
        private OfferVideo offerVideo;
        private OfferDetails offerDetails;

        public OfferVideo getOfferVideo() {
            return offerVideo;
        }

        public OfferDetails getOfferDetails() {
            return offerDetails;
        }
    }

    public static class OnetimeOffer {
        private OfferDetails offerDetails;

        public OfferDetails getOfferDetails() {
            return offerDetails;
        }
    }

    /**
     * The enabled flag and the content of the first pro offer are separate fields, so the content
     * may be present while the flag is false.
     */
    public static class ProOffers {
        private boolean isOffer1Enabled;
        private ModelProOffer1 offer1;

        public boolean getIsOffer1Enabled() {
            return isOffer1Enabled;
        }

        public ModelProOffer1 getOffer1() {
            return offer1;
        }
    }

    /**
     * The unqualified LifetimeOfferCard resolves to the class in this package, not the one in
     * pro.billing, because only ModelProOffer1 is imported from the pro packages.
     */
    public static class ScratchOffer {
        private LifetimeOfferCard offerCard;

        public LifetimeOfferCard getOfferCard() {
            return offerCard;
        }
    }
}
