/*
 * Binds the scratch-card offer layout by mapping the inflated view tree into nine typed view
 * fields, and pushes one bindable click listener onto the close and upgrade views. setActivity or
 * setVariable stores the listener and sets bit 0x1 of mDirtyFlags. invalidateAll sets bit 0x2.
 * Both call requestRebind, so the framework later runs executeBindings, which takes and clears the
 * flags under the object lock and applies the listener when either bit is set.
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

public class ActivityScratchCardOfferBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slots start at 1
     * because slot 0 holds the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScratchWinUpto, 1);
        sViewsWithIds.put(R.id.scratchCard, 2);
        sViewsWithIds.put(R.id.tvYouWon, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.btnUpgrade, 5);
        sViewsWithIds.put(R.id.rvOffers, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.viewProgress, 8);
        sViewsWithIds.put(R.id.blur_view, 9);
    }

    @NonNull
    public final android.widget.TextView tvScratchWinUpto;
    @NonNull
    public final scratch.ScratchCardLayout scratchCard;
    @NonNull
    public final android.widget.TextView tvYouWon;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.Button btnUpgrade;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOffers;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ProgressBar viewProgress;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * Set through setActivity, the listener reaches the views only on the next executeBindings
     * pass, and a null value clears their click handling.
     */
    @Nullable
    public View.OnClickListener mActivity;

    /**
     * All bits start set, but the constructor's invalidateAll overwrites the value with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;

    public ActivityScratchCardOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 must cover the highest slot in sViewsWithIds, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityScratchCardOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvScratchWinUpto = (android.widget.TextView) bindings[1];
        this.scratchCard = (scratch.ScratchCardLayout) bindings[2];
        this.tvYouWon = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.btnUpgrade = (android.widget.Button) bindings[5];
        this.rvOffers = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[7];
        this.viewProgress = (android.widget.ProgressBar) bindings[8];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[9];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass attaches mActivity, still null at this point,
        // to both views.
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
            setActivity((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable View.OnClickListener value) {
        this.mActivity = value;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener activity = this.mActivity;
        // The mask 0x3 covers both the setter bit 0x1 and the invalidateAll bit 0x2; after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(activity);
            this.btnUpgrade.setOnClickListener(activity);
        }
    }
}
