/*
 * Binds a progress bar and a message text inside a LinearLayout root, for a sync screen. The
 * constructor maps the two views into slots 1 and 2, with the root in slot 0, and schedules a
 * first pass. No variable is bound, so every update to these views is made by callers through the
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityProgressSyncBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        // Two mapped views plus the root give the three slots requested below.
        sViewsWithIds.put(R.id.txtSyncMessage, 2);
    }

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtSyncMessage;
    private long mDirtyFlags = -1;

    public ActivityProgressSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityProgressSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        // Slot 0 is cast to LinearLayout on the next line, unlike the FrameLayout roots of the
        // other bindings, so the layout's root must be a LinearLayout.
        this.txtSyncMessage = (android.widget.TextView) bindings[2];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays set until executeBindings runs, which keeps hasPendingBindings true
            // in the meantime.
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
        // Always false, since no variable is declared for this layout.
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
            // Only resets the flags. The progress bar and text are left as the caller set them.
            mDirtyFlags = 0;
        }
    }
}
