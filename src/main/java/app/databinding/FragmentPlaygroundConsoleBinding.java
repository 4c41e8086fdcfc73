/*
 * Binds the playground console layout: a code input, an accessory view and a run button, with one
 * click listener installed on the run button. setListener, reached directly or through setVariable
 * with BR.listener, stores the listener and sets bit 0x1. executeBindings applies it on the next
 * pass when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.BR;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Binding of res/layout/fragment_playground_console.xml; the listener runs the code (the run button, tag binding_2). */
public class FragmentPlaygroundConsoleBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the input and the accessory view are looked up by id; slot 2 stays free for the run
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.accessoryView, 3);
    }

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText input;
    @NonNull
    public final com.torlania.java.components.common.views.AccessoryView accessoryView;
    @NonNull
    private final View runButton;
    @Nullable
    public View.OnClickListener mListener;

    private long mDirtyFlags = -1;

    public FragmentPlaygroundConsoleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3, and null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPlaygroundConsoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.input = (com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText) bindings[1];
        this.runButton = (View) bindings[2];
        this.accessoryView = (com.torlania.java.components.common.views.AccessoryView) bindings[3];
        // Both tagged views have their mapping tags cleared once they are assigned. setRootTag
        // then puts this binding on the root.
        this.container.setTag(null);
        this.runButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind, so the first pass installs mListener even while it is
            // still null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.listener return false. A value of the wrong type for BR.listener
        // throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setListener(@Nullable View.OnClickListener value) {
        this.mListener = value;
        synchronized (this) {
            // OR keeps a pending 0x2: if this is set before the first pass, the flags become 0x3
            // and a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
        // Skipped only when neither bit is set, meaning flags of 0 after a pass with no new
        // request.
        if ((dirtyFlags & 0x3L) != 0) {
            this.runButton.setOnClickListener(this.mListener);
        }
    }
}
