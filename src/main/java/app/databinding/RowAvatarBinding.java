/*
 * Exposes the avatar row's check layout, avatar image, avatar text and selection view, with no
 * data variables. The public constructor has mapBindings collect the root and four id-mapped views
 * into a five-slot array. The private constructor casts slots 1 to 4 into final fields and uses
 * slot 0 only to clear the root's tag before setRootTag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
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
 * Binding of res/layout/row_avatar.xml.
 */
public class RowAvatarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCheck, 1);
        sViewsWithIds.put(R.id.imageAvatar, 2);
        sViewsWithIds.put(R.id.textAvatar, 3);
        // viewSelected is typed as a plain View, so a view of any type with that id satisfies its
        // cast.
        sViewsWithIds.put(R.id.viewSelected, 4);
    }

    @NonNull
    public final android.widget.LinearLayout layoutCheck;
    @NonNull
    public final android.widget.ImageView imageAvatar;
    @NonNull
    public final android.widget.TextView textAvatar;
    @NonNull
    public final android.view.View viewSelected;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutCheck = (android.widget.LinearLayout) bindings[1];
        this.imageAvatar = (android.widget.ImageView) bindings[2];
        this.textAvatar = (android.widget.TextView) bindings[3];
        this.viewSelected = (android.view.View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a full rebind at once, so hasPendingBindings reports true until the first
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is zero, that is, after executeBindings has run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, since no variables exist.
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
            // Zeroed under the same lock that invalidateAll uses, so a later invalidation is not
            // lost.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
