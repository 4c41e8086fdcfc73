/*
 * Binds a row whose root is a FrameLayout. The constructor maps the root and four views with ids
 * into five slots and keeps them as final fields for callers to fill. The row has no variables,
 * expressions or includes, so its dirty-flag cycle only sets and clears one bit.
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
 * Binding of res/layout/row_courses_profile.xml.
 */
public class RowCoursesProfileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes, but four ids are mapped to slots, so this table is built while sIncludes
        // stays null.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the views with these ids; slot 0 is the root, read back as
        // layoutCourse.
        sViewsWithIds.put(R.id.viewBackground, 1);
        sViewsWithIds.put(R.id.shimmerIcon, 2);
        sViewsWithIds.put(R.id.imageIcon, 3);
        sViewsWithIds.put(R.id.textName, 4);
    }

    @NonNull
    public final android.widget.FrameLayout layoutCourse;
    @NonNull
    public final android.view.View viewBackground;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerIcon;
    @NonNull
    public final com.torlania.java.custom.view.CircleImageView imageIcon;
    @NonNull
    public final android.widget.TextView textName;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowCoursesProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowCoursesProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself becomes a field, cast to FrameLayout, so a root of any other type makes
        // this cast throw ClassCastException.
        this.layoutCourse = (android.widget.FrameLayout) bindings[0];
        this.viewBackground = (android.view.View) bindings[1];
        this.shimmerIcon = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
        this.imageIcon = (com.torlania.java.custom.view.CircleImageView) bindings[3];
        this.textName = (android.widget.TextView) bindings[4];
        // Clears the root's layout marker tag before setRootTag stores this binding on the same
        // view.
        this.layoutCourse.setTag(null);
        setRootTag(root);
        // Sets the one full-rebind bit over the initial -1 and schedules the first
        // executeBindings.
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
            // Any set bit counts as pending; there is no nested binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for each id, because the layout declares no variables.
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
            // Clearing the flags under the lock is all a rebind does here, since no expressions
            // are bound.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
