/*
 * Binds the offer screen layout: a content area, a timer progress bar and text, a list of offers,
 * price texts, purchase, skip and close buttons, a loading overlay and a blur view, all found once
 * by id. One click listener, stored as mActivity and accepted through setVariable under
 * BR.listener, is handed to the close, skip and purchase buttons; the other views get no listener
 * from this binding. Setting it sets bit 0x1 and requests a rebind, and executeBindings applies it
 * whenever bit 0x1 or the full-rebind bit 0x2 is set.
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

public class ActivityClevertapOfferBinding extends ViewDataBinding {

    /**
     * Thirteen ids fill slots 1 to 13 after the root in slot 0, which gives the array size 14
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.pbTimer, 2);
        sViewsWithIds.put(R.id.timerText, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.tvTopText, 5);
        sViewsWithIds.put(R.id.rvOffers, 6);
        sViewsWithIds.put(R.id.tvBestValue, 7);
        sViewsWithIds.put(R.id.tvShowPrice, 8);
        sViewsWithIds.put(R.id.tvCutPrice, 9);
        sViewsWithIds.put(R.id.btnPurchase, 10);
        sViewsWithIds.put(R.id.btnSkip, 11);
        sViewsWithIds.put(R.id.layoutLoading, 12);
        sViewsWithIds.put(R.id.blur_view, 13);
    }

    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.ProgressBar pbTimer;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.TextView tvTopText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOffers;
    @NonNull
    public final android.widget.TextView tvBestValue;
    @NonNull
    public final android.widget.TextView tvShowPrice;
    @NonNull
    public final android.widget.TextView tvCutPrice;
    @NonNull
    public final android.widget.Button btnPurchase;
    @NonNull
    public final android.widget.Button btnSkip;
    @NonNull
    public final android.widget.FrameLayout layoutLoading;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * Holds the listener set through BR.listener. executeBindings reads it into a local at the
     * start of the pass and applies it from there.
     */
    @Nullable
    public View.OnClickListener mActivity;

    private long mDirtyFlags = -1;

    public ActivityClevertapOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityClevertapOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.pbTimer = (android.widget.ProgressBar) bindings[2];
        this.timerText = (android.widget.TextView) bindings[3];
        this.btnClose = (android.widget.ImageView) bindings[4];
        this.tvTopText = (android.widget.TextView) bindings[5];
        this.rvOffers = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.tvBestValue = (android.widget.TextView) bindings[7];
        this.tvShowPrice = (android.widget.TextView) bindings[8];
        this.tvCutPrice = (android.widget.TextView) bindings[9];
        this.btnPurchase = (android.widget.Button) bindings[10];
        this.btnSkip = (android.widget.Button) bindings[11];
        this.layoutLoading = (android.widget.FrameLayout) bindings[12];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[13];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, kept apart from the listener bit 0x1; executeBindings
            // tests both through the mask 0x3.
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
        // Only BR.listener is handled; any other id returns false without changing the listener.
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
        // Observers of the listener property are notified before the rebind is requested.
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
            // The flags are zeroed under the lock before the listener is read, so a listener
            // change made after this point sets its flag again and gets its own pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener activity = this.mActivity;
        // Example: setActivity(null) after the first pass sets the flags to 0x1, and 0x1 & 0x3 is
        // non-zero, so the three buttons have their listeners replaced by null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(activity);
            this.btnSkip.setOnClickListener(activity);
            this.btnPurchase.setOnClickListener(activity);
        }
    }
}
