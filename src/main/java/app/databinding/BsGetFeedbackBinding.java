/*
 * Gives typed access to four views of one layout, found by id once when the binding is built: a
 * close image, a feedback EditText, a submit button and a progress bar. With no declared
 * variables, the class keeps only the dirty-flag cycle. The constructor marks a rebind pending,
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BsGetFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put assigns an id the array slot the constructor reads it from, so changing a slot
        // here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cross, 1);
        sViewsWithIds.put(R.id.edt_feedback, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.progress_sync, 4);
    }

    @NonNull
    public final android.widget.ImageView imgCross;
    @NonNull
    public final android.widget.EditText edtFeedback;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.ProgressBar progressSync;
    private long mDirtyFlags = -1;

    public BsGetFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BsGetFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgCross = (android.widget.ImageView) bindings[1];
        // The text in this EditText is not bound; callers read it through this field.
        this.edtFeedback = (android.widget.EditText) bindings[2];
        this.btnSubmit = (android.widget.Button) bindings[3];
        this.progressSync = (android.widget.ProgressBar) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // Returns false for every id, which tells the caller that this binding has no variable
        // with that id.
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
