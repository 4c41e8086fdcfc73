/*
 * Binds an offer screen with price texts, a shimmer timer, a buy button, a close icon and two
 * BlurView layers, and holds one click-listener variable. setClickListener or setVariable stores
 * the listener and raises dirty bit 0x1, while invalidateAll raises 0x2; each path requests a
 * rebind. executeBindings snapshots and clears the flags under the lock. On either bit it attaches
 * the listener to ivClose alone; btnBuyNow and the other views receive nothing from this class.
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

public class ActivityLifetimeOfferBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value given to each id is its slot in the mapped array; slot 0 is kept for the root,
        // which is why numbering starts at 1.
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.tvTopText, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.tvBestValueBadge, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvShowPrice, 6);
        sViewsWithIds.put(R.id.tvCutPrice, 7);
        sViewsWithIds.put(R.id.tvDiscountText, 8);
        sViewsWithIds.put(R.id.offerTimerView, 9);
        sViewsWithIds.put(R.id.btnBuyNow, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tvBottomText, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
        sViewsWithIds.put(R.id.blur_view, 14);
        sViewsWithIds.put(R.id.loadingView, 15);
    }

    @NonNull
    public final android.widget.FrameLayout layoutBackground;
    @NonNull
    public final android.widget.ScrollView layoutContent;
    @NonNull
    public final android.widget.TextView tvTopText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView tvBestValueBadge;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvShowPrice;
    @NonNull
    public final android.widget.TextView tvCutPrice;
    @NonNull
    public final android.widget.TextView tvDiscountText;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout offerTimerView;
    @NonNull
    public final android.widget.Button btnBuyNow;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvBottomText;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final eightbitlab.com.blurview.BlurView loadingView;
    /**
     * Read by executeBindings, but only the dirty flag decides whether a pass reapplies it;
     * assigning this field directly raises no bit, so the views keep the old listener until
     * something else does.
     */
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityLifetimeOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0 and the fifteen ids registered above in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityLifetimeOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Here the root is kept as layoutBackground, and the cast below reaches the same object to
        // clear its tag.
        this.layoutBackground = (android.widget.FrameLayout) bindings[0];
        this.layoutContent = (android.widget.ScrollView) bindings[1];
        this.tvTopText = (android.widget.TextView) bindings[2];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.tvBestValueBadge = (android.widget.TextView) bindings[4];
        this.tvSubtitle = (android.widget.TextView) bindings[5];
        this.tvShowPrice = (android.widget.TextView) bindings[6];
        this.tvCutPrice = (android.widget.TextView) bindings[7];
        this.tvDiscountText = (android.widget.TextView) bindings[8];
        this.offerTimerView = (com.facebook.shimmer.ShimmerFrameLayout) bindings[9];
        this.btnBuyNow = (android.widget.Button) bindings[10];
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.tvBottomText = (android.widget.TextView) bindings[12];
        this.ivClose = (android.widget.ImageView) bindings[13];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[14];
        this.loadingView = (eightbitlab.com.blurview.BlurView) bindings[15];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first scheduled pass applies mClickListener, whether or
        // not it is null.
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
            // Read under the same lock that executeBindings and the setters use, so a flag set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.listener, so a caller that sets variables by id learns whether
        // this binding accepted the value.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the listener property changed before the rebind is
        // queued.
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
            // Copying and zeroing under one lock means a flag raised after this point waits for
            // the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: the flags are 0x2 after construction and 0x1 after a later setClickListener,
        // and both give a nonzero result with 0x3; flags of 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(clickListener);
        }
    }
}
