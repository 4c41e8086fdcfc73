/*
 * Base binding for a button-and-label layout: it passes its arguments up to ViewDataBinding and
 * keeps no views or variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLabelBindingBase extends ViewDataBinding {
  public ButtonLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
