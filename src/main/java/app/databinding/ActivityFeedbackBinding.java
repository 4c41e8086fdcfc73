/*
 * Binds a layout with a FrameLayout root at slot 0 and five child views, found through
 * sViewsWithIds, as final fields. No variables or observed fields are bound, so setVariable always
 * returns false. mDirtyFlags carries only bit 0x1, which invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Child view ids mapped to slots 1 through 5; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.etMessage, 2);
        sViewsWithIds.put(R.id.btnSend, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }

    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etMessage;
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Starts at -1 and becomes 0x1 in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Slot 0 is cast to FrameLayout, which the layout's root must be.
     */
    private ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etEmail = (android.widget.EditText) bindings[1];
        this.etMessage = (android.widget.EditText) bindings[2];
        this.btnSend = (android.widget.Button) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.ivClose = (android.widget.ImageView) bindings[5];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag after the previous tag is cleared.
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

    /**
     * True between invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No ids are handled; every call returns false.
     */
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
