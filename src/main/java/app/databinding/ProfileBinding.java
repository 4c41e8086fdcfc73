/*
 * Binds a click handler onto the profile screen. The public constructor finds sixteen views and
 * passes fifteen of them to ProfileBindingBase. The root frame in slot 0 only has its tag cleared.
 * setClickHandler records the handler under bit 0x1. executeBindings later attaches one cached
 * ClickDelegate to both frameContainer and coverImage. invalidateAll's bit 0x2 forces that
 * attachment on the first pass and on any full rebind. mDirtyFlags, read and written under the
 * binding's lock, is the only state the methods share besides the handler and delegate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileBinding extends ProfileBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The scroll view's id is resolved through androidx.constraintlayout's R class.
        // mapBindings looks it up like the other ids and places it in slot 3.
        viewIdMap.put(androidx.constraintlayout.widget.R.id.scrollView, 3);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.img_avatar, 4);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.txt_user_name, 5);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.txt_edit_profile, 6);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.viewDivider, 7);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.ivCertificate, 8);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.recycler_certificates, 9);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.llCertificateAchieved, 10);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.tvAchievedCertificatesCount, 11);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.tvTotalCertificatesCount, 12);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.recycler_languages, 13);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.progress_sync, 14);
        viewIdMap.put(ruby.learnruby.learn.coding.programming.development.web.website.R.id.blur_view, 15);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public ProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots. Indices 3 to 15 come from viewIdMap, and 0 to 2 come from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }
    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must track the base constructor. For example, slot 14 (progress_sync)
        // becomes syncProgressLayout, slot 5 (txt_user_name) becomes userNameText, and slot 15
        // (blur_view) becomes blurView.
        super(bindingComponent, root, 0
                , (eightbitlab.com.blurview.BlurView) bindings[15]
                , (android.widget.FrameLayout) bindings[2]
                , (com.torlania.java.custom.view.CircleImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
        );
        // Slots 2 and 1, plus the root frame in slot 0, are the tag-located views, so only their
        // tags are cleared.
        this.frameContainer.setTag(null);
        this.coverImage.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass applies the handler, or clears the listeners, before the setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending handler bit. That is harmless, because 0x2
                // alone passes the 0x3 mask.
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
            // Only id 2 is handled; any other id returns false so the caller can try elsewhere.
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
        // Observers of property 2 hear about the new handler before the rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ensures a handler set during the pass triggers a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickDelegate clickHandlerDelegate = null;
        android.view.View.OnClickListener clickHandler = this.mClickHandler;

        // Example: the handler is set once after construction, so the flags are 0x3. The delegate
        // is created on this pass and reused on later ones.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            clickHandlerDelegate = mClickHandlerDelegate;
            if (clickHandlerDelegate == null) {
                clickHandlerDelegate = new ClickDelegate();
                mClickHandlerDelegate = clickHandlerDelegate;
            }
            clickHandlerDelegate.delegate = clickHandler;
        }
        // Both views share the same delegate. With a null handler it stays null, and both
        // listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameContainer.setOnClickListener(clickHandlerDelegate);
            this.coverImage.setOnClickListener(clickHandlerDelegate);
        }
    }

    // Forwards clicks to the bound click handler.
    public static class ClickDelegate implements android.view.View.OnClickListener{
        /**
         * Only ever set to a non-null handler, and before the delegate is attached.
         */
        public android.view.View.OnClickListener delegate;

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    public ClickDelegate mClickHandlerDelegate;
}
