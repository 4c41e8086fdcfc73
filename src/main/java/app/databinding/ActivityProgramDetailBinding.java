/*
 * Binds eleven views of a screen with a FrameLayout root: a toolbar with title and search, a
 * category header with a dropdown toggle, a blurred dropdown holding a category list, and a
 * loading indicator. The constructor fills a twelve-slot array from the static id table and casts
 * each slot to its field. No variables are bound, so the dirty flags only record whether the first
 * scheduled pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityProgramDetailBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.categoryIcon, 5);
        sViewsWithIds.put(R.id.categoryTitle, 6);
        // The view with id btnProgramDropdown fills slot 7, which the constructor stores in the
        // field dropdownButton. Changing this id or slot moves which view that field holds.
        sViewsWithIds.put(R.id.btnProgramDropdown, 7);
        sViewsWithIds.put(R.id.blur_view, 8);
        sViewsWithIds.put(R.id.dropdownContent, 9);
        sViewsWithIds.put(R.id.categoriesList, 10);
        sViewsWithIds.put(R.id.loadingView, 11);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.ImageView categoryIcon;
    @NonNull
    public final android.widget.TextView categoryTitle;
    @NonNull
    public final android.widget.ImageView dropdownButton;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final android.widget.LinearLayout dropdownContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoriesList;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    private long mDirtyFlags = -1;

    public ActivityProgramDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven mapped views at 1–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityProgramDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.textTitle = (android.widget.TextView) bindings[2];
        this.searchView = (androidx.appcompat.widget.SearchView) bindings[3];
        this.layoutHeader = (android.widget.LinearLayout) bindings[4];
        this.categoryIcon = (android.widget.ImageView) bindings[5];
        this.categoryTitle = (android.widget.TextView) bindings[6];
        // The cast must match the layout. If the view at slot 7 is not an ImageView, construction
        // throws ClassCastException.
        this.dropdownButton = (android.widget.ImageView) bindings[7];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[8];
        this.dropdownContent = (android.widget.LinearLayout) bindings[9];
        this.categoriesList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.loadingView = (android.widget.ProgressBar) bindings[11];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate bit. There are no other bits, since no variable can mark
            // anything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until executeBindings runs, because the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so this layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was constructed with zero observed fields, so no field change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared atomically so that concurrent invalidateAll calls
            // are not lost. Nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
