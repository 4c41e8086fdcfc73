/*
 * Binds the quiz result layout: nine views found by id plus the root, held as public fields, and
 * one variable, a click listener shared by two of those views. setClickListener or setVariable
 * stores the listener, sets dirty bit 0x1, notifies observers and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock, and if either the variable bit
 * or the full-rebind bit 0x2 is set, it installs the listener on btnAction and flRetake.
 * Construction calls invalidateAll, so the first pass runs even if no listener was ever set.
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
 * Binding of res/layout/fragment_quiz_result.xml.
 */
public class FragmentQuizResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.textScore, 2);
        sViewsWithIds.put(R.id.textPercentage, 3);
        sViewsWithIds.put(R.id.layoutPassed, 4);
        sViewsWithIds.put(R.id.textPassedMessage, 5);
        sViewsWithIds.put(R.id.layoutFailed, 6);
        sViewsWithIds.put(R.id.btnAction, 7);
        sViewsWithIds.put(R.id.layoutRetakeOption, 8);
        sViewsWithIds.put(R.id.flRetake, 9);
    }

    @NonNull
    public final android.widget.LinearLayout layoutBackground;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView textScore;
    @NonNull
    public final android.widget.TextView textPercentage;
    @NonNull
    public final android.widget.LinearLayout layoutPassed;
    @NonNull
    public final android.widget.TextView textPassedMessage;
    @NonNull
    public final android.widget.LinearLayout layoutFailed;
    @NonNull
    public final android.widget.Button btnAction;
    @NonNull
    public final android.widget.LinearLayout layoutRetakeOption;
    @NonNull
    public final android.widget.FrameLayout flRetake;

    @Nullable
    public android.view.View.OnClickListener mClickListener;
    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentQuizResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine ids mapped above at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentQuizResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike the other fields, this one is the root itself, slot 0, so its tag is the one
        // cleared below.
        this.layoutBackground = (android.widget.LinearLayout) bindings[0];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.textScore = (android.widget.TextView) bindings[2];
        this.textPercentage = (android.widget.TextView) bindings[3];
        this.layoutPassed = (android.widget.LinearLayout) bindings[4];
        this.textPassedMessage = (android.widget.TextView) bindings[5];
        this.layoutFailed = (android.widget.LinearLayout) bindings[6];
        this.btnAction = (android.widget.Button) bindings[7];
        this.layoutRetakeOption = (android.widget.LinearLayout) bindings[8];
        this.flRetake = (android.widget.FrameLayout) bindings[9];
        this.layoutBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x2 instead of or-ing it in drops a pending 0x1. That makes no difference,
            // because executeBindings treats either bit the same way.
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
        // Only id 2 is accepted; any other id returns false so the caller can tell it was not
        // handled. A value that is not an OnClickListener throws ClassCastException at the cast.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks registered on this binding that id 2 changed.
        // requestRebind then defers the view update, so several calls before the next pass share
        // one.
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
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both views
        // get the listener, which is null at that point and so removes any listener. After only a
        // setClickListener call the flags are 0x1, and the same two views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAction.setOnClickListener(clickListener);
            this.flRetake.setOnClickListener(clickListener);
        }
    }
}
