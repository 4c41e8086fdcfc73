/*
 * Base for an edit form binding. It holds a bindable click handler field and keeps only the submit
 * button, taken from btnSubmit. The other form views it receives go to no field, and it declares
 * no setter for the handler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBindingBase extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickHandler;

  @NonNull
  public final Button submitButton;

  public EditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, AppCompatEditText formInput, AppCompatImageView editIcon,
      LinearLayout formLayout, ProgressBar nameProgressBar, TextView nameTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnSubmit;
  }
}
