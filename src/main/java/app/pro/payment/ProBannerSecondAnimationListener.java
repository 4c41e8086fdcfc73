package app.pro.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlania.java.modules.pro.ProBannerFragment;

/**
 * The fourth banner slide plays in two parts: when animationPart41 has played through while still shown,
 * animationPart42 takes its place.
 */
public final class ProBannerSecondAnimationListener extends AnimatorListenerAdapter {
    public final ProBannerFragment fragment;

    public ProBannerSecondAnimationListener(ProBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.binding.animationPart41.getVisibility() == View.VISIBLE) {
            fragment.hideAnimation(fragment.binding.animationPart41);
            fragment.startAnimation(fragment.binding.animationPart42);
        }
    }
}
