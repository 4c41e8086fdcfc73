/*
 * Exposes twenty views of a layout with text, timer-named, card, button and progress views, found
 * once at construction and never changed by data binding. sViewsWithIds assigns each view id a
 * slot from 1 to 20; mapBindings fills a 21-slot array by that table, with the root at slot 0, and
 * the private constructor casts each slot into its final field. For example, R.id.textHours is put
 * at slot 8, so mapBindings places that view in bindings[8], which is then cast to TextView and
 * stored in textHours. Since the layout declares no variables, the rebind that invalidateAll
 * schedules only clears the dirty flag.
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
 * Binding of res/layout/fragment_pro_lifetime.xml.
 */
public class FragmentProLifetimeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table must stay in step with the casts in the private constructor: a slot moved here
        // without the matching cast gives a field the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.textOffer, 3);
        sViewsWithIds.put(R.id.layoutTimer, 4);
        sViewsWithIds.put(R.id.textDays, 5);
        sViewsWithIds.put(R.id.textDaysLabel, 6);
        sViewsWithIds.put(R.id.textDaysSeparator, 7);
        sViewsWithIds.put(R.id.textHours, 8);
        sViewsWithIds.put(R.id.textMinutes, 9);
        sViewsWithIds.put(R.id.textSeconds, 10);
        sViewsWithIds.put(R.id.cardLifetime, 11);
        sViewsWithIds.put(R.id.layoutLifetimeCard, 12);
        sViewsWithIds.put(R.id.textBestValue, 13);
        sViewsWithIds.put(R.id.textCutPrice, 14);
        sViewsWithIds.put(R.id.textActualPrice, 15);
        sViewsWithIds.put(R.id.layoutPriceInfo, 16);
        sViewsWithIds.put(R.id.textDiscount, 17);
        sViewsWithIds.put(R.id.btnGetPro, 18);
        sViewsWithIds.put(R.id.btnOtherPlans, 19);
        // Slot 20 is the highest, which is why the public constructor asks for 21 slots.
        sViewsWithIds.put(R.id.progressBar, 20);
    }

    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView textOffer;
    @NonNull
    public final android.widget.LinearLayout layoutTimer;
    @NonNull
    public final android.widget.TextView textDays;
    @NonNull
    public final android.widget.TextView textDaysLabel;
    @NonNull
    public final android.widget.TextView textDaysSeparator;
    @NonNull
    public final android.widget.TextView textHours;
    @NonNull
    public final android.widget.TextView textMinutes;
    @NonNull
    public final android.widget.TextView textSeconds;
    @NonNull
    public final androidx.cardview.widget.CardView cardLifetime;
    @NonNull
    public final android.widget.LinearLayout layoutLifetimeCard;
    @NonNull
    public final android.widget.TextView textBestValue;
    @NonNull
    public final android.widget.TextView textCutPrice;
    @NonNull
    public final android.widget.TextView textActualPrice;
    @NonNull
    public final android.widget.LinearLayout layoutPriceInfo;
    @NonNull
    public final android.widget.TextView textDiscount;
    @NonNull
    public final android.widget.Button btnGetPro;
    @NonNull
    public final android.widget.Button btnOtherPlans;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /** One bit per variable (none here), the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentProLifetimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is 20 mapped views plus the root at index 0; a new entry at slot 21 means passing 22
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentProLifetimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The slot indexes run from 1 to 20 in the same order as the puts above, so each cast
        // matches the view type the field declares.
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.textOffer = (android.widget.TextView) bindings[3];
        this.layoutTimer = (android.widget.LinearLayout) bindings[4];
        this.textDays = (android.widget.TextView) bindings[5];
        this.textDaysLabel = (android.widget.TextView) bindings[6];
        this.textDaysSeparator = (android.widget.TextView) bindings[7];
        this.textHours = (android.widget.TextView) bindings[8];
        this.textMinutes = (android.widget.TextView) bindings[9];
        this.textSeconds = (android.widget.TextView) bindings[10];
        this.cardLifetime = (androidx.cardview.widget.CardView) bindings[11];
        this.layoutLifetimeCard = (android.widget.LinearLayout) bindings[12];
        this.textBestValue = (android.widget.TextView) bindings[13];
        this.textCutPrice = (android.widget.TextView) bindings[14];
        this.textActualPrice = (android.widget.TextView) bindings[15];
        this.layoutPriceInfo = (android.widget.LinearLayout) bindings[16];
        this.textDiscount = (android.widget.TextView) bindings[17];
        this.btnGetPro = (android.widget.Button) bindings[18];
        this.btnOtherPlans = (android.widget.Button) bindings[19];
        // The last mapped slot; index 0 is handled separately as the root.
        this.progressBar = (android.widget.ProgressBar) bindings[20];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called only after every final field is assigned and the root is tagged, so the rebind it
        // requests runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit exists, since the layout has no variables; the assignment
            // replaces any earlier value.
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
        // Every variable id is refused because this layout declares none.
        return false;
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
            // Reading and clearing inside one lock keeps an invalidation that arrives during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        // No expressions in this layout.
    }
}
