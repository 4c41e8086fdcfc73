package app.pro.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlania.java.modules.pro.ProBannerFragment;

/**
 * The third banner slide plays in two parts: when animationPart31 has played through while still shown,
 * animationPart32 takes its place.
 */
public final class ProBannerFirstAnimationListener extends AnimatorListenerAdapter {
    public final ProBannerFragment fragment;

    public ProBannerFirstAnimationListener(ProBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.binding.animationPart31.getVisibility() == View.VISIBLE) {
            fragment.hideAnimation(fragment.binding.animationPart31);
            fragment.startAnimation(fragment.binding.animationPart32);
        }
    }
}
