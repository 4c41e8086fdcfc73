/*
 * Binds a layout of six views: the root at slot 0 and five child views found through
 * sViewsWithIds, each exposed as a final field. Its one variable is a click listener. setVariable
 * or setClickListener stores the listener, sets bit 0x1 in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags, and attaches the listener to imageClose if bit
 * 0x1 or the full-invalidation bit 0x2 was set.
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

public class ActivityCourseCompletedBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is reserved for the root,
     * so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCongrats, 1);
        sViewsWithIds.put(R.id.shimmerLayout, 2);
        sViewsWithIds.put(R.id.shimmerList, 3);
        sViewsWithIds.put(R.id.rvSimilarLanguages, 4);
        sViewsWithIds.put(R.id.image_close, 5);
    }

    @NonNull
    public final android.widget.TextView tvCongrats;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shimmerList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSimilarLanguages;
    @NonNull
    public final android.widget.ImageView imageClose;
    @Nullable
    public View.OnClickListener mClickListener;

    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. The field starts at -1,
     * with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityCourseCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 and the five mapped children at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityCourseCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCongrats = (android.widget.TextView) bindings[1];
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
        this.shimmerList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rvSimilarLanguages = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.imageClose = (android.widget.ImageView) bindings[5];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared on the previous line; this stores the binding on the
        // root view in its place.
        setRootTag(root);
        // Schedules the first pass, so the listener is applied once even if it is still null.
        invalidateAll();
    }

    /**
     * Overwrites any pending 0x1 bit with 0x2; this loses nothing, because executeBindings treats
     * either bit the same.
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
     * Only BR.listener is accepted, and any other id returns false. A value that is not a
     * View.OnClickListener throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The value is stored before bit 0x1 is raised, so any pass triggered afterwards reads the new
     * listener.
     */
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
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
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: after setClickListener on an already bound instance the flags are 0x1, and 0x1
        // & 0x3 = 1, so the listener is set. With flags 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageClose.setOnClickListener(clickListener);
        }
    }
}
