/*
 * Binds a layout with a video, a Lottie action image, text and a close button, and carries one
 * click-listener variable. setVariable or setHandler stores the listener, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. When the scheduled executeBindings runs,
 * it takes and clears the flags under the lock. If either bit is set, it attaches the current
 * listener to both closeButton and actionImage.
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

public class ActivityLifetimeIntroBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns, and the constructor reads
        // slot n into the matching field, so these numbers and the casts below must change
        // together.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.greetingText, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.actionImage, 4);
        sViewsWithIds.put(R.id.actionText, 5);
        sViewsWithIds.put(R.id.controls, 6);
        sViewsWithIds.put(R.id.videoView, 7);
        sViewsWithIds.put(R.id.videoOverlay, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
        sViewsWithIds.put(R.id.closeButton, 10);
    }

    @NonNull
    public final android.widget.FrameLayout backgroundView;
    @NonNull
    public final android.widget.TextView greetingText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView actionImage;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.FrameLayout controls;
    @NonNull
    public final android.widget.VideoView videoView;
    @NonNull
    public final android.view.View videoOverlay;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.ImageView closeButton;
    @Nullable
    public View.OnClickListener mHandler;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;

    public ActivityLifetimeIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten mapped ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityLifetimeIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backgroundView = (android.widget.FrameLayout) bindings[1];
        this.greetingText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.actionImage = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.actionText = (android.widget.TextView) bindings[5];
        this.controls = (android.widget.FrameLayout) bindings[6];
        this.videoView = (android.widget.VideoView) bindings[7];
        this.videoOverlay = (android.view.View) bindings[8];
        this.loadingView = (android.widget.ProgressBar) bindings[9];
        this.closeButton = (android.widget.ImageView) bindings[10];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared just above, then this binding is stored as the root's tag
        // so it can be found again from the view.
        setRootTag(root);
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
            // A variable that is not a View.OnClickListener makes this cast throw
            // ClassCastException; a null is accepted and stored.
            setHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHandler(@Nullable View.OnClickListener value) {
        this.mHandler = value;
        synchronized (this) {
            // OR-ing keeps an earlier 0x2 from invalidateAll, so a full refresh is not lost when a
            // listener is set before the pending pass runs.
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
        View.OnClickListener handler = this.mHandler;
        // 0x3 tests both bits: 0x1 after setHandler, 0x2 after invalidateAll. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so both views receive mHandler even
        // while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(handler);
            this.actionImage.setOnClickListener(handler);
        }
    }
}
