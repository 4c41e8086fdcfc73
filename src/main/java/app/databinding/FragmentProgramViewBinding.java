/*
 * Binds one variable, a click listener, to the run button, and exposes the toolbar, code editor,
 * run button and web view that mapBindings places in slots 1 to 4. Bit 0x1 marks a new listener
 * and bit 0x2 a full rebind: setVariable and setClickListener set the first, invalidateAll sets
 * the second, and executeBindings applies the listener when either bit is set. Because the
 * constructor calls invalidateAll, the first pass always sets the run button's listener, which is
 * null until one is supplied.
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
 * Binding of res/layout/fragment_program_view.xml.
 */
public class FragmentProgramViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.codeView, 2);
        sViewsWithIds.put(R.id.button_run, 3);
        sViewsWithIds.put(R.id.webViewOutput, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText codeView;
    /**
     * Named btnRun but mapped from R.id.button_run at slot 3; executeBindings attaches the
     * listener to this view.
     */
    @NonNull
    public final android.widget.Button btnRun;
    @NonNull
    public final android.webkit.WebView webViewOutput;

    /**
     * Public and read without the lock, so a direct write here sets no dirty bit and only takes
     * effect on a later pass that has bit 0x1 or 0x2 set.
     */
    @Nullable
    public android.view.View.OnClickListener mClickListener;
    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentProgramViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProgramViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.codeView = (com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText) bindings[2];
        this.btnRun = (android.widget.Button) bindings[3];
        this.webViewOutput = (android.webkit.WebView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the listener bit 0x1, so a full rebind also reapplies the listener.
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
        // Id 2 is the only accepted variable. An object that is not an OnClickListener throws
        // ClassCastException here, while null clears the listener on the next pass.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks that variable 2 changed before the rebind is
        // scheduled.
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
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the button gets the current listener; after setClickListener the flags are 0x1 and the
        // same call runs; with 0 the button is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRun.setOnClickListener(clickListener);
        }
    }
}
