package app.pro.payment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.pro.LifetimeOfferActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Kind 0 receives the loaded composition and plays it in animationView; kind 1 receives the load failure
 * and shows the bundled fallback image.
 */
public final class LifetimeOfferListener implements LottieListener {
    public final LifetimeOfferActivity activity;
    public final int kind;

    public LifetimeOfferListener(LifetimeOfferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 0) {
            activity.binding.animationView.setComposition((LottieComposition) result);
            activity.binding.animationView.setRepeatCount(activity.binding.animationView.getRepeatCount());
            activity.binding.animationView.playAnimation();
        } else {
            activity.binding.animationView.setImageResource(R.drawable.ic_lifetime_offer);
        }
    }
}
