/*
 * Binds the certificate preview screen and nests a second binding for an included layout.
 * mapBindings fills a nine-slot array: slot 0 holds the root, slot 1 the LinearLayout around the
 * include, slot 7 the included LayoutCertiDescBinding, and the rest the views found by id. No
 * variables are declared. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * therefore mostly forward work to layoutInfo, which keeps the parent and the child in step.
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
 * Binding of res/layout/fragment_certificate_preview.xml.
 */
public class FragmentCertificatePreviewBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include named layout_certi_desc sits inside slot 1's view, and its binding goes to
        // slot 7. That is why the id table below skips from 6 to 8.
        sIncludes.setIncludes(1, new String[] {"layout_certi_desc"}, new int[] {7}, new int[] {R.layout.layout_certi_desc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.ivCertificate, 4);
        sViewsWithIds.put(R.id.button_download, 5);
        sViewsWithIds.put(R.id.button_share, 6);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.ImageView ivCertificate;
    @NonNull
    public final android.widget.Button buttonDownload;
    @NonNull
    public final android.widget.Button buttonShare;
    @NonNull
    public final LayoutCertiDescBinding layoutInfo;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentCertificatePreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the LinearLayout in slot 1, the included binding in slot 7 and six
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCertificatePreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.tvDesc = (android.widget.TextView) bindings[3];
        this.ivCertificate = (android.widget.ImageView) bindings[4];
        this.buttonDownload = (android.widget.Button) bindings[5];
        this.buttonShare = (android.widget.Button) bindings[6];
        this.layoutInfo = (LayoutCertiDescBinding) bindings[7];
        // Makes this binding the child's container, so the child's own rebind requests go through
        // this binding.
        setContainedBinding(this.layoutInfo);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The LinearLayout has a slot but no id entry; its tag is cleared here, as the root's is
        // below.
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one call here refreshes both levels.
        layoutInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still owes a pass.
        if (layoutInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as this one.
        layoutInfo.setLifecycleOwner(lifecycleOwner);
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
            // Clearing the flags lets hasPendingBindings report false for this level; the flags
            // bind nothing themselves.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass, which is the only binding work this layout
        // has.
        executeBindingsOn(layoutInfo);
    }
}
