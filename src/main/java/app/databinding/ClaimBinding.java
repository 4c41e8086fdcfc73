/*
 * Wires a click handler onto the claim layout's button. The public constructor finds seven views
 * and hands them to ClaimBindingBase. setClickHandler records the handler and sets dirty bit 0x1.
 * executeBindings consumes the flags and attaches a cached ClickDelegate to claimButton only. Bit
 * 0x2, set by invalidateAll, forces that attachment even when the handler has not changed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClaimBinding extends ClaimBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Ids llMain through btnClaim fill slots 2 to 6. Slots 0 (the root frame) and 1 are found
        // through binding tags.
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.llMain, 2);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.lottieView, 3);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.tvDesc1, 4);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.progressBar, 5);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.btnClaim, 6);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1;

    public ClaimBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index (6) read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ClaimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. Slot 6, the btnClaim view, comes first,
        // and slot 0, the root frame, comes second.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these two views.
        this.containerLayout.setTag(null);
        this.claimButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so even a null handler gets written to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit; it lies inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 2 is accepted; any other id returns false, and a non-listener value fails
            // the cast.
            if (2 == variableId) {
                    setClickHandler((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {

        // Stores into the base class's clickHandler field, which executeBindings reads back.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen together, so a handler set during the pass dirties the
        // binding again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickDelegate clickHandlerDelegate = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // Example: a handler set after construction leaves 0x3. The cached delegate is created on
        // the first such pass and only retargeted afterwards.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            clickHandlerDelegate = mClickHandlerDelegate;
            if (clickHandlerDelegate == null) {
                clickHandlerDelegate = new ClickDelegate();
                mClickHandlerDelegate = clickHandlerDelegate;
            }
            clickHandlerDelegate.delegate = clickHandler;
        }
        // A null handler keeps the local delegate null, which removes the button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.claimButton.setOnClickListener(clickHandlerDelegate);
        }
    }

    // Forwards clicks to the bound click handler.
    public static class ClickDelegate implements android.view.View.OnClickListener{
        /**
         * Assigned only a non-null handler, and before the delegate is attached to the button.
         */
        public android.view.View.OnClickListener delegate;

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    public ClickDelegate mClickHandlerDelegate;
}
