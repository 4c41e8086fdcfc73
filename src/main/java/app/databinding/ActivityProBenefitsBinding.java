/*
 * Binds a benefits screen with a continue button and a close icon, and hands both the same
 * click-listener variable. Setting the listener raises dirty bit 0x1 and invalidateAll raises 0x2.
 * executeBindings applies the listener to both views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.BR;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityProBenefitsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are read into buttonContinue and buttonClose; slot 0 holds the root.
        sViewsWithIds.put(R.id.button_continue, 1);
        sViewsWithIds.put(R.id.button_close, 2);
    }

    @NonNull
    public final android.widget.Button buttonContinue;
    @NonNull
    public final android.widget.ImageView buttonClose;
    /**
     * Shared by both views, so its onClick must tell them apart by the View it receives.
     */
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityProBenefitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityProBenefitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonContinue = (android.widget.Button) bindings[1];
        this.buttonClose = (android.widget.ImageView) bindings[2];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.listener == variableId) {
            // Accepts only BR.listener; a value that is not a View.OnClickListener makes the cast
            // throw ClassCastException.
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of the listener property before the rebind request.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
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
            // Zeroing inside the lock pairs with the lock in the setter, so a flag raised while
            // the views are updated survives for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: a setClickListener after the first pass leaves 0x1, and 0x1 & 0x3 = 1 rebinds
        // both views; a pass with flags of 0 leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonClose.setOnClickListener(clickListener);
            this.buttonContinue.setOnClickListener(clickListener);
        }
    }
}
