/*
 * Binds the course index screen: background and gradient views, the subtopic title, a
 * RecyclerView, an action button and a blur view. Each is found by id into a seven-slot array
 * whose slot 0 is the root. Two of the fields are typed as plain View, so only generic View calls
 * work on them without a cast. No variables or expressions exist, so invalidateAll and
 * executeBindings just raise and clear one pending flag. No adapter, blur setup or button click is
 * set here.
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
 * Binding of res/layout/fragment_course_index.xml.
 */
public class FragmentCourseIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBackground, 1);
        sViewsWithIds.put(R.id.textSubtopicName, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.viewBottomGradient, 4);
        sViewsWithIds.put(R.id.buttonAction, 5);
        sViewsWithIds.put(R.id.blurView, 6);
    }

    @NonNull
    public final android.view.View viewBackground;
    @NonNull
    public final android.widget.TextView textSubtopicName;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View viewBottomGradient;
    @NonNull
    public final android.widget.Button buttonAction;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentCourseIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCourseIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewBackground = (android.view.View) bindings[1];
        this.textSubtopicName = (android.widget.TextView) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        // Typed as plain View, like viewBackground.
        this.viewBottomGradient = (android.view.View) bindings[4];
        this.buttonAction = (android.widget.Button) bindings[5];
        // Cast to the blur library's view class; the layout element must be that class or the cast
        // throws ClassCastException.
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero means invalidateAll ran and no pass has followed yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing outside a rebind marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The pass ends here because there is nothing to bind.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
