/*
 * Binds a row made of a LinearLayout that holds an included large-icon layout, plus five views
 * with ids, all mapped into eight slots and exposed as final fields. The row has no variables or
 * expressions. Its dirty bit is set by invalidateAll and cleared by executeBindings. Each of these
 * lifecycle calls, the pending check and the lifecycle owner is also passed on to the nested icon
 * binding, so that the binding can rebind along with the row.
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
 * Binding of res/layout/row_courses_learn_index.xml.
 */
public class RowCoursesLearnIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the root, 1 the LinearLayout holding the include, 2 the nested icon
        // binding, and 3 to 7 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include named layout_course_large_icon_image, found inside slot 1, gets its own
        // binding in slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_course_large_icon_image"}, new int[] {2}, new int[] {R.layout.layout_course_large_icon_image});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor, or a view lands
        // in the wrong typed field.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.completedText, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.unlockLayout, 6);
        sViewsWithIds.put(R.id.subtopicList, 7);
    }

    @NonNull
    public final LayoutCourseLargeIconImageBinding iconLayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView completedText;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.LinearLayout unlockLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subtopicList;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowCoursesLearnIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must cover the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowCoursesLearnIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconLayout = (LayoutCourseLargeIconImageBinding) bindings[2];
        // Marks the icon binding as contained, so its rebind requests are routed through this row.
        setContainedBinding(this.iconLayout);
        this.title = (android.widget.TextView) bindings[3];
        this.completedText = (android.widget.TextView) bindings[4];
        this.arrow = (android.widget.ImageView) bindings[5];
        this.unlockLayout = (android.widget.LinearLayout) bindings[6];
        this.subtopicList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Drops the layout's marker tag from the include's parent; the root's tag is cleared on
        // the next line.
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
        // Invalidating the child as well means one full rebind of the row also refreshes the icon.
        iconLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending icon binding keeps the whole row pending, even after the row's own flags are
        // cleared.
        if (iconLayout.hasPendingBindings()) {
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
        // Keeps the icon binding's LiveData observation tied to the same owner as the row.
        iconLayout.setLifecycleOwner(lifecycleOwner);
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
        // The row runs no expressions itself; executeBindingsOn runs the icon binding's pending
        // work, if it has any.
        executeBindingsOn(iconLayout);
    }
}
