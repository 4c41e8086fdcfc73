/*
 * Binds the course row and nests a LayoutCourseIconImageBinding for the icon layout it includes,
 * exposing the card, tag, name, progress views and that child binding. mapBindings fills an
 * eight-slot array and inflates the include found inside slot 2 into the child binding in slot 3.
 * From then on the parent drives the child: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to layoutIcon. The parent's own mDirtyFlags follows the same
 * locked set, read and clear pattern.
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
 * Binding of res/layout/row_courses.xml.
 */
public class RowCoursesBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 2 holds an include of layout_course_icon_image, whose binding is stored
        // in slot 3.
        sIncludes.setIncludes(2, new String[] {"layout_course_icon_image"}, new int[] {3}, new int[] {R.layout.layout_course_icon_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTag, 1);
        // The ids skip slots 2 and 3, which belong to the include's host and its binding, so the
        // slots run from 0 to 7 for the size of 8.
        sViewsWithIds.put(R.id.textName, 4);
        sViewsWithIds.put(R.id.layoutProgress, 5);
        sViewsWithIds.put(R.id.textProgress, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.TextView textTag;
    @NonNull
    public final LayoutCourseIconImageBinding layoutIcon;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.LinearLayout layoutProgress;
    @NonNull
    public final android.widget.TextView textProgress;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Kept only to clear its tag; it is the LinearLayout that hosts the include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowCoursesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowCoursesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutCard = (android.widget.LinearLayout) bindings[0];
        this.textTag = (android.widget.TextView) bindings[1];
        this.layoutIcon = (LayoutCourseIconImageBinding) bindings[3];
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.layoutIcon);
        this.textName = (android.widget.TextView) bindings[4];
        this.layoutProgress = (android.widget.LinearLayout) bindings[5];
        this.textProgress = (android.widget.TextView) bindings[6];
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.layoutCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so the next pass rebinds both.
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
        // The row counts as pending if the nested icon binding still is, even when this flag is
        // zero.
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
        // Forwards the owner so the child follows the same lifecycle as the row.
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
        // Runs the child's pending bindings inside the parent's pass.
        executeBindingsOn(layoutIcon);
    }
}
