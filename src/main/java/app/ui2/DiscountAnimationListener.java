/*
 * Lottie result listener for SpecialDiscountActivity whose kind says which view and which outcome
 * it serves. Kinds 0 and 2 receive a loaded LottieComposition and start it on the background and
 * the discount view, while 1 and any other kind receive a load failure and put a fallback in the
 * same view. The background fallback is a gradient built from the offer's discount trigger colors;
 * the discount fallback is a fixed placeholder drawable.
 */
package app.ui2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.home.SpecialDiscountActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.common.GradientUtil;

public final class DiscountAnimationListener implements LottieListener {
    /**
     * 0 background loaded, 1 background failed, 2 discount loaded, any other discount failed; the
     * result is cast to the type that kind expects, so a listener registered for the wrong outcome
     * throws a ClassCastException.
     */
    public final int kind;

    public final SpecialDiscountActivity activity;

    public DiscountAnimationListener(SpecialDiscountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                SpecialDiscountActivity discountActivity = activity;
                LottieComposition composition = (LottieComposition) result;

                discountActivity.binding.backgroundImage.setComposition(composition);
                discountActivity.binding.backgroundImage.setRepeatCount(discountActivity.binding.backgroundImage.getRepeatCount());
                discountActivity.binding.backgroundImage.playAnimation();
                break;
            }
            case 1: {
                SpecialDiscountActivity discountActivity = activity;
                Throwable throwable = (Throwable) result;

                // Reads the activity's discountData, so the offer and its discount trigger have to
                // be present whenever a background load can fail.
                discountActivity.binding.backgroundImage.setImageDrawable(GradientUtil.createGradient(discountActivity.discountData.getOffer().getDiscountTrigger().getTopColor(),
                        discountActivity.discountData.getOffer().getDiscountTrigger().getBottomColor()));
                break;
            }
            case 2: {
                SpecialDiscountActivity discountActivity = activity;
                LottieComposition composition = (LottieComposition) result;

                discountActivity.binding.discountImage.setComposition(composition);
                discountActivity.binding.discountImage.setRepeatCount(discountActivity.binding.discountImage.getRepeatCount());
                discountActivity.binding.discountImage.playAnimation();
                break;
            }
            default: {
                SpecialDiscountActivity discountActivity = activity;
                Throwable throwable = (Throwable) result;

                // The failure itself is not inspected; every discount load error shows the same
                // placeholder.
                discountActivity.binding.discountImage.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                break;
            }
        }
    }
}
