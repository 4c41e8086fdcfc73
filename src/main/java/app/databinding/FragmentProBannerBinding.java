/*
 * Exposes the views of a banner layout: six LottieAnimationView fields, a pager and an action
 * button, each looked up once at construction. The public constructor calls mapBindings, which
 * puts each view whose id appears in sViewsWithIds into that table's slot, and the private
 * constructor casts slots 1 to 8 into the final fields. No variable exists, so setVariable refuses
 * every id and executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Binding of res/layout/fragment_pro_banner.xml.
 */
public class FragmentProBannerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the array slot that the private constructor casts from.
        // Changing a slot here without changing the matching cast gives a field the wrong view or
        // throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationPart1, 1);
        sViewsWithIds.put(R.id.animationPart2, 2);
        sViewsWithIds.put(R.id.animationPart31, 3);
        sViewsWithIds.put(R.id.animationPart32, 4);
        sViewsWithIds.put(R.id.animationPart41, 5);
        sViewsWithIds.put(R.id.animationPart42, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.buttonAction, 8);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationPart1;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationPart2;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationPart31;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationPart32;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationPart41;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationPart42;
    @NonNull
    public final com.torlania.java.custom.view.BannerViewPager viewPager;
    @NonNull
    public final android.widget.Button buttonAction;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentProBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot, 8, because slot 0 holds the root; adding an id at
        // slot 9 means raising this count to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots 1 to 6 are cast to LottieAnimationView in the same order as the puts in the static
        // block.
        this.animationPart1 = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.animationPart2 = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.animationPart31 = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.animationPart32 = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.animationPart41 = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.animationPart42 = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.viewPager = (com.torlania.java.custom.view.BannerViewPager) bindings[7];
        this.buttonAction = (android.widget.Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit and schedules a pass that, with no expressions, changes
        // none of the fields above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable ids are declared, so every call returns false and leaves the binding
        // unchanged.
        return false;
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
        // No expressions in this layout.
    }
}
