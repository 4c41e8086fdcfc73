/*
 * Binds a category row that includes the course icon layout and a category TextView. Slot 0 is the
 * root card, slot 1 holds the included icon's own binding and slot 2 holds textCategory, found by
 * id. The icon binding is contained, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it. The row itself has no expressions, so a pass only runs
 * the icon's bindings.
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
 * Binding of res/layout/row_program_category.xml.
 */
public class RowProgramCategoryBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view in slot 0, the root, and its binding goes to slot 1 of
        // the three slots.
        sIncludes.setIncludes(0, new String[] {"layout_course_icon_image"}, new int[] {1}, new int[] {R.layout.layout_course_icon_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textCategory, 2);
    }

    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final LayoutCourseIconImageBinding layoutIcon;
    @NonNull
    public final android.widget.TextView textCategory;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowProgramCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must match the slot indices used above (0 root, 1 include, 2 textCategory), or the
        // casts below read the wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowProgramCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutCard = (android.widget.LinearLayout) bindings[0];
        this.layoutIcon = (LayoutCourseIconImageBinding) bindings[1];
        // Makes this row the icon binding's container, so the icon's rebind requests run through
        // this binding.
        setContainedBinding(this.layoutIcon);
        this.textCategory = (android.widget.TextView) bindings[2];
        this.layoutCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full rebind of the row also marks every icon binding dirty.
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
        // The row is pending while either it or the included icon still has work.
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
        // The included layout gets the same owner, so anything it observes follows the same
        // lifecycle.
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
        // Runs the icon's pending bindings within this pass.
        executeBindingsOn(layoutIcon);
    }
}
