/*
 * A one-time cleanup attached to the paywall's Lottie view. When that animation ends, it updates
 * ProActivityV2's public binding and banner state, and then it is never called again for the same
 * run.
 */
package app.pro.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.pro.ProActivityV2;

/** When the paywall's offer animation has played, its overlay and the blur are taken away. */
public final class ProActivityAnimatorListener extends AnimatorListenerAdapter {
    public final ProActivityV2 activity;
    public final LottieAnimationView animationView;

    public ProActivityAnimatorListener(ProActivityV2 activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is removed first, so a later replay of the same view does not run this
        // cleanup again.
        animationView.removeAnimatorListener(this);
        // Drops any off-screen layer type the view had, since the view is hidden right after.
        animationView.setLayerType(View.LAYER_TYPE_NONE, null);
        activity.binding.animationLayout.setVisibility(View.GONE);
        // Both flags are false; their meaning is defined in setBannerVisible.
        activity.setBannerVisible(false, false);
    }
}
