/*
 * Binds seven views of an offer screen with a FrameLayout root, and routes one click listener to
 * its close icon and buy button. The listener comes in through setVariable or setClickListener,
 * which set the listener bit and schedule a rebind. invalidateAll sets a separate bit.
 * executeBindings takes both bits under a lock and reapplies the listener when either is set, so a
 * listener given before the first pass is still applied.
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

public class ActivityProOffer1Binding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–7 receive the mapped views and slot 0 holds the root, which is why eight slots
        // are requested below.
        sViewsWithIds.put(R.id.ivOffer, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llPoints, 3);
        sViewsWithIds.put(R.id.btnBuy, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.blur_view, 7);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivOffer;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout llPoints;
    @NonNull
    public final android.widget.Button btnBuy;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * Kept only until executeBindings copies it onto the views. Assigning this field directly does
     * not mark anything dirty; setClickListener does.
     */
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityProOffer1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityProOffer1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivOffer = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.llPoints = (android.widget.LinearLayout) bindings[3];
        this.btnBuy = (android.widget.Button) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[6];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[7];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 means the listener changed.
            // executeBindings tests the mask 0x3, so a full invalidate also reapplies the current
            // listener, even a null one.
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
        // Only BR.listener is accepted, and the value is cast to OnClickListener, so passing any
        // other type for that id throws ClassCastException. Other ids return false.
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
            // The bit is ORed in so that a pending invalidate bit is kept. Several calls before
            // one pass leave a single pending rebind that applies the latest listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property callbacks that the listener variable changed. The views
        // themselves only change in the scheduled pass.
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
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so both views get
        // the listener. After setClickListener alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(clickListener);
            this.btnBuy.setOnClickListener(clickListener);
        }
    }
}
