package app.pro.payment;

import com.airbnb.lottie.LottieAnimationView;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Kind 0 receives a loaded composition and plays it. Any other kind ignores o and shows the
 * fallback image.
 */
public final class LottieCompositionListener implements m.h_2 {
    public final LottieAnimationView lottieView;
    public final int kind;

    @Override
    public void a(final Object o) {
        switch (kind) {
            case 0:
                this.lottieView.setComposition(((m.e_2) o));
                this.lottieView.setRepeatCount(this.lottieView.getRepeatCount());
                this.lottieView.g();
                return;
            default:
                // Loading failed: show the static placeholder instead
                this.lottieView.setImageResource(R.drawable.ic_splecial_discount_placeholder);
        }
    }

    public LottieCompositionListener(final LottieAnimationView lottieAnimationView, final int kind) {
        this.kind = kind;
        this.lottieView = lottieAnimationView;
    }
}
