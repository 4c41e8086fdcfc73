/*
 * Looks up five views of one layout at construction and keeps them as typed fields: a downloading
 * LinearLayout with its progress bar, an error LinearLayout, and close and retry buttons. Nothing
 * is data-bound, so any visibility change or click handling is done by callers through these
 * fields. The flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BsDownloadingBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDownloading, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.layoutError, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.btnRetry, 5);
    }

    @NonNull
    public final android.widget.LinearLayout layoutDownloading;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout layoutError;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnRetry;
    private long mDirtyFlags = -1;

    public BsDownloadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five mapped views in slots 1 to 5, matching
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Takes the already mapped views, so the public constructor can build the array before
     * this(...) runs.
     */
    private BsDownloadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutDownloading = (android.widget.LinearLayout) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.layoutError = (android.widget.LinearLayout) bindings[3];
        this.btnClose = (android.widget.Button) bindings[4];
        this.btnRetry = (android.widget.Button) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Ends construction with a pending rebind, so hasPendingBindings reports true until the
        // first executeBindings.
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
            // Any nonzero flag means a rebind was requested but has not yet run.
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
    }
}
