/*
 * Receives the result of a Lottie composition load. Kind 0 treats the result as a
 * LottieComposition, sets it on the view and starts playback. Any other kind treats the call as a
 * failure and shows a static placeholder drawable.
 */
package app.pro.payment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class LottieCompositionListener implements LottieListener {
    public final LottieAnimationView lottieView;
    public final int kind;

    @Override
    public void onResult(final Object o) {
        switch (kind) {
            case 0:
                this.lottieView.setComposition(((LottieComposition) o));
                // Passing the view's current repeat count back in keeps whatever repeat setting
                // the view already had.
                this.lottieView.setRepeatCount(this.lottieView.getRepeatCount());
                this.lottieView.playAnimation();
                return;
            default:
                // Loading failed: show the static placeholder instead
                this.lottieView.setImageResource(R.drawable.ic_splecial_discount_placeholder);
        }
    }

    /**
     * kind is chosen by the caller: 0 for the success path, any other value for the placeholder
     * path.
     */
    public LottieCompositionListener(final LottieAnimationView lottieAnimationView, final int kind) {
        this.kind = kind;
        this.lottieView = lottieAnimationView;
    }
}
