/*
 * Binds the sign-up layout onto ImageProgressBindingBase. The base receives the nine id-mapped
 * views through its constructor and holds the view fields and the click handler that this class
 * writes and reads. Setting the handler marks bit 0x1 and schedules a rebind. executeBindings then
 * installs the handler on five of those views when either that bit or the full-rebind bit 0x2 is
 * set.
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
 * Binding of res/layout/fragment_sign_up.xml.
 */
public class FragmentSignUpBinding extends ImageProgressBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageChapter, 1);
        sViewsWithIds.put(R.id.layoutMain, 2);
        sViewsWithIds.put(R.id.imageClose, 3);
        sViewsWithIds.put(R.id.imageMagnify, 4);
        sViewsWithIds.put(R.id.textNext, 5);
        sViewsWithIds.put(R.id.textLabel, 6);
        sViewsWithIds.put(R.id.textPrev, 7);
        sViewsWithIds.put(R.id.tvAttempts, 8);
        sViewsWithIds.put(R.id.progressQue, 9);
    }

    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are handed over in the order the base constructor expects, not in slot order:
        // slot 1, then 3, 4, 2, 9, 6, 5, 7 and 8. Reordering these casts would put views in the
        // wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[2],
                (android.widget.ProgressBar) bindings[9],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 2 is the only variable; other ids return false, and a value that is not an
        // OnClickListener fails at the cast.
        if (2 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Overrides the base class setter so that a new handler also dirties this binding and is
     * applied on the next pass.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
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
        // Example: setClickHandler(h) on a fresh binding leaves the flags at 0x3, and one pass
        // installs h on all five views. A later setClickHandler(null) sets 0x1, and the next pass
        // removes the listener from them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickHandler);
            this.leftIcon.setOnClickListener(clickHandler);
            this.rightIcon.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.actionText.setOnClickListener(clickHandler);
        }
    }
}
