/*
 * Binds a root FrameLayout that holds a Lottie loading view, an error panel and a retry button,
 * and carries one click-handler variable. setClickHandler and setVariable store the handler, raise
 * dirty bit 0x1, notify observers and request a rebind. executeBindings then clears the flags
 * under the lock and reads mClickHandler, but attaches it to no view.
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

public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 1);
        sViewsWithIds.put(R.id.errorView, 2);
        sViewsWithIds.put(R.id.retryButton, 3);
    }

    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingView;
    @NonNull
    public final android.widget.LinearLayout errorView;
    @NonNull
    public final android.widget.Button retryButton;
    @Nullable
    public View.OnClickListener mClickHandler;

    private long mDirtyFlags = -1;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: rootLayout at 0, then loadingView, errorView and retryButton at 1 to 3 as
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.loadingView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.errorView = (android.widget.LinearLayout) bindings[2];
        this.retryButton = (android.widget.Button) bindings[3];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and 0x1 the handler bit, so any nonzero value means a
            // pass is pending.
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
            // The cast accepts null but throws ClassCastException for any object that is not a
            // View.OnClickListener.
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(@Nullable View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized (this) {
            // A bitwise OR rather than an assignment keeps a pending 0x2 from invalidateAll.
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
            // The flags drop to 0 here whatever bits were set, so hasPendingBindings returns false
            // until a setter or invalidateAll runs again.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
    }
}
