/*
 * Binds a phone-number entry layout: a country code picker, a number field, a next button and a
 * progress indicator under a LinearLayout root. No variables are declared, so the binding only
 * exposes the mapped views and sets no listeners or text on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BsAddPhoneNumberBinding extends ViewDataBinding {

    /**
     * Slots 1 to 4 hold ccp, etPhoneNumber, btnNext and progress.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ccp, 1);
        sViewsWithIds.put(R.id.etPhoneNumber, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    @NonNull
    public final com.hbb20.CountryCodePicker ccp;
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ProgressBar progress;
    private long mDirtyFlags = -1;

    public BsAddPhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BsAddPhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ccp = (com.hbb20.CountryCodePicker) bindings[1];
        this.etPhoneNumber = (android.widget.EditText) bindings[2];
        this.btnNext = (android.widget.Button) bindings[3];
        this.progress = (android.widget.ProgressBar) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a pending pass, and nothing else is tracked.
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
        // No variable ids exist, so every call reports false and stores nothing.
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
            // Read-and-clear happens under the lock; with nothing to bind, the pass ends once the
            // flags are zero.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
