/*
 * Binds the init-quiz layout's start button and skip text to one shared click handler.
 * setClickHandler stores the handler, sets bit 0x1 and asks for a pass. executeBindings then
 * installs the stored handler on both views whenever bit 0x1 or the full-rebind bit 0x2 is set.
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
 * Binding of res/layout/fragment_init_quiz.xml.
 */
public class FragmentInitQuizBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startView, 1);
        sViewsWithIds.put(R.id.skipView, 2);
    }

    @NonNull
    public final android.widget.Button startView;
    @NonNull
    public final android.widget.TextView skipView;

    @Nullable
    public android.view.View.OnClickListener mClickHandler;
    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentInitQuizBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root in slot 0 and the two id'd views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentInitQuizBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.startView = (android.widget.Button) bindings[1];
        this.skipView = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Replacing the flags drops nothing, since 0x2 alone also
            // triggers the handler step in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only id 2 is accepted and any other id returns false. A value for id 2 that is not a
        // click listener throws ClassCastException from the cast.
        if (2 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: right after construction the flags are 0x2, and
            // this makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        // With flags 0x3, 0x3 & 0x3 is nonzero, so both views get the handler; a null handler is
        // passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.startView.setOnClickListener(clickHandler);
            this.skipView.setOnClickListener(clickHandler);
        }
    }
}
