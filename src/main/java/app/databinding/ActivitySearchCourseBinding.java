/*
 * Binds the course search screen by mapping five views plus an included search bar layout, which
 * gets its own LayoutCommonSearchBarBinding held in searchBar. The screen has no variables of its
 * own, so its dirty flag only records that a pass is due. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to searchBar, so the child is refreshed and
 * observed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivitySearchCourseBinding extends ViewDataBinding {

    /**
     * Describes the include: under the root at slot 0, the search bar layout is bound into slot 6
     * of a seven-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_common_search_bar"}, new int[] {6}, new int[] {R.layout.layout_common_search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.shimmerLayout, 2);
        sViewsWithIds.put(R.id.placeholderList, 3);
        sViewsWithIds.put(R.id.languageList, 4);
        sViewsWithIds.put(R.id.noResultView, 5);
    }

    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView placeholderList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView languageList;
    @NonNull
    public final android.widget.TextView noResultView;
    @NonNull
    public final LayoutCommonSearchBarBinding searchBar;
    private long mDirtyFlags = -1;

    public ActivitySearchCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 to 5 for the id-mapped views, and 6 for the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySearchCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerText = (android.widget.TextView) bindings[1];
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
        this.placeholderList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.languageList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.noResultView = (android.widget.TextView) bindings[5];
        this.searchBar = (LayoutCommonSearchBarBinding) bindings[6];
        // Registers searchBar as a child, so its own rebind requests go through this binding.
        setContainedBinding(this.searchBar);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full refresh of this screen also redoes every
        // binding in the search bar.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child counts as pending here, even when this binding's own flags
        // are clear.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this layout declares no variables; callers learn the
        // variable was not accepted.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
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
        // No view of this layout takes a bound value, so clearing the flags and running the
        // child's pending bindings is the whole pass.
        executeBindingsOn(searchBar);
    }
}
