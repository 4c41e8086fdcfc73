/*
 * Binds a CoordinatorLayout-rooted layout holding a container frame, a blur view, and an included
 * highlight layout with its own BsHighlightInfoBinding. The parent has no variables. It keeps the
 * child in step by invalidating it, counting its pending work, passing it the lifecycle owner, and
 * running its bindings at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityCourseBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the two id-mapped views at 1 and 2, and the bs_highlight_info
        // include at 3, which sits directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"bs_highlight_info"}, new int[] {3}, new int[] {R.layout.bs_highlight_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.blur_view, 2);
    }

    @NonNull
    public final android.widget.FrameLayout layoutContainer;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final BsHighlightInfoBinding layoutHighlight;
    private long mDirtyFlags = -1;

    public ActivityCourseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutContainer = (android.widget.FrameLayout) bindings[1];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[2];
        this.layoutHighlight = (BsHighlightInfoBinding) bindings[3];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.layoutHighlight);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Without this, a full invalidate would leave the child's flags untouched and its views
        // would not be rebound.
        layoutHighlight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHighlight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout uses the same owner as this one.
        layoutHighlight.setLifecycleOwner(lifecycleOwner);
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
        // Runs last, after this binding's flags are cleared, and lets the child apply whatever its
        // own flags mark as dirty.
        executeBindingsOn(layoutHighlight);
    }
}
