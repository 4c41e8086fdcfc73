/*
 * Gives typed access to four views of a layout with a FrameLayout root, and runs the data-binding
 * dirty-flag cycle with no bound variables. The public constructor scans the root into a five-slot
 * array, and the private one copies the slots into fields, marks everything dirty and schedules a
 * rebind. Because no variable is accepted, executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityProMemberBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the array size passed below is the highest slot plus one, here 4 + 1 = 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_avatar, 1);
        sViewsWithIds.put(R.id.text_name, 2);
        sViewsWithIds.put(R.id.text_expiry, 3);
        sViewsWithIds.put(R.id.button_close, 4);
    }

    @NonNull
    public final android.widget.ImageView imageAvatar;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.TextView textExpiry;
    @NonNull
    public final android.widget.ImageView buttonClose;
    private long mDirtyFlags = -1;

    public ActivityProMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityProMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageAvatar = (android.widget.ImageView) bindings[1];
        this.textName = (android.widget.TextView) bindings[2];
        this.textExpiry = (android.widget.TextView) bindings[3];
        this.buttonClose = (android.widget.ImageView) bindings[4];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single invalidate bit. Any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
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
        // Returns false for every id, which tells callers that this binding has no variable with
        // that id.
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
            // Reads and zeroes the flags under the same lock that invalidateAll writes under.
            // There is no view data to push, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
