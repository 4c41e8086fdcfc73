/*
 * Binds a layout whose LinearLayout root sits at slot 0, exposing eleven child views, found
 * through sViewsWithIds, as final fields. No variables or observed fields are bound: setVariable
 * rejects every id and onFieldChange never reports a change. mDirtyFlags uses only bit 0x1, which
 * invalidateAll sets and executeBindings clears, so hasPendingBindings is true only between those
 * two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityCourseGetStartedBinding extends ViewDataBinding {

    /**
     * Child view ids mapped to slots 1 through 11 of the bindings array; slot 0 belongs to the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivLanguage, 3);
        sViewsWithIds.put(R.id.tvLanguage, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.loadingDescription, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.loadingSimilar, 8);
        sViewsWithIds.put(R.id.rvPlaceholder, 9);
        sViewsWithIds.put(R.id.rvSimilarLanguages, 10);
        sViewsWithIds.put(R.id.btnGetStarted, 11);
    }

    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivLanguage;
    @NonNull
    public final android.widget.TextView tvLanguage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingDescription;
    @NonNull
    public final com.torlania.java.custom.view.MeasureChildViewPager viewPager;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingSimilar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlaceholder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSimilarLanguages;
    @NonNull
    public final android.widget.Button btnGetStarted;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this binding uses.
     */
    private long mDirtyFlags = -1;

    public ActivityCourseGetStartedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven children, each filled by mapBindings through its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * bindings[0] is cast to LinearLayout below, so the layout's root must be a LinearLayout or
     * construction fails with ClassCastException.
     */
    private ActivityCourseGetStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutHeader = (android.widget.LinearLayout) bindings[1];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.ivLanguage = (android.widget.ImageView) bindings[3];
        this.tvLanguage = (android.widget.TextView) bindings[4];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[5];
        this.loadingDescription = (com.facebook.shimmer.ShimmerFrameLayout) bindings[6];
        this.viewPager = (com.torlania.java.custom.view.MeasureChildViewPager) bindings[7];
        this.loadingSimilar = (com.facebook.shimmer.ShimmerFrameLayout) bindings[8];
        this.rvPlaceholder = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.rvSimilarLanguages = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.btnGetStarted = (android.widget.Button) bindings[11];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Replaces the cleared layout tag on the root with this binding.
        setRootTag(root);
        // Requests the initial pass so the flags are cleared and hasPendingBindings starts
        // reporting false.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from an invalidateAll until the next executeBindings clears the flags.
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
     * Returns false for every id, BR.listener included, because this binding declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No fields were registered with the super constructor (count 0), so no change can be
     * reported.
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
