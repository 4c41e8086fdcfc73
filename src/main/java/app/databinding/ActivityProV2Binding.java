/*
 * Binds eight views of a screen whose root is a FrameLayout, covering a scroll area, an FAQ list,
 * an offer block, a blur layer and an animation container. The views are found once in the
 * constructor through the static id table and exposed as final fields. Callers work on these
 * fields directly. The dirty-flag methods only track whether the pending rebind has run, because
 * no variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityProV2Binding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets slot 1 to 8, and slot 0 is the root. A view missing from the inflated
        // layout leaves a null slot, which is then stored in its @NonNull field.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.recyclerFaq, 3);
        sViewsWithIds.put(R.id.offerLayout, 4);
        sViewsWithIds.put(R.id.offerText, 5);
        sViewsWithIds.put(R.id.blur_view, 6);
        sViewsWithIds.put(R.id.animationLayout, 7);
        sViewsWithIds.put(R.id.animationView, 8);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFaq;
    @NonNull
    public final android.widget.LinearLayout offerLayout;
    @NonNull
    public final android.widget.TextView offerText;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final android.widget.FrameLayout animationLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    private long mDirtyFlags = -1;

    public ActivityProV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityProV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.contentLayout = (android.widget.FrameLayout) bindings[2];
        this.recyclerFaq = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.offerLayout = (android.widget.LinearLayout) bindings[4];
        this.offerText = (android.widget.TextView) bindings[5];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[6];
        this.animationLayout = (android.widget.FrameLayout) bindings[7];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Called last so the first rebind is scheduled only after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1. Both values are non-zero, so the binding counts as
            // pending from construction until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this class's own flags are checked, because the layout registers no nested
            // bindings here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asked to react, since the base class was told it tracks zero fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is what turns hasPendingBindings false. No views are updated
            // here.
            mDirtyFlags = 0;
        }
    }
}
