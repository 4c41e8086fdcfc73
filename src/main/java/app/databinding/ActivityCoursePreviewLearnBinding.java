/*
 * Binds a layout whose FrameLayout root is slot 0 and whose nine child views, found through
 * sViewsWithIds, are exposed as final fields. No variables or observed fields exist: setVariable
 * always returns false and onFieldChange never reports a change. The only state is bit 0x1 of
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings, and it determines what
 * hasPendingBindings returns.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityCoursePreviewLearnBinding extends ViewDataBinding {

    /**
     * Child view ids mapped to slots 1 through 9; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivLanguage, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.stepIndicator, 4);
        sViewsWithIds.put(R.id.layoutContent, 5);
        sViewsWithIds.put(R.id.btnStartTrial, 6);
        sViewsWithIds.put(R.id.blur_view, 7);
        sViewsWithIds.put(R.id.imageUnlocked, 8);
        sViewsWithIds.put(R.id.animationView, 9);
    }

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivLanguage;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.rd.PageIndicatorView stepIndicator;
    @NonNull
    public final android.widget.FrameLayout layoutContent;
    @NonNull
    public final android.widget.Button btnStartTrial;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final android.widget.ImageView imageUnlocked;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * Starts with every bit set and becomes 0x1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityCoursePreviewLearnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, the root plus nine children, filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Casts slot 0 to FrameLayout, so the layout's root must be that type.
     */
    private ActivityCoursePreviewLearnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivLanguage = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.stepIndicator = (com.rd.PageIndicatorView) bindings[4];
        this.layoutContent = (android.widget.FrameLayout) bindings[5];
        this.btnStartTrial = (android.widget.Button) bindings[6];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[7];
        this.imageUnlocked = (android.widget.ImageView) bindings[8];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[9];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Puts this binding on the root in place of the layout tag cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while bit 0x1 is waiting for executeBindings.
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
     * Always false: no variable id is recognised here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing was registered for observation (count 0 passed to super), so there is never a change
     * to report.
     */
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
