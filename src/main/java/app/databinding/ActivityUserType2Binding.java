/*
 * Binds a user-type screen with a content layout, two buttons and a progress bar; one click
 * listener, held in mClickListener, is the layout's only variable. setClickListener marks bit 0x1
 * and invalidateAll marks bit 0x2. The next executeBindings, scheduled by requestRebind, clears
 * the flags and hands the listener to buttonStart and buttonSearch.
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

public class ActivityUserType2Binding extends ViewDataBinding {

    /**
     * Slot numbers 1 to 4 for the mapped views; slot 0 is taken by the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.buttonStart, 2);
        sViewsWithIds.put(R.id.buttonSearch, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.Button buttonStart;
    @NonNull
    public final android.widget.Button buttonSearch;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Shared by both buttons, the listener reaches them only on a binding pass, not at the moment
     * it is assigned.
     */
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityUserType2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityUserType2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.buttonStart = (android.widget.Button) bindings[2];
        this.buttonSearch = (android.widget.Button) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, so any earlier pending bit is replaced; 0x2 alone still
            // falls inside the 0x3 mask.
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
            setClickListener((View.OnClickListener) variable);
        } else {
            // Ids other than BR.listener are refused.
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            // The flag is set under the lock, so it cannot be lost between executeBindings reading
            // the flags and clearing them.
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
        // When the flags are 0, no assignment happens, so an unchanged listener is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonStart.setOnClickListener(clickListener);
            this.buttonSearch.setOnClickListener(clickListener);
        }
    }
}
