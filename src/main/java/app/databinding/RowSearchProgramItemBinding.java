/*
 * Binds a search result row whose two TextViews, textName and textCategory, are found by id and
 * kept in slots 1 and 2, with the root in slot 0. There are no includes, variables or observed
 * fields. The constructor clears the root's tag, records the binding on the root and marks it
 * dirty. A later executeBindings only zeroes the flags, and hasPendingBindings reports them until
 * then.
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
 * Binding of res/layout/row_search_program_item.xml.
 */
public class RowSearchProgramItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textName, 1);
        sViewsWithIds.put(R.id.textCategory, 2);
    }

    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.TextView textCategory;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowSearchProgramItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 3, one more than the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowSearchProgramItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts rely on the layout having TextViews under R.id.textName and
        // R.id.textCategory; mapBindings leaves a missing id's slot null.
        this.textName = (android.widget.TextView) bindings[1];
        this.textCategory = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the lock is not held while the rebind is scheduled.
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
        // Returning false tells the caller that no variable with that id exists here.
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
            // The read and the zeroing happen under one lock, so an invalidateAll made during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
