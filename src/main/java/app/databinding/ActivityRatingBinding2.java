/*
 * Binds a rating prompt with a FrameLayout root: a description text, yes and no buttons, a close
 * icon and a blur layer. One click listener is shared by the three clickable views and is applied
 * during executeBindings. A listener change sets bit 0x1 and invalidateAll sets 0x2, and the pass
 * reassigns the listener when either bit is present.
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

public class ActivityRatingBinding2 extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionText, 1);
        sViewsWithIds.put(R.id.btnNo, 2);
        sViewsWithIds.put(R.id.btnYes, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        // Five mapped views plus the root in slot 0 give the six slots requested below.
        sViewsWithIds.put(R.id.blur_view, 5);
    }

    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.Button btnNo;
    @NonNull
    public final android.widget.Button btnYes;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityRatingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the highest mapped slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.btnNo = (android.widget.Button) bindings[2];
        this.btnYes = (android.widget.Button) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[5];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. Construction leaves only this bit set, so the first
            // pass still applies the listener through the 0x3 mask.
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
        // Casts the value for BR.listener, so a non-listener object throws ClassCastException. Any
        // other id is rejected with false.
        if (BR.listener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        // The field is written before the flag is set, so the pass scheduled below reads the new
        // listener.
        this.mClickListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks learn of the change now, and the views pick it up on the scheduled
        // rebind.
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
        // The same listener goes to no, yes and close, so it must tell the views apart itself, for
        // example by the clicked view's id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNo.setOnClickListener(clickListener);
            this.btnYes.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
        }
    }
}
