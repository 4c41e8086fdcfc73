/*
 * Exposes the login form's eleven id'd views as fields and wires one click listener to five of
 * them: skip, forgot-password, login, and both sign-up controls. setListener stores the listener
 * and flags bit 0x1. executeBindings, on the requested pass, applies the listener to those five
 * views when bit 0x1 or the full-rebind bit 0x2 is set. The text fields, progress bar and blur
 * view get no bindings.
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
 * Binding of res/layout/fragment_login.xml.
 */
public class FragmentLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 each map to one view and slot 0 is the root, so the array below needs 12
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilEmail, 1);
        sViewsWithIds.put(R.id.edtEmail, 2);
        sViewsWithIds.put(R.id.tilPassword, 3);
        sViewsWithIds.put(R.id.edtPassword, 4);
        sViewsWithIds.put(R.id.txtForgotPassword, 5);
        sViewsWithIds.put(R.id.btnLogin, 6);
        sViewsWithIds.put(R.id.btnSignUp, 7);
        sViewsWithIds.put(R.id.txtSignUp, 8);
        sViewsWithIds.put(R.id.btnSkip, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.blurView, 11);
    }

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtPassword;
    @NonNull
    public final android.widget.TextView txtForgotPassword;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button btnSignUp;
    @NonNull
    public final android.widget.TextView txtSignUp;
    @NonNull
    public final android.widget.Button btnSkip;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;

    @Nullable
    public android.view.View.OnClickListener mListener;
    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven id'd views; a new id in the table must raise this number with
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        this.tilEmail = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.edtEmail = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.tilPassword = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.edtPassword = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.txtForgotPassword = (android.widget.TextView) bindings[5];
        this.btnLogin = (android.widget.Button) bindings[6];
        this.btnSignUp = (android.widget.Button) bindings[7];
        this.txtSignUp = (android.widget.TextView) bindings[8];
        this.btnSkip = (android.widget.Button) bindings[9];
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It alone reapplies the listener, so the first pass
            // installs null on all five views if setListener was never called.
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
        // Id 2 is the only accepted variable; other ids return false and leave the listener
        // unchanged.
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // OR keeps a pending 0x2: if this is called before the first pass, the flags go from
            // 0x2 to 0x3 and one pass covers both.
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
        // The listener is read once after the lock, so all five views get the same one even if
        // setListener runs again mid-pass. That later call sets bit 0x1 again and schedules
        // another pass.
        android.view.View.OnClickListener listener = this.mListener;
        // Either bit is enough, because 0x1 & 0x3 and 0x2 & 0x3 are both nonzero. Flags of 0,
        // after a pass with no new request, skip the setters.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSkip.setOnClickListener(listener);
            this.txtForgotPassword.setOnClickListener(listener);
            this.btnLogin.setOnClickListener(listener);
            this.btnSignUp.setOnClickListener(listener);
            this.txtSignUp.setOnClickListener(listener);
        }
    }
}
