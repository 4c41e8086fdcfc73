/*
 * Binds a layout of a FrameLayout root and six child views found through sViewsWithIds. Its single
 * variable, a View.OnClickListener kept in mClickHandler, is accepted under the id BR.listener
 * through setVariable and setClickHandler. Either call sets bit 0x1 and requests a rebind.
 * executeBindings then attaches the handler to closeButton and proButton whenever bit 0x1 or the
 * full-invalidation bit 0x2 is set.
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

public class ActivityFullScreenVideoBinding extends ViewDataBinding {

    /**
     * Child view ids mapped to slots 1 through 6; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPlayer, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.layoutCompleted, 4);
        sViewsWithIds.put(R.id.proButton, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
    }

    @NonNull
    public final android.widget.FrameLayout layoutPlayer;
    @NonNull
    public final android.widget.VideoView videoView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout layoutCompleted;
    @NonNull
    public final android.widget.Button proButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @Nullable
    public View.OnClickListener mClickHandler;

    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation; the constructor replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityFullScreenVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityFullScreenVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutPlayer = (android.widget.FrameLayout) bindings[1];
        this.videoView = (android.widget.VideoView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.layoutCompleted = (android.widget.LinearLayout) bindings[4];
        this.proButton = (android.widget.Button) bindings[5];
        this.closeButton = (android.widget.ImageView) bindings[6];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies the handler even while it is null.
        invalidateAll();
    }

    /**
     * Sets 0x2 in place of any pending bits; executeBindings acts on 0x1 and 0x2 alike.
     */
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

    /**
     * The id BR.listener routes to setClickHandler; other ids return false. A wrong value type
     * fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the handler before setting the bit, and reports the change under BR.listener, the
     * same id setVariable accepts.
     */
    public void setClickHandler(@Nullable View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized (this) {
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
            // Copying and clearing under the lock lets a change that arrives during the pass
            // schedule a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        // Example: after the constructor's pass the flags are 0, and setClickHandler makes them
        // 0x1. Since 0x1 & 0x3 = 1, both buttons receive the same handler, which distinguishes
        // them by the clicked View.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(clickHandler);
            this.proButton.setOnClickListener(clickHandler);
        }
    }
}
