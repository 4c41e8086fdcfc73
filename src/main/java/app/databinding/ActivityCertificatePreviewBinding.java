/*
 * Binds the certificate preview layout: a back image, the certificate image, a progress bar, and
 * an included bottom layout with its own LayoutCertiDescBinding. State-related calls on this
 * binding are forwarded to that child. invalidateAll invalidates it too, hasPendingBindings also
 * asks it, setLifecycleOwner passes the owner on, and executeBindings runs the child's pending
 * bindings after clearing its own flags. The parent has no variables of its own, so setVariable
 * rejects every id.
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

public class ActivityCertificatePreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array size 5 covers the root, three id-mapped views, and the include placed under the
        // root (index 0) at slot 4, inflated from R.layout.layout_certi_desc.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_certi_desc"}, new int[] {4}, new int[] {R.layout.layout_certi_desc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.imageCertificate, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.ImageView imageCertificate;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final LayoutCertiDescBinding layoutBottom;
    private long mDirtyFlags = -1;

    public ActivityCertificatePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCertificatePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageBack = (android.widget.ImageView) bindings[1];
        this.imageCertificate = (android.widget.ImageView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.layoutBottom = (LayoutCertiDescBinding) bindings[4];
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutBottom);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before this binding requests its rebind, so both are dirty when
        // the pass runs.
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with dirty flags counts as pending even when this binding's own flags are 0.
        if (layoutBottom.hasPendingBindings()) {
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
        layoutBottom.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(layoutBottom);
    }
}
