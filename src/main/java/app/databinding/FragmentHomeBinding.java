/*
 * Wraps the inflated home-screen tree and hands its twenty id'd views to the base class; no data
 * variables are bound. The public constructor calls mapBindings, which walks the tree once and
 * fills an array at the slots given in sViewsWithIds, with the root at slot 0. The private
 * constructor casts those slots for the base. mDirtyFlags, guarded by the instance lock, records
 * that a pass is due, and executeBindings consumes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Binding of res/layout/fragment_home.xml. Nothing in the code reaches its views; the base keeps the refresh layout.
 */
public class FragmentHomeBinding extends MainScreenBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 20 with no repeats, and slot 0 belongs to the root. The array size
        // passed below must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.ccMain, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.viewToolbar, 5);
        sViewsWithIds.put(R.id.llLayout, 6);
        sViewsWithIds.put(R.id.tvGreet, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.pageIndicator, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.ivLogo, 11);
        sViewsWithIds.put(R.id.txtTitle, 12);
        sViewsWithIds.put(R.id.tvToolbarLanguageName, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
        sViewsWithIds.put(R.id.recentLessonScrollView, 15);
        sViewsWithIds.put(R.id.flContent, 16);
        sViewsWithIds.put(R.id.shimmerTopics, 17);
        sViewsWithIds.put(R.id.topicRecycler, 18);
        sViewsWithIds.put(R.id.tvNoData, 19);
        sViewsWithIds.put(R.id.btnStartLearning, 20);
    }

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus twenty id'd views; any new entry in the table needs this raised with
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match both the layout's view type and that parameter. A mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[3],
                (android.widget.Button) bindings[20],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2],
                (android.widget.FrameLayout) bindings[16],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[14],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.FrameLayout) bindings[0],
                (com.rd.PageIndicatorView) bindings[9],
                (androidx.core.widget.NestedScrollView) bindings[15],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[17],
                (androidx.recyclerview.widget.RecyclerView) bindings[18],
                (com.torlania.java.custom.view.MultiSwipeRefreshLayout) bindings[1],
                (androidx.appcompat.widget.Toolbar) bindings[10],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[13],
                (android.view.View) bindings[5],
                (com.torlania.java.custom.view.BannerViewPager) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's mapping tag is cleared. invalidateAll comes last so the first pass
        // is requested only once every view is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit and means a full rebind; plain assignment loses nothing because
            // no variable bits exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a requested pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id gets false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear share one lock, so a request arriving during the pass
            // sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
