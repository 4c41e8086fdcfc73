package app.pro.payment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.pro.ProOffer1Activity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Kind 0 receives the loaded composition and plays it in ivOffer; kind 1 receives the load failure
 * and shows the bundled fallback image.
 */
public final class LottieResultListener implements LottieListener {
    public final ProOffer1Activity activity;
    public final int kind;

    public LottieResultListener(ProOffer1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 0) {
            activity.binding.ivOffer.setComposition((LottieComposition) result);
            activity.binding.ivOffer.setRepeatCount(activity.binding.ivOffer.getRepeatCount());
            activity.binding.ivOffer.playAnimation();
        } else {
            activity.binding.ivOffer.setImageResource(R.drawable.ic_splecial_discount_placeholder);
        }
    }
}
