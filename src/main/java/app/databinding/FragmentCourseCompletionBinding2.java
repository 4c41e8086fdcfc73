/*
 * Gives the course completion screen's close image, current and next titles, next-item container
 * and continue button as final fields. They are filled from a six-slot array with the root in slot
 * 0. The layout declares no variables, so the class only tracks whether its first pass has run.
 * Nothing here sets text, visibility or clicks; those have to go through the fields.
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
 * Binding of res/layout/fragment_course_completion.xml.
 */
public class FragmentCourseCompletionBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageClose, 1);
        sViewsWithIds.put(R.id.textCurrentTitle, 2);
        sViewsWithIds.put(R.id.layoutNext, 3);
        sViewsWithIds.put(R.id.textNextTitle, 4);
        sViewsWithIds.put(R.id.buttonContinue, 5);
    }

    @NonNull
    public final android.widget.ImageView imageClose;
    @NonNull
    public final android.widget.TextView textCurrentTitle;
    @NonNull
    public final android.widget.LinearLayout layoutNext;
    @NonNull
    public final android.widget.TextView textNextTitle;
    @NonNull
    public final android.widget.Button buttonContinue;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentCourseCompletionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCourseCompletionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageClose = (android.widget.ImageView) bindings[1];
        this.textCurrentTitle = (android.widget.TextView) bindings[2];
        this.layoutNext = (android.widget.LinearLayout) bindings[3];
        this.textNextTitle = (android.widget.TextView) bindings[4];
        this.buttonContinue = (android.widget.Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the pass it schedules sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one bit because there are no variables; it serves as the full-rebind
            // bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending only between invalidateAll and the next pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so each id is refused with false.
        return false;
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
            // Clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
