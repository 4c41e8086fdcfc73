/*
 * Gives callers typed access to the certificate row: its root layout, name text, option layout and
 * two option texts, with no data variables. The public constructor has mapBindings fill a
 * five-slot array. The private constructor casts all five slots into final fields, keeping the
 * root in slot 0 as layoutCertificate, then clears the root's tag and lets setRootTag attach this
 * binding. mDirtyFlags, guarded by this object's lock, marks a rebind as pending from
 * invalidateAll until executeBindings.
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
 * Binding of res/layout/row_certificates.xml.
 */
public class RowCertificatesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textName, 1);
        sViewsWithIds.put(R.id.layoutOptions, 2);
        sViewsWithIds.put(R.id.optionPrimary, 3);
        // The ids take slots 1 to 4 after the root, matching the indices cast in the private
        // constructor.
        sViewsWithIds.put(R.id.optionSecondary, 4);
    }

    @NonNull
    public final android.widget.LinearLayout layoutCertificate;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.LinearLayout layoutOptions;
    @NonNull
    public final android.widget.TextView optionPrimary;
    @NonNull
    public final android.widget.TextView optionSecondary;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowCertificatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowCertificatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This field comes from slot 0, so it is the inflated root view itself.
        this.layoutCertificate = (android.widget.LinearLayout) bindings[0];
        this.textName = (android.widget.TextView) bindings[1];
        this.layoutOptions = (android.widget.LinearLayout) bindings[2];
        this.optionPrimary = (android.widget.TextView) bindings[3];
        this.optionSecondary = (android.widget.TextView) bindings[4];
        this.layoutCertificate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, which here only resets the flag.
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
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
