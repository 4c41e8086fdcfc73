/*
 * Abstract holder for the action card binding. It keeps the bindable click handler and non-null
 * references to the button, icon and title views, and leaves setClickHandler to ActionCardBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActionCardBindingBase extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickHandler;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  public ActionCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage, LottieAnimationView ivGraphic, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    // titleText holds the view passed as tvDes, which ActionCardBinding takes from slot 4. The
    // ivGraphic argument is kept in no field.
    this.titleText = tvDes;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
