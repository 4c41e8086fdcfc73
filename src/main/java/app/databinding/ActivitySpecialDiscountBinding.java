/*
 * Binds the special discount screen by mapping nineteen views, root included, into typed fields.
 * They cover two animation views, texts, a days/hours/minutes/seconds timer row and two buttons. A
 * single click handler is the only bindable value: setClickHandler or setVariable stores it and
 * marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings, run after requestRebind, copies
 * the handler onto closeButton and actionButton when either bit is set. The timer texts and the
 * animations receive no bound values in this class.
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

public class ActivitySpecialDiscountBinding extends ViewDataBinding {

    /**
     * Ids for slots 1 to 18; rootLayout needs no entry because it fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.greetingText, 2);
        sViewsWithIds.put(R.id.discountImage, 3);
        sViewsWithIds.put(R.id.messageText, 4);
        sViewsWithIds.put(R.id.timerLayout, 5);
        sViewsWithIds.put(R.id.daysValue, 6);
        sViewsWithIds.put(R.id.daysLabel, 7);
        sViewsWithIds.put(R.id.firstSeparator, 8);
        sViewsWithIds.put(R.id.hoursValue, 9);
        sViewsWithIds.put(R.id.hoursLabel, 10);
        sViewsWithIds.put(R.id.secondSeparator, 11);
        sViewsWithIds.put(R.id.minutesValue, 12);
        sViewsWithIds.put(R.id.minutesLabel, 13);
        sViewsWithIds.put(R.id.thirdSeparator, 14);
        sViewsWithIds.put(R.id.secondsValue, 15);
        sViewsWithIds.put(R.id.secondsLabel, 16);
        sViewsWithIds.put(R.id.actionButton, 17);
        sViewsWithIds.put(R.id.closeButton, 18);
    }

    /**
     * Slot 0 of the mapped array, which is the layout root itself.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView backgroundImage;
    @NonNull
    public final android.widget.TextView greetingText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView discountImage;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.LinearLayout timerLayout;
    @NonNull
    public final android.widget.TextView daysValue;
    @NonNull
    public final android.widget.TextView daysLabel;
    @NonNull
    public final android.widget.TextView firstSeparator;
    @NonNull
    public final android.widget.TextView hoursValue;
    @NonNull
    public final android.widget.TextView hoursLabel;
    @NonNull
    public final android.widget.TextView secondSeparator;
    @NonNull
    public final android.widget.TextView minutesValue;
    @NonNull
    public final android.widget.TextView minutesLabel;
    @NonNull
    public final android.widget.TextView thirdSeparator;
    @NonNull
    public final android.widget.TextView secondsValue;
    @NonNull
    public final android.widget.TextView secondsLabel;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    /**
     * One listener serves both buttons, so the clicked View passed to its onClick is what tells
     * them apart.
     */
    @Nullable
    public View.OnClickListener mClickHandler;

    /**
     * All bits start set, but the constructor replaces the value with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivitySpecialDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 for the root and 1 to 18 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivitySpecialDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.backgroundImage = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.greetingText = (android.widget.TextView) bindings[2];
        this.discountImage = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.messageText = (android.widget.TextView) bindings[4];
        this.timerLayout = (android.widget.LinearLayout) bindings[5];
        this.daysValue = (android.widget.TextView) bindings[6];
        this.daysLabel = (android.widget.TextView) bindings[7];
        this.firstSeparator = (android.widget.TextView) bindings[8];
        this.hoursValue = (android.widget.TextView) bindings[9];
        this.hoursLabel = (android.widget.TextView) bindings[10];
        this.secondSeparator = (android.widget.TextView) bindings[11];
        this.minutesValue = (android.widget.TextView) bindings[12];
        this.minutesLabel = (android.widget.TextView) bindings[13];
        this.thirdSeparator = (android.widget.TextView) bindings[14];
        this.secondsValue = (android.widget.TextView) bindings[15];
        this.secondsLabel = (android.widget.TextView) bindings[16];
        this.actionButton = (android.widget.Button) bindings[17];
        this.closeButton = (android.widget.ImageView) bindings[18];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first full invalidation happens while mClickHandler is still null, so the first pass
        // sets both buttons' listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // BR.listener is the only variable id this layout accepts; a value of another type throws
        // ClassCastException at the cast.
        if (BR.listener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        // Returning true tells the caller the variable was set; other ids return false in the
        // branch above.
        return true;
    }

    public void setClickHandler(@Nullable View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized (this) {
            // The OR keeps an invalidateAll bit that is still pending, so the next pass may see
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the listener property changed before the views
        // themselves are updated.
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
        // The handler is read once after the flags are taken, so both buttons get the same one
        // even if the field changes in the meantime.
        View.OnClickListener clickHandler = this.mClickHandler;
        // For example, a handler set after the first pass leaves the flags at 0x1, and 0x1 & 0x3 =
        // 1, so both buttons receive it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(clickHandler);
            this.actionButton.setOnClickListener(clickHandler);
        }
    }
}
