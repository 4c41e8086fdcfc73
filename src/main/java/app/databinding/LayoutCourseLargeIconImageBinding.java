/*
 * Gives callers typed access to the large course icon layout: its frame, shimmer container, icon
 * image and completed badge image. The public constructor asks mapBindings to collect the views
 * into a four-slot array, and the private constructor casts each slot into a final field, keeping
 * the root as container. Rebind state lives in mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings tests and executeBindings resets, each under the lock on this object.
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
 * Binding of res/layout/layout_course_large_icon_image.xml.
 */
public class LayoutCourseLargeIconImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // Slots 1 to 3 follow the root in slot 0, so a new id must take the next free slot and
        // raise the count passed to mapBindings.
        sViewsWithIds.put(R.id.completedBadge, 3);
    }

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView completedBadge;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public LayoutCourseLargeIconImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCourseLargeIconImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.shimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.completedBadge = (android.widget.ImageView) bindings[3];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending, and the one bit used here stands for a
            // full rebind.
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
        // Returns false for any id because the layout declares no variables.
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
