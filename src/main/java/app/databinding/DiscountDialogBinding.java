/*
 * Binds two variables into a discount dialog: a click handler and a SpecialTriggerDiscount. Each
 * setter stores its value, sets its own dirty bit (0x1 for the handler, 0x2 for the discount),
 * notifies observers and requests a rebind. executeBindings then updates only the views whose mask
 * matches. The handler goes through a cached ClickDelegate to actionButton and closeIcon. The
 * discount's name goes into discountText. Bit 0x4, from invalidateAll, is in both masks and redoes
 * everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscountDialogBinding extends DiscountDialogBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Ids text_discount through progress_bar fill slots 4 to 7. Slots 0 to 3 are located
        // through binding tags.
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.text_discount, 4);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.image_discount, 5);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.label_info, 6);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.progress_bar, 7);
    }

    /**
     * Every bit is set until invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public DiscountDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, as cast by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private DiscountDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters. Its last parameter, textTitle,
        // receives slot 2, and that view becomes discountText.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Removes the binding tags from the four tag-located views.
        this.actionButton.setTag(null);
        this.closeIcon.setTag(null);
        this.infoLayout.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It satisfies both the 0x5 and the 0x6 mask, so one
                // call refreshes the listeners and the text.
                mDirtyFlags = 0x4L;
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
            // Id 2 routes to the click handler and id 1 to the discount. Other ids return false,
            // and a mismatched type fails its cast.
            if (2 == variableId) {
                    setClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (1 == variableId) {
                    setDiscount((com.torlania.java.models.pro.billing.SpecialTriggerDiscount) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDiscount(@Nullable com.torlania.java.models.pro.billing.SpecialTriggerDiscount discount) {

        this.mDiscount = discount;
        synchronized(this) {
            // Bit 0x2 marks only the discount as changed, leaving the listeners alone on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the id that setVariable maps to setDiscount.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {

        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 marks only the click handler as changed.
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
        // Taking the flags and clearing them under one lock keeps a setter call during the pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        com.torlania.java.models.pro.billing.SpecialTriggerDiscount discount = this.mDiscount;
        java.lang.String discountGetName = null;
        ClickDelegate clickHandlerDelegate = null;

        // 0x5 combines the handler bit and the full-rebind bit. A null handler skips the delegate,
        // so the listeners are cleared below.
        if ((dirtyFlags & 0x5L) != 0 && clickHandler != null) {
            clickHandlerDelegate = mClickHandlerDelegate;
            if (clickHandlerDelegate == null) {
                clickHandlerDelegate = new ClickDelegate();
                mClickHandlerDelegate = clickHandlerDelegate;
            }
            clickHandlerDelegate.delegate = clickHandler;
        }
        // 0x6 combines the discount bit and the full-rebind bit. With a null discount the name
        // stays null, and null is what reaches setText.
        if ((dirtyFlags & 0x6L) != 0 && discount != null) {
            discountGetName = discount.getName();
        }
        // Example: only setDiscount was called, so the flags are 0x2. 0x2 & 0x5 is 0, so the
        // listeners are left untouched; 0x2 & 0x6 is 2, so the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setOnClickListener(clickHandlerDelegate);
            this.closeIcon.setOnClickListener(clickHandlerDelegate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountGetName);
        }
    }

    // Forwards clicks to the bound click handler.
    public static class ClickDelegate implements android.view.View.OnClickListener{
        /**
         * Assigned only a non-null handler, and before the delegate is attached to any view.
         */
        public android.view.View.OnClickListener delegate;

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    public ClickDelegate mClickHandlerDelegate;
}
