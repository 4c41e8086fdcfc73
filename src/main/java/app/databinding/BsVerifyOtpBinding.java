/*
 * Exposes eight views of one layout as typed fields, located once through mapBindings. They are a
 * description TextView, a code LinearLayout, a timer row with separate minute and second
 * TextViews, a resend TextView, a next button and a progress bar. No value is data-bound, so
 * callers fill the timer text or toggle the progress bar through these fields. The remaining
 * methods follow the cycle in which construction and invalidateAll leave a rebind pending and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BsVerifyOtpBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eight ids take slots 1 to 8, which is why the constructor asks mapBindings for 9 slots.
        sViewsWithIds.put(R.id.tvOtpDesc, 1);
        sViewsWithIds.put(R.id.container_code, 2);
        sViewsWithIds.put(R.id.llOtpTimer, 3);
        sViewsWithIds.put(R.id.tvOtpTimerMin, 4);
        sViewsWithIds.put(R.id.tvOtpTimerSec, 5);
        sViewsWithIds.put(R.id.tvResendOtp, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.progress_sync, 8);
    }

    @NonNull
    public final android.widget.TextView tvOtpDesc;
    @NonNull
    public final android.widget.LinearLayout containerCode;
    @NonNull
    public final android.widget.LinearLayout llOtpTimer;
    @NonNull
    public final android.widget.TextView tvOtpTimerMin;
    @NonNull
    public final android.widget.TextView tvOtpTimerSec;
    @NonNull
    public final android.widget.TextView tvResendOtp;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ProgressBar progressSync;
    private long mDirtyFlags = -1;

    public BsVerifyOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BsVerifyOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvOtpDesc = (android.widget.TextView) bindings[1];
        this.containerCode = (android.widget.LinearLayout) bindings[2];
        this.llOtpTimer = (android.widget.LinearLayout) bindings[3];
        // The minutes and seconds of the timer are separate views, so a caller sets each one's
        // text independently.
        this.tvOtpTimerMin = (android.widget.TextView) bindings[4];
        this.tvOtpTimerSec = (android.widget.TextView) bindings[5];
        this.tvResendOtp = (android.widget.TextView) bindings[6];
        this.btnNext = (android.widget.Button) bindings[7];
        this.progressSync = (android.widget.ProgressBar) bindings[8];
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
        // No variables are declared, so any id yields false.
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
            // Taking and zeroing the flags under one lock means an invalidateAll from another
            // thread lands either before the snapshot or after the clear, never lost in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
