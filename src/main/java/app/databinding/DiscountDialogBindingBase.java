/*
 * Abstract holder for the discount dialog binding. It keeps two bindable variables, the discount
 * model and the click handler, and five non-null view references. It declares the setters that
 * DiscountDialogBinding implements; each setter must set its own dirty bit, or executeBindings
 * skips the matching views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;

public abstract class DiscountDialogBindingBase extends ViewDataBinding {
  /**
   * Read in executeBindings only to fetch its name for discountText.
   */
  @Bindable
  public SpecialTriggerDiscount mDiscount;

  @Bindable
  public View.OnClickListener mClickHandler;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView discountText;

  public DiscountDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatImageView closeIcon, ImageView imageDiscount,
      TextView labelInfo, RelativeLayout infoLayout, ProgressBar progressBar,
      TextView textDiscount, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    // discountText is the view passed as textTitle, the last argument. The imageDiscount,
    // labelInfo and textDiscount arguments are kept in no field.
    this.discountText = textTitle;
  }

  public abstract void setDiscount(@Nullable SpecialTriggerDiscount discount);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
