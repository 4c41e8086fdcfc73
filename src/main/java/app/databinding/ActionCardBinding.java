/*
 * Binds a click handler onto an action card layout. The public constructor finds the card's views,
 * passes them to ActionCardBindingBase and schedules a first bind. setClickHandler stores the
 * handler and marks it dirty. executeBindings later wraps the handler in a reusable ClickDelegate
 * and attaches it to actionButton and iconImage. mDirtyFlags, guarded by the binding's own lock,
 * is the shared state: bit 0x1 means the handler changed, and bit 0x2 means everything must be
 * rebound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionCardBinding extends ActionCardBindingBase  {

    /**
     * Maps layout view ids to slots of the bindings array: ivGraphic to slot 3 and tvDes to slot
     * 4. Slots 0 to 2 hold the views found through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.ivGraphic, 3);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.tvDes, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public ActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot for each view the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass apply the handler even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits collapse into the full-rebind
                // bit; 0x2 alone still passes the 0x3 mask in executeBindings.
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
            // Id 2 is the click handler. A value of the wrong type makes the cast throw
            // ClassCastException, and any other id returns false.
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

        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a handler set during this pass
        // raises a fresh bit and another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickDelegate clickHandlerDelegate = null;
        android.view.View.OnClickListener clickHandler = this.mClickHandler;

        // Example: invalidateAll followed by setClickHandler leaves 0x3. With a non-null handler
        // the cached delegate is reused, or created once, and pointed at that handler.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            clickHandlerDelegate = mClickHandlerDelegate;
            if (clickHandlerDelegate == null) {
                clickHandlerDelegate = new ClickDelegate();
                mClickHandlerDelegate = clickHandlerDelegate;
            }
            clickHandlerDelegate.delegate = clickHandler;
        }
        // With a null handler the local delegate stays null, so both views lose their listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickHandlerDelegate);
            this.iconImage.setOnClickListener(clickHandlerDelegate);
        }
    }

    // Forwards clicks to the bound click handler.
    public static class ClickDelegate implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener delegate;

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    public ClickDelegate mClickHandlerDelegate;
}
