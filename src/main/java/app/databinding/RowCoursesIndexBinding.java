/*
 * Binds a row made of a LinearLayout holding an included icon layout plus four views with ids,
 * mapped into seven slots and kept as final fields for callers to fill. The row has no variables
 * or expressions of its own. Invalidation, pending checks, the lifecycle owner and rebinds are all
 * passed on to the nested icon binding, so the row and its icon stay in step.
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
 * Binding of res/layout/row_courses_index.xml.
 */
public class RowCoursesIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the LinearLayout holding the include, 2 the included icon
        // binding, and 3 to 6 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the view at index 1, the include tagged layout_course_icon_image is bound as its
        // own binding and stored at index 2.
        sIncludes.setIncludes(1, new String[] {"layout_course_icon_image"}, new int[] {2}, new int[] {R.layout.layout_course_icon_image});
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot the private constructor reads and casts, so a number
        // changed here must change there too.
        sViewsWithIds.put(R.id.textTopicName, 3);
        sViewsWithIds.put(R.id.imageLock, 4);
        sViewsWithIds.put(R.id.imageArrow, 5);
        sViewsWithIds.put(R.id.recyclerViewSubtopics, 6);
    }

    @NonNull
    public final LayoutCourseIconImageBinding layoutIcon;
    @NonNull
    public final android.widget.TextView textTopicName;
    @NonNull
    public final android.widget.ImageView imageLock;
    @NonNull
    public final android.widget.ImageView imageArrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSubtopics;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowCoursesIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowCoursesIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutIcon = (LayoutCourseIconImageBinding) bindings[2];
        // Registering the icon binding as contained makes its rebind requests go through this
        // row's binding.
        setContainedBinding(this.layoutIcon);
        this.textTopicName = (android.widget.TextView) bindings[3];
        this.imageLock = (android.widget.ImageView) bindings[4];
        this.imageArrow = (android.widget.ImageView) bindings[5];
        this.recyclerViewSubtopics = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the layout marker tag on the include's parent, as is done for the root just
        // below.
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full rebind of the row also redraws the
        // icon.
        layoutIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the icon binding has work left, even when its own
        // flags are zero.
        if (layoutIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the icon binding observes LiveData against the same owner as the row.
        layoutIcon.setLifecycleOwner(lifecycleOwner);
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
        // With no expressions of its own, the rebind only runs the icon binding, and
        // executeBindingsOn does so when that binding has pending work.
        executeBindingsOn(layoutIcon);
    }
}
