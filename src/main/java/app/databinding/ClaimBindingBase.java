/*
 * Subclasses for a claim layout pass their inflated views to this constructor and implement
 * setClickHandler. The constructor keeps the claim button and the container frame as final fields
 * for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Base for the claim binding: the root frame, the claim button and the click handler. */
public abstract class ClaimBindingBase extends ViewDataBinding {
    @Bindable
    public View.OnClickListener clickHandler;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final Button claimButton;

    public ClaimBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnClaim, FrameLayout containerLayout, AppCompatImageView closeImage,
            LinearLayout llMain, LottieAnimationView lottieView, ProgressBar progressBar,
            TextView tvDesc1) {
        // The field count goes straight to ViewDataBinding, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.claimButton = btnClaim;
        this.containerLayout = containerLayout;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
