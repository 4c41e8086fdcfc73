/*
 * Binds a contact form with a country code picker, phone, email and message fields, a send button,
 * a progress bar and a close icon. It has no variables: setVariable rejects every id, and
 * executeBindings only clears the dirty flag. All input reading and click handling therefore goes
 * through the public view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityNeedHelpBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of the field assignments in the constructor; a new id
        // needs a new slot, a larger count in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.countryCodePicker, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.etMessage, 4);
        sViewsWithIds.put(R.id.btnSend, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }

    @NonNull
    public final com.hbb20.CountryCodePicker countryCodePicker;
    @NonNull
    public final android.widget.EditText etPhone;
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
    private long mDirtyFlags = -1;

    public ActivityNeedHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root FrameLayout at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityNeedHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countryCodePicker = (com.hbb20.CountryCodePicker) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etEmail = (android.widget.EditText) bindings[3];
        this.etMessage = (android.widget.EditText) bindings[4];
        this.btnSend = (android.widget.Button) bindings[5];
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[7];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because there is only the full refresh to track.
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
        // Returns false for every id, BR.listener included, since this class declares no variable
        // to receive it.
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
