/*
 * Binds the email sign-up form: a profile image, three text input layouts with their edit texts,
 * two buttons and a progress bar, found by id at construction and held in public fields. One
 * variable, a click handler, is the only bound value. setClickHandler or setVariable stores it and
 * marks bit 0x1, and executeBindings puts it on the sign-up and login buttons whenever that bit or
 * the full-rebind bit 0x2 is set. No other view is written here; the inputs and the progress bar
 * are only exposed.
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
 * Binding of res/layout/fragment_sign_up_email.xml.
 */
public class FragmentSignUpEmailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number is the index the constructor casts. There are eleven slots in all,
        // with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.nameLayout, 2);
        sViewsWithIds.put(R.id.nameInput, 3);
        sViewsWithIds.put(R.id.emailLayout, 4);
        sViewsWithIds.put(R.id.emailInput, 5);
        sViewsWithIds.put(R.id.passwordLayout, 6);
        sViewsWithIds.put(R.id.passwordInput, 7);
        sViewsWithIds.put(R.id.signUpButton, 8);
        sViewsWithIds.put(R.id.loginButton, 9);
        sViewsWithIds.put(R.id.progressView, 10);
    }

    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final android.widget.Button signUpButton;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.ProgressBar progressView;

    @Nullable
    public android.view.View.OnClickListener mClickHandler;
    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentSignUpEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.profileImage = (android.widget.ImageView) bindings[1];
        this.nameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.nameInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.emailInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.passwordInput = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.signUpButton = (android.widget.Button) bindings[8];
        this.loginButton = (android.widget.Button) bindings[9];
        this.progressView = (android.widget.ProgressBar) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is forced at construction, so the first pass runs with whatever
            // handler has been set by then, or null if none has.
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
        if (2 == variableId) {
            // Only id 2 is handled; any other id returns false. The cast throws ClassCastException
            // for a value that is not an OnClickListener.
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that id 2 changed before the views are updated, because
        // requestRebind only schedules executeBindings.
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
            // Copying and zeroing the flags under the lock means that a setter running after the
            // copy leaves its own bit set. hasPendingBindings then reports it, and the change is
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        // Example: flags 0x1 & 0x3 = 1, which is non-zero, so both buttons get the current
        // handler; flags of 0 would skip them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.signUpButton.setOnClickListener(clickHandler);
            this.loginButton.setOnClickListener(clickHandler);
        }
    }
}
