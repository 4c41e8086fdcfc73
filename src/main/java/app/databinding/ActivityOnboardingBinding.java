/*
 * Binds an onboarding screen with a wave animation, several Lottie animations, a ViewPager, an
 * intro panel, a get-started button and a progress bar, plus one click-listener variable stored in
 * mActivity. setActivity and setVariable store the listener and raise dirty bit 0x1, while
 * invalidateAll raises 0x2; both paths request a rebind. executeBindings snapshots and clears the
 * flags and, on either bit, sets the listener on getStartedButton only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.BR;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityOnboardingBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waveAnimation, 1);
        sViewsWithIds.put(R.id.animation1, 2);
        sViewsWithIds.put(R.id.animation2, 3);
        sViewsWithIds.put(R.id.animation3a, 4);
        sViewsWithIds.put(R.id.animation3b, 5);
        sViewsWithIds.put(R.id.animation4, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.introLayout, 8);
        // The id btnGetStarted fills slot 9, which the constructor stores in the field
        // getStartedButton, so the id and the field name differ.
        sViewsWithIds.put(R.id.btnGetStarted, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView waveAnimation;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation1;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation2;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation3a;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation3b;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation4;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout introLayout;
    @NonNull
    public final android.widget.Button getStartedButton;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    /**
     * Holds whatever View.OnClickListener was last passed to setActivity or setVariable; it may be
     * null.
     */
    @Nullable
    public View.OnClickListener mActivity;

    private long mDirtyFlags = -1;

    public ActivityOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids above at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.waveAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.animation1 = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.animation2 = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.animation3a = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.animation3b = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.animation4 = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[7];
        this.introLayout = (android.widget.LinearLayout) bindings[8];
        this.getStartedButton = (android.widget.Button) bindings[9];
        this.loadingView = (android.widget.ProgressBar) bindings[10];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, distinct from the 0x1 that setActivity sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            // A non-null variable of another type makes this cast throw ClassCastException.
            setActivity((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable View.OnClickListener value) {
        this.mActivity = value;
        synchronized (this) {
            // OR keeps any pending 0x2, so a listener set between construction and the first pass
            // still comes with the full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener activity = this.mActivity;
        // Example: flags of 0x2 after construction give 0x2 & 0x3 = 2, so the button gets
        // mActivity even while it is null; with flags of 0 the button keeps its current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.getStartedButton.setOnClickListener(activity);
        }
    }
}
