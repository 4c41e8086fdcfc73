/*
 * Exposes three views of a certificate index layout, a linear layout, a button and a progress bar,
 * as public fields looked up by id at construction. sViewsWithIds gives each id its slot in the
 * array that mapBindings returns, and the constructor casts slots 1 to 3. The root in slot 0 only
 * has its tag cleared and this binding stored on it. With no variables, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear a single dirty flag.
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
 * Binding of res/layout/layout_certificate_index.xml.
 */
public class LayoutCertificateIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.buttonCertificate, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.Button buttonCertificate;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public LayoutCertificateIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCertificateIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.buttonCertificate = (android.widget.Button) bindings[2];
        // Each cast throws ClassCastException if the view with that id is of a different type than
        // the field.
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flag with the full-rebind bit; the rebind it schedules writes no
            // view.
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
