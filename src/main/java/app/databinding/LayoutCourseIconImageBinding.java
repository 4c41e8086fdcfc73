/*
 * Gives callers typed access to the course icon layout's frame, shimmer container and image, with
 * no data variables to bind. The public constructor has mapBindings walk the inflated tree into a
 * three-slot array, and the private constructor casts each slot into a final field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock: the first
 * sets it, the second reads it and the third clears it.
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
 * Binding of res/layout/layout_course_icon_image.xml.
 */
public class LayoutCourseIconImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array always holds the root, so the id-mapped views start at slot
        // 1.
        sViewsWithIds.put(R.id.shimmerIcon, 1);
        sViewsWithIds.put(R.id.imageIcon, 2);
    }

    @NonNull
    public final android.widget.FrameLayout frameIcon;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerIcon;
    @NonNull
    public final android.widget.ImageView imageIcon;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public LayoutCourseIconImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the array size: the root plus the two views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutCourseIconImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameIcon = (android.widget.FrameLayout) bindings[0];
        this.shimmerIcon = (com.facebook.shimmer.ShimmerFrameLayout) bindings[1];
        this.imageIcon = (android.widget.ImageView) bindings[2];
        // Clears the root's layout tag before setRootTag stores this binding on it, so the binding
        // can be found from the view.
        this.frameIcon.setTag(null);
        setRootTag(root);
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
        // No variables exist, so every id is refused.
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
