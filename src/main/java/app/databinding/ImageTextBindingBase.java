/*
 * Base binding for an image-and-text layout: it forwards its arguments to ViewDataBinding and
 * keeps no view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  public ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGraphic, TextView tvTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
