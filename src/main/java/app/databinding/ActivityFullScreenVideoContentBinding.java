/*
 * Binds a layout of a FrameLayout root and seven child views found through sViewsWithIds, exposed
 * as final fields. It declares no variables and observes no fields, so setVariable and
 * onFieldChange always return false. Bit 0x1 of mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings, is the only tracked state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityFullScreenVideoContentBinding extends ViewDataBinding {

    /**
     * Child view ids mapped to slots 1 through 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.layoutLoading, 2);
        sViewsWithIds.put(R.id.txtLoading, 3);
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.youtubeButton, 7);
    }

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.LinearLayout layoutLoading;
    @NonNull
    public final android.widget.TextView txtLoading;
    @NonNull
    public final android.widget.LinearLayout topBar;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView youtubeButton;
    /**
     * Starts at -1; the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityFullScreenVideoContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Slot 0 is cast to FrameLayout, so the layout's root must be one.
     */
    private ActivityFullScreenVideoContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (com.google.android.exoplayer2.ui.PlayerView) bindings[1];
        this.layoutLoading = (android.widget.LinearLayout) bindings[2];
        this.txtLoading = (android.widget.TextView) bindings[3];
        this.topBar = (android.widget.LinearLayout) bindings[4];
        this.closeButton = (android.widget.ImageView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.youtubeButton = (android.widget.ImageView) bindings[7];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Makes this binding the root's tag, after the layout tag is cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while bit 0x1 waits for executeBindings.
     */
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
     * No id is handled, so the method returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
    }
}
