/*
 * Binds a rating dialog with a FrameLayout root. It holds a description, a rating bar, three
 * alternative content blocks (no rating, feedback with email and message fields, and rate-us),
 * each feedback and rate-us block with its own animation, plus a submit button, a close icon and a
 * blur layer. Only the submit button and the close icon receive the shared click listener. Which
 * block is visible and what the fields contain are left to callers working on the exposed views.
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

public class ActivityRatingNewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.layoutNoRating, 3);
        sViewsWithIds.put(R.id.layoutFeedback, 4);
        sViewsWithIds.put(R.id.animationFeedback, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.etFeedback, 7);
        sViewsWithIds.put(R.id.layoutRateUs, 8);
        sViewsWithIds.put(R.id.animationRateUs, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
        sViewsWithIds.put(R.id.ivClose, 11);
        // Twelve mapped views take slots 1–12. With the root at slot 0, mapBindings is asked for
        // thirteen slots.
        sViewsWithIds.put(R.id.blur_view, 12);
    }

    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.LinearLayout layoutNoRating;
    @NonNull
    public final android.widget.LinearLayout layoutFeedback;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationFeedback;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etFeedback;
    @NonNull
    public final android.widget.LinearLayout layoutRateUs;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationRateUs;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityRatingNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must stay one more than the highest slot in the id table, or indexing slot
        // 12 would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityRatingNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvDescription = (android.widget.TextView) bindings[1];
        // The rating bar gets no listener from this binding, so rating changes have to be observed
        // through this field.
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.layoutNoRating = (android.widget.LinearLayout) bindings[3];
        this.layoutFeedback = (android.widget.LinearLayout) bindings[4];
        this.animationFeedback = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.etEmail = (android.widget.EditText) bindings[6];
        this.etFeedback = (android.widget.EditText) bindings[7];
        this.layoutRateUs = (android.widget.LinearLayout) bindings[8];
        this.animationRateUs = (com.airbnb.lottie.LottieAnimationView) bindings[9];
        this.btnSubmit = (android.widget.Button) bindings[10];
        this.ivClose = (android.widget.ImageView) bindings[11];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[12];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass. It is kept apart from the listener bit 0x1, and the mask
            // 0x3 covers both.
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
        // Accepts only BR.listener. It returns true once the listener has been stored and
        // scheduled, and false for any other id.
        if (BR.listener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        // Only this assignment supplies the listener that executeBindings reads. There is no
        // default.
        this.mClickListener = value;
        synchronized (this) {
            // OR rather than assignment, so an invalidate bit that is still pending survives until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // Schedules executeBindings. Several calls before it runs collapse into one pass that
        // applies the last listener.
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
        View.OnClickListener clickListener = this.mClickListener;
        // Example: after setClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listener
        // is applied. Zero flags skip the step.
        if ((dirtyFlags & 0x3L) != 0) {
            // The email and feedback fields and the rating bar are not wired here. The listener
            // only reaches submit and close.
            this.btnSubmit.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
        }
    }
}
