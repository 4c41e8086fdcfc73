package app.pro.payment;

import androidx.viewpager.widget.ViewPager;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.pro.ProBannerFragment;

import app.common.AppPrefs;

/**
 * Page changes of the pro banner: the window gradient (and, with an offer, its background image)
 * follows the page, and the page's slide animation starts. With an offer, page 0 is the offer page
 * and has no slide animation.
 */
public final class ProBannerPageListener implements ViewPager.OnPageChangeListener {
    public final ProBannerFragment fragment;
    public final ExtraProData extraProData;

    public ProBannerPageListener(ProBannerFragment fragment, ExtraProData extraProData) {
        this.fragment = fragment;
        this.extraProData = extraProData;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.setGradientBackground(position);
        int slide = position;
        if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null) {
            fragment.setOfferBackground(position, extraProData);
            slide = position - 1;
        }
        switch (slide) {
            case -1:
                fragment.hideAllSlides();
                break;
            case 0:
                fragment.startFirstSlide();
                break;
            case 1:
                ProBannerFragment.showSlideOne(fragment);
                break;
            case 2:
                ProBannerFragment.showSlideTwo(fragment);
                break;
            default:
                ProBannerFragment.showSlideThree(fragment);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
