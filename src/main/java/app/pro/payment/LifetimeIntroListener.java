package app.pro.payment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.pro.LifetimeIntroActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Kind 0 receives the loaded composition and plays it in actionImage; kind 1 receives the load failure
 * and shows the bundled fallback image.
 */
public final class LifetimeIntroListener implements LottieListener {
    public final LifetimeIntroActivity activity;
    public final int kind;

    public LifetimeIntroListener(LifetimeIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 0) {
            activity.binding.actionImage.setComposition((LottieComposition) result);
            activity.binding.actionImage.setRepeatCount(activity.binding.actionImage.getRepeatCount());
            activity.binding.actionImage.playAnimation();
        } else {
            activity.binding.actionImage.setImageResource(R.drawable.ic_lifetime_offer_play);
        }
    }
}
