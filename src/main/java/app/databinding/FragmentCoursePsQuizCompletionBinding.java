/*
 * Holds the views of a quiz completion screen: close and result images, status and score texts,
 * the score container, a ready hint, the next title and an action button. They are filled by id
 * into a nine-slot array with the root in slot 0. The layout has no variables, so it binds no
 * data, and the status, score or next title can only be shown through these fields. invalidateAll
 * sets one pending flag at construction, and executeBindings clears it.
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
 * Binding of res/layout/fragment_course_ps_quiz_completion.xml.
 */
public class FragmentCoursePsQuizCompletionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.resultImage, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.scoreContainer, 4);
        sViewsWithIds.put(R.id.scoreText, 5);
        sViewsWithIds.put(R.id.readyHint, 6);
        sViewsWithIds.put(R.id.nextTitleText, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
    }

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView resultImage;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.LinearLayout scoreContainer;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView readyHint;
    @NonNull
    public final android.widget.TextView nextTitleText;
    @NonNull
    public final android.widget.Button actionButton;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentCoursePsQuizCompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCoursePsQuizCompletionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // closeButton is an ImageView despite its name, so Button-only calls are not available on
        // it.
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.resultImage = (android.widget.ImageView) bindings[2];
        this.statusText = (android.widget.TextView) bindings[3];
        // scoreContainer and scoreText are separate fields, so the container can be hidden or
        // shown apart from the text.
        this.scoreContainer = (android.widget.LinearLayout) bindings[4];
        this.scoreText = (android.widget.TextView) bindings[5];
        this.readyHint = (android.widget.TextView) bindings[6];
        this.nextTitleText = (android.widget.TextView) bindings[7];
        this.actionButton = (android.widget.Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass only after all eight fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The sole bit, used as the full-rebind mark.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the result is false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps hasPendingBindings consistent with a
            // concurrent invalidateAll.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
