/*
 * Gives callers typed access to the seven views of the ongoing subtopic row: card, icon, title,
 * duration, progress view, start layout and action text. The public constructor has mapBindings
 * walk the inflated tree into an eight-slot array. The private constructor casts slots 1 to 7 into
 * final fields and touches the root in slot 0 only to clear its tag before setRootTag attaches
 * this binding. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this
 * object's lock, and with no variables a rebind only clears it.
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
 * Binding of res/layout/row_course_learn_subtopic_ongoing_item.xml.
 */
public class RowCourseLearnSubtopicOngoingItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardSubtopic, 1);
        sViewsWithIds.put(R.id.imageIcon, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textDuration, 4);
        sViewsWithIds.put(R.id.viewProgress, 5);
        sViewsWithIds.put(R.id.layoutStart, 6);
        // The ids fill slots 1 to 7, so a new view would take slot 8 and raise the count below to
        // 9.
        sViewsWithIds.put(R.id.textAction, 7);
    }

    @NonNull
    public final android.widget.LinearLayout cardSubtopic;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textDuration;
    @NonNull
    public final android.view.View viewProgress;
    @NonNull
    public final android.widget.LinearLayout layoutStart;
    @NonNull
    public final android.widget.TextView textAction;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public RowCourseLearnSubtopicOngoingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowCourseLearnSubtopicOngoingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardSubtopic = (android.widget.LinearLayout) bindings[1];
        this.imageIcon = (android.widget.ImageView) bindings[2];
        this.textTitle = (android.widget.TextView) bindings[3];
        this.textDuration = (android.widget.TextView) bindings[4];
        // Typed as a plain View, so a view of any class with id viewProgress passes the cast.
        this.viewProgress = (android.view.View) bindings[5];
        this.layoutStart = (android.widget.LinearLayout) bindings[6];
        this.textAction = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with the one full-rebind bit, and since either value is
            // nonzero, a rebind is pending.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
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
            // Cleared under the lock, so a pending state is reported only until this pass.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
