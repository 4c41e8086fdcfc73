/*
 * Holds typed references to a highlight info layout: the root LinearLayout, a title TextView, an
 * image, a data TextView and a close button. The root is exposed as layoutBottomSheet, taken from
 * slot 0 of the mapped array. No variables are bound, so the rest of the class only runs the
 * dirty-flag cycle that marks and clears a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BsHighlightInfoBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root has no entry here because mapBindings places it in slot 0; mapped ids start at
        // 1.
        sViewsWithIds.put(R.id.textKeyTitle, 1);
        sViewsWithIds.put(R.id.imageHighlight, 2);
        sViewsWithIds.put(R.id.textData, 3);
        sViewsWithIds.put(R.id.buttonClose, 4);
    }

    @NonNull
    public final android.widget.LinearLayout layoutBottomSheet;
    @NonNull
    public final android.widget.TextView textKeyTitle;
    @NonNull
    public final android.widget.ImageView imageHighlight;
    @NonNull
    public final android.widget.TextView textData;
    @NonNull
    public final android.widget.Button buttonClose;
    private long mDirtyFlags = -1;

    public BsHighlightInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BsHighlightInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so layoutBottomSheet and the view whose tag is cleared below are the
        // same object.
        this.layoutBottomSheet = (android.widget.LinearLayout) bindings[0];
        this.textKeyTitle = (android.widget.TextView) bindings[1];
        this.imageHighlight = (android.widget.ImageView) bindings[2];
        this.textData = (android.widget.TextView) bindings[3];
        this.buttonClose = (android.widget.Button) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so every change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy, then clear, under one lock, so a flag raised by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
