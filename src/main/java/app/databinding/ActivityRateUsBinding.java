/*
 * Binds a rate-us screen with a FrameLayout root: a toolbar, two buttons and a blur layer. A
 * single click listener, given through setVariable or setClickListener, is applied to both buttons
 * in executeBindings. Bit 0x1 marks a listener change and bit 0x2 a full invalidate, and either
 * bit makes the next pass reassign the listener. The toolbar and blur layer never receive it.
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

public class ActivityRateUsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_rate_now, 2);
        sViewsWithIds.put(R.id.btn_give_feedback, 3);
        // Four mapped views in slots 1–4 plus the root in slot 0 need the five-slot array below.
        sViewsWithIds.put(R.id.blur_view, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.Button btnRateNow;
    @NonNull
    public final android.widget.Button btnGiveFeedback;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * Read only in executeBindings. Setting it without setClickListener leaves the buttons
     * unchanged until some other rebind runs.
     */
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityRateUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityRateUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.btnRateNow = (android.widget.Button) bindings[2];
        this.btnGiveFeedback = (android.widget.Button) bindings[3];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[4];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit. It is distinct from the listener bit 0x1 so that both can
            // be pending at once, and the mask 0x3 catches either.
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
        // The listener is the only variable here. Any other id returns false and the value is
        // ignored.
        if (BR.listener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            // ORing keeps an invalidate bit that is already pending, so the next pass still does
            // its full rebind as well.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: flags 0x2 after construction give 0x2 & 0x3 = 0x2, so both buttons get the
        // listener. That listener is null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRateNow.setOnClickListener(clickListener);
            this.btnGiveFeedback.setOnClickListener(clickListener);
        }
    }
}
