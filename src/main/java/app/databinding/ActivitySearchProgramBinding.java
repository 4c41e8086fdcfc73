/*
 * Binds the program search screen: three views found by id, plus two included layouts (a search
 * bar and a list header), each with its own child binding. With no variables here, the parent
 * keeps both children in step. It forwards invalidation, pending checks, the lifecycle owner and
 * binding passes to searchBar and then to header.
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

public class ActivitySearchProgramBinding extends ViewDataBinding {

    /**
     * Both includes hang off the root at slot 0 and land in slots 4 and 5 of a six-slot array, in
     * the order given by the name and layout arrays.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_common_search_bar", "layout_list_header"}, new int[] {4, 5}, new int[] {R.layout.layout_common_search_bar, R.layout.layout_list_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.categoryList, 2);
        sViewsWithIds.put(R.id.nameList, 3);
    }

    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView nameList;
    @NonNull
    public final LayoutCommonSearchBarBinding searchBar;
    @NonNull
    public final LayoutListHeaderBinding header;
    private long mDirtyFlags = -1;

    public ActivitySearchProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, messageText, categoryList and nameList at 1 to 3, and the two
        // includes at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySearchProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (android.widget.TextView) bindings[1];
        this.categoryList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.nameList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.searchBar = (LayoutCommonSearchBarBinding) bindings[4];
        this.header = (LayoutListHeaderBinding) bindings[5];
        // Linking both children lets their own rebind requests be handled through this binding.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.header);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the children here means a single call refreshes the whole screen, including
        // both included layouts.
        searchBar.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and searchBar have nothing pending; header alone can
        // still make the answer true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as this binding, so any lifecycle-bound observation they
        // do follows the host's lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
        // The child passes run in declaration order; this binding's own flags are cleared but bind
        // nothing.
        executeBindingsOn(searchBar);
        executeBindingsOn(header);
    }
}
