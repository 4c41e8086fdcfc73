/*
 * Abstract holder for a layout with icons, a progress bar and three labels. It keeps a bindable
 * click handler and six non-null view references chosen from the nine views it receives, and
 * leaves setClickHandler to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBindingBase extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickHandler;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  public ImageProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageChapter, ImageView imageClose, ImageView imageMagnify,
      LinearLayoutCompat layoutMain, ProgressBar progressQue, TextView textLabel,
      TextView textNext, TextView textPrev, TextView tvAttempts) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field names differ from the parameter names: leftIcon comes from imageClose, rightIcon
    // from imageMagnify, and loadingBar from progressQue.
    this.leftIcon = imageClose;
    this.rightIcon = imageMagnify;
    this.loadingBar = progressQue;
    // titleText comes from textLabel, subtitleText from textNext and actionText from textPrev.
    // imageChapter, layoutMain and tvAttempts are kept in no field.
    this.titleText = textLabel;
    this.subtitleText = textNext;
    this.actionText = textPrev;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
